/*
 * Shows a full-screen list of revoke reasons in a vertical RecyclerView and reports the one the
 * user taps. A caller chains build(...) and setClickListener(...) before the dialog is shown,
 * because onCreateView reads list and checkPos once to fill the adapter, and the item click calls
 * the listener directly. A tap records the position on the item, passes the item and position to
 * the listener, then dismisses. The cancel view or the background also dismiss, while the back key
 * is swallowed.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ProblemListAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.OrderRevokeEntity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_applly_reason)
public class AppllyReasonDialog extends BaseDialogFragment {
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    private mClickListener mChooseListener;
    /**
     * Handed to the adapter through a State in onCreateView as the preselected row; it stays -1
     * unless build supplies another value.
     */
    private int checkPos = -1;
    private int IsPublish = 0;
    ProblemListAdapter adapter;
    List<OrderRevokeEntity.ResultBean> list;

    public AppllyReasonDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Returns this so it can be chained with setClickListener; the values only take effect if they
     * are set before onCreateView runs.
     */
    public AppllyReasonDialog build(int checkPos, int IsPublish, List<OrderRevokeEntity.ResultBean> list) {
        return create(checkPos, IsPublish, list);
    }

    private AppllyReasonDialog create(int checkPos, int IsPublish, List<OrderRevokeEntity.ResultBean> list) {
        this.checkPos = checkPos;
        this.IsPublish = IsPublish;
        this.list = list;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields here, so
        // recyclerview can be used only after this call.
        View inflate = x.view().inject(this, inflater, container);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The assignment inside setAdapter keeps the adapter in the field, so the listener and
        // setLists calls below work on the same instance.
        recyclerview.setAdapter(adapter = new ProblemListAdapter(getActivity()));
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<OrderRevokeEntity.ResultBean>() {
            @Override
            public void onItemClick(int pos, OrderRevokeEntity.ResultBean item) {
                // Order matters: the item is updated before the listener sees it, and
                // dismissAllowingStateLoss lets the dialog close even if the host has already
                // saved its state.
                item.setCheck(pos);
                mChooseListener.click(item, pos);
                dismissAllowingStateLoss();
            }
        });
        State state = new State();
        state.setPos(checkPos);
        adapter.setLists(list, state);

        return inflate;
    }

    /**
     * Both the cancel view and the ll_main view close the dialog without calling the listener.
     */
    @Event({R.id.tv_quxiao, R.id.ll_main})
    private void myOnlick(View view) {
        dismissAllowingStateLoss();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Done here rather than in onCreateView because the dialog's window is set up by this
        // point.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.1f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // The height read back is the MATCH_PARENT set above, so setLayout fixes the width to the
        // screen's pixel width and keeps the full height; for example, a 1080-pixel-wide screen
        // gives setLayout(1080, MATCH_PARENT).
        int screenH = getDialog().getWindow().getAttributes().height;
        getDialog().getWindow().setLayout(screenW, screenH);
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // closes this dialog; other keys fall through to the default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;

                }
                return false;
            }
        });
    }

    public AppllyReasonDialog setClickListener(mClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    public interface mClickListener {
        void click(OrderRevokeEntity.ResultBean strings, int pos);

    }
}
