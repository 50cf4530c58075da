/*
 * Shows a full-screen single-choice list dialog with a title, an optional close row and an
 * optional preselected index. Tapping a row forwards its data and position to the listener and
 * dismisses. If no listener is set, the tap does nothing and the dialog stays open. Tapping the
 * item backdrop or the close row dismisses without a callback. Configuration comes from the
 * chained setters or bulid, all before showing.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.ComTaskPopAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_com_task)
public class RevokeTaskPop extends BaseDialogFragment {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.ll_close)
    LinearLayout ll_close;
    @ViewInject(R.id.txt_pop_type_title)
    TextView txtTitle;
    @ViewInject(R.id.item)
    RelativeLayout item;
    private MyClickListener<String> listener;
    private List<String> list = new ArrayList<>();
    /**
     * Passed into State when setCheck or bulid is not called.
     */
    private int checkPos = -1;
    private String title = "星河助手";
    /**
     * Hides the close row unless showClosa(true) is called.
     */
    private boolean showClose = false;

    public RevokeTaskPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Private overload of the static creat; it configures this instance and is reached only
     * through bulid.
     */
    private RevokeTaskPop creat(String title, List<String> list, int checkPos) {
        this.title = title;
        this.list = list;
        this.checkPos = checkPos;
        return this;
    }


    public static RevokeTaskPop creat() {
        return new RevokeTaskPop();
    }

    public RevokeTaskPop setTitle(String title) {
        this.title = title;
        return this;
    }

    public RevokeTaskPop setCheck(int checkPos) {
        this.checkPos = checkPos;
        return this;
    }

    public RevokeTaskPop setList(List<String> list) {
        this.list = list;
        return this;
    }

    public RevokeTaskPop showClosa(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /**
     * Takes a raw MyClickListener, so the String type argument of the field is not checked here.
     */
    public RevokeTaskPop setPopClickListener(MyClickListener listener) {
        this.listener = listener;
        return this;
    }

    public RevokeTaskPop bulid(String title, List<String> list, int checkPos) {
        return creat(title, list, checkPos);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inject = x.view().inject(this, inflater, container);
        txtTitle.setText(title);
        // GONE rather than INVISIBLE, so the hidden close row takes no space.
        ll_close.setVisibility(showClose ? View.VISIBLE : View.GONE);

        // The layout manager uses the application context rather than the fragment's.
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        ComTaskPopAdapter checkAdapter = new ComTaskPopAdapter();
        recyclerView.setAdapter(checkAdapter);
        // State carries the preselected index that ComTaskPopAdapter renders as checked.
        State<Integer> status = new State<>();
        status.setPos(checkPos);//初始状态
        checkAdapter.setLists(list, status);
        checkAdapter.setOnClick((data, pos) -> {
            if (listener!=null){
                listener.onClick(data, pos);
                dismissAllowingStateLoss();
            }


        });
        return inject;
    }




    /**
     * Runs after the dialog exists. The window fills the screen, y is set to the screen height,
     * the background is dimmed to 0.6, and a tap outside cancels.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        params.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度
        params.dimAmount = 0.6f;//半透明
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);//点空白处消失
    }

    /**
     * Both views only dismiss; the listener is not told that nothing was chosen.
     */
    @Event({R.id.item, R.id.ll_close})
    private void popOnlick(View view) {

        switch (view.getId()) {
            case R.id.item:
            case R.id.ll_close:
                dismissAllowingStateLoss();
                break;
        }
    }
}
