/*
 * Lists order-cancellation reasons and reports the index the user settles on. create stores the
 * reasons as JSON and the current index in the arguments. onCreateView turns them back into a list
 * and a State holding that index as text, and feeds both to the adapter. Tapping a reason reports
 * its position, while tapping the background or close reports the index unchanged, and every path
 * dismisses. onActivityCreated makes the window full-screen and pads the bottom of the content by
 * the gap between the screen height and the bottom of the visible frame.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.Reasons;
import io.dcloud.H514D19D6.adapter.RevokeReasonAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.MyScreenUtils;

import java.util.List;

/**
 * 撤销订单原因选择
 */
public class RevokeReasonDialog extends DialogFragment implements View.OnClickListener {
    private ChooseClickListener mChooseListener;
    private RelativeLayout item;
    /**
     * Bottom padding in pixels, computed in onActivityCreated. It stays 0 until then.
     */
    int mNavSize;
    private List<Reasons> reasons;
    /**
     * Current selection index, first read from the arguments and overwritten when a reason is
     * tapped.
     */
    private int indexes;
    private State state;


    /**
     * This is an instance method, so it runs on an existing dialog. Reasons and index go into the
     * arguments bundle, which onCreateView reads, so a dialog the system rebuilds keeps them.
     */
    public RevokeReasonDialog create(List<Reasons> reasons, int index) {
        return RevokeReasonDialog.this.create1(reasons, index);
    }


    /**
     * setArguments here replaces any earlier bundle, so create must run before the dialog is
     * shown.
     */
    private RevokeReasonDialog create1(List<Reasons> reasons, int index) {
        Bundle args = new Bundle();
        args.putString("reasons", GsonTools.createGsonString(reasons));
        args.putInt("indexes", index);
        setArguments(args);
        return this;
    }

    public RevokeReasonDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public RevokeReasonDialog setmChooseListener(ChooseClickListener listener) {
        this.mChooseListener = listener;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_revokereason, container, false);
        // Turns the JSON written by create1 back into a list of Reasons.
        reasons = GsonTools.changeGsonToList(getArguments().getString("reasons"), Reasons.class);
        // getInt returns 0 when the key is absent.
        indexes = getArguments().getInt("indexes");
        item = (RelativeLayout) v.findViewById(R.id.item);

        RevokeReasonAdapter revokeReasonAdapter = new RevokeReasonAdapter(getContext());
        RecyclerView recyclerView = v.findViewById(R.id.recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(revokeReasonAdapter);
        revokeReasonAdapter.setKeyWordClick(new MyClickListener<Reasons>() {
            @Override
            public void onClick(Reasons dataes, int position) {
                // The assignment records the tapped position and reports it in the same call, then
                // the dialog closes. A rebuilt dialog has no listener and only closes.
                if (mChooseListener != null) mChooseListener.click(RevokeReasonDialog.this.indexes = position);
                RevokeReasonDialog.this.dismiss();
            }
        });

        // The adapter receives the starting index as a string through this State, alongside the
        // list.
        state = new State();
        state.setPostion(indexes + "");
        revokeReasonAdapter.setLists(reasons, state);


        // Both tv_close and the outer item view go to onClick, which reports the unchanged index.
        v.findViewById(R.id.tv_close).setOnClickListener(this);

        v.findViewById(R.id.item).setOnClickListener(this);
        return v;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // On the first run mNavSize is still 0, so getSoftInputHeight returns the whole gap, with
        // no subtraction.
        mNavSize = getSoftInputHeight();
        // An uncolored ColorDrawable makes the window background transparent.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = (float) 0.1;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        // Back and outside touches cancel the dialog without reaching onClick, so no index is
        // reported then.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int widthPixels = metric.widthPixels;
        // Width becomes the display width in pixels, and height keeps the MATCH_PARENT set above.
        getDialog().getWindow().setLayout(widthPixels,
                getDialog().getWindow().getAttributes().height);
        // Padding is added only for a positive gap, so a visible frame that reaches the screen
        // bottom leaves the layout as is.
        if (mNavSize > 0) {
            item.setPadding(0, 0, 0, mNavSize);//调整底部虚拟栏用户感知友好
        }
    }

    /**
     * Returns the absolute difference between the screen height and the bottom edge of the visible
     * window frame. For example, a screen height of 2340 and a frame bottom of 2214 give 126. When
     * mNavSize is already positive, that value is subtracted from the difference.
     */
    public int getSoftInputHeight() {
//获取屏幕的高度
        int screenHeight = MyScreenUtils.getScreenHeight(getActivity());
        //获取屏幕的可见区高度
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // Despite the name, this is the bottom edge of the visible frame, not a status bar height.
        int statusBarHeights = r.bottom;
        //对比判断是否有空间高度
        int differentHeight = Math.abs(screenHeight - statusBarHeights);
        if (mNavSize > 0) {
            differentHeight = differentHeight - mNavSize;
        }
        return differentHeight;
    }

    @Override
    public void onClick(View v) {
        // Both views report the unchanged index and then dismiss. A dialog the system rebuilt has
        // no listener (it is not kept), so a tap only closes it.
        if (mChooseListener == null) {
            dismiss();
            return;
        }
        // Both ids report the same index, so the two cases behave alike.
        switch (v.getId()) {
            case R.id.item:
                mChooseListener.click(indexes);
                break;
            case R.id.tv_close:
                mChooseListener.click(indexes);
                break;
        }
        dismiss();
    }

    public interface ChooseClickListener {
        /**
         * pos is an index into the reasons list passed to create.
         */
        void click(int pos);
    }

}
