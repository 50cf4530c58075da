/*
 * Shows a titled grid of string options and reports a pick to a ChooseClickListener. create puts
 * the options and title in the arguments, and setCheckValue and setPageType must be called before
 * the view is built, because initview reads them once. pageType picks the behaviour: type 2 keeps
 * the dialog open, records each tap in a State shared with the adapter, and reports the pick only
 * on confirm. Other types report the tap and close at once, using 3 columns for type 3 and 4
 * otherwise; a cancel button appears for types 2 and 3.
 */
package io.dcloud.H514D19D6.activity.trusteeship.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruGridSelectAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.tru_gridsleect_dialog)
public class TruGridSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    @ViewInject(R.id.game_recyclerview)
    RecyclerView game_recyclerview;
    private TruGridSelectAdapter adapter;
    private ArrayList<String> gameZoneServerList;
    private String title = "";
    /**
     * Seeds State's selected value when the grid is built.
     */
    private String checkValue = "";

    public TruGridSelectDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public TruGridSelectDialog setCheckValue(String checkValue) {
        this.checkValue = checkValue;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gameZoneServerList = (ArrayList<String>) getArguments().getSerializable("data");
        title = getArguments().getString("title");
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }


    /**
     * 关闭弹框
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    private View view;
    @ViewInject(R.id.item)
    RelativeLayout item;

    private void initview() {
        item.setOnClickListener(this);
        text2.setText(title + "");
        // One State object is shared by the adapter and both click handlers: in type 2 a tap
        // writes the chosen string and position into it, and confirm reads them back.
        State state = new State().setPostion(checkValue).setItemType(pageType);
        adapter = new TruGridSelectAdapter(gameZoneServerList, new TruGridSelectAdapter.MyClickListener<String>() {
            @Override
            public void onClick(String data, int postion, boolean ismore) {
                // Without a listener, taps are ignored in every type, so in type 2 they are not
                // even recorded.
                if (mChooseListener != null) {
                    // Type 2 only records the tap and redraws every cell from the updated State;
                    // nothing is reported yet.
                    if (pageType == 2) {
                        state.setPostion(data);
                        state.setPos(postion);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    mChooseListener.click(postion, data);
                    dismiss();
                }
            }
        }, state);

        // Type 3 gets 3 columns and all others get 4; for example, 9 options in type 3 make 3 full
        // rows.
        game_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), pageType == 3 ?3:4));
        game_recyclerview.setHasFixedSize(true);
        game_recyclerview.setAdapter(adapter);

        // Confirm exists only in type 2, where it is the only way to report a pick; cancel also
        // shows in type 3.
        txt_confirm.setVisibility(pageType == 2 ? View.VISIBLE : View.GONE);
        txt_cancel.setVisibility(pageType == 2 ||pageType == 3 ? View.VISIBLE : View.GONE);
        txt_confirm.setOnClickListener(v -> {
            if (mChooseListener != null) {
                if (pageType == 2) {
                    // Reports whatever State holds; if nothing was tapped, the value is still the
                    // checkValue set before showing.
                    mChooseListener.click(state.getPos(), state.getPostion());
                    dismiss();
                }
            }
        });
        txt_cancel.setOnClickListener(v -> {
            dismiss();
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        // Y的坐标要大于 0 如果Y是0则显示在居中位置
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;// 设置窗口阴影为0.6
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 设置阴影 set dim
        getDialog().onWindowAttributesChanged(params);
        // 点击空白处对话框消失false dialog non dismiss and otherwise single TextView
        // 内容填充不足时，点击文字可消失 内容多时只有点击空白处才可消失 true dismiss and otherwise
        // multi-item in one dialog
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void myshow(FragmentManager fragmentManager) {
        if (!isVisible()) {
            this.show(fragmentManager, "pics");
        }
    }

    private ChooseClickListener mChooseListener;

    public TruGridSelectDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    @ViewInject(R.id.text2)
    TextView text2;
    @ViewInject(R.id.txt_confirm)
    TextView txt_confirm;
    @ViewInject(R.id.txt_cancel)
    TextView txt_cancel;

    public interface ChooseClickListener {
        void click(int pos, String type);
    }

    public static TruGridSelectDialog create(ArrayList<String> gameZoneServerList, String title) {
        TruGridSelectDialog f = new TruGridSelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", gameZoneServerList);
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    /**
     * Defaults to 1; only 2 and 3 change behaviour in this class, and the value is also passed to
     * State as its item type.
     */
    private int pageType = 1;

    public TruGridSelectDialog setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }
}
