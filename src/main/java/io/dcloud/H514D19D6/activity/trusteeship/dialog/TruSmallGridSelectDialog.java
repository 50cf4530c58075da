/*
 * Shows a titled three-column grid of string options and reports the tapped one to a
 * ChooseClickListener, then closes at once. create stores the options, the title and huhangdtstr
 * in the arguments, and onCreateView reads them back. initview then seeds a State with huhangdtstr
 * as the selected value and item type 3 and hands it to TruGridSelectAdapter. The grid matches
 * TruGridSelectDialog's type 3 layout, but this class wires no confirm or cancel buttons.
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

@ContentView(R.layout.tru_small_gridsleect_dialog)
public class TruSmallGridSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    @ViewInject(R.id.game_recyclerview)
    RecyclerView game_recyclerview;
    private TruGridSelectAdapter adapter;
    private ArrayList<String> gameZoneServerList;
    private String title = "";
    /**
     * Initial selected value taken from the arguments; a missing key gives null from getString.
     */
    private String huhangdtstr="";
    public TruSmallGridSelectDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gameZoneServerList = (ArrayList<String>) getArguments().getSerializable("data");
        title = getArguments().getString("title");
        view = x.view().inject(this, inflater, container);
        huhangdtstr=getArguments().getString("huhangdtstr");
        // Runs after inject and after all three arguments are read, since initview uses both the
        // injected views and huhangdtstr.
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
        text2.setText(title+"");
        // Item type is fixed at 3, matching the three columns below; the adapter gets this State
        // along with the options.
        State state=new State().setPostion(huhangdtstr).setItemType(3);
        adapter = new TruGridSelectAdapter(gameZoneServerList, new TruGridSelectAdapter.MyClickListener<String>() {
            @Override
            public void onClick(String data, int postion, boolean ismore) {
                // With no listener, the tap is ignored and the dialog stays open; otherwise the
                // tapped position and string are reported, then the dialog closes.
                if (mChooseListener != null) {
                    mChooseListener.click(postion, data);
                    dismiss();
                }
            }
        },state);

        // For example, 7 options fill two rows of 3 and one cell of a third row.
        game_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        game_recyclerview.setHasFixedSize(true);
        game_recyclerview.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        // Y的坐标要大于 0 如果Y是0则显示在居中位置
        params.y = getResources().getDisplayMetrics().heightPixels;
        // Full width and content height, with a 0.6 dim behind; applied through the dialog's
        // onWindowAttributesChanged.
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

    public TruSmallGridSelectDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    @ViewInject(R.id.text2)
    TextView text2;
    /**
     * Receives the tapped position and its option string.
     */
    public interface ChooseClickListener {
        void click(int pos, String type);
    }

    /**
     * huhangdtstr may be null; it goes straight through to State as the preselected value.
     */
    public static TruSmallGridSelectDialog create(ArrayList<String> gameZoneServerList, String title,String huhangdtstr) {
        TruSmallGridSelectDialog f = new TruSmallGridSelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", gameZoneServerList);
        args.putString("title",title);
        args.putString("huhangdtstr", huhangdtstr);
        f.setArguments(args);
        return f;
    }
}
