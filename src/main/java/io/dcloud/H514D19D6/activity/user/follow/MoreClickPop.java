/*
 * Shows a bottom-anchored, full-width dialog that lists string options for one follow-list row.
 * Callers must call bulid with the row and the options before showing it, because onCreateView
 * closes at once if either is null. A tapped option goes to the registered listener with its
 * position, and the dialog then closes; a tap on R.id.item also closes it.
 */
package io.dcloud.H514D19D6.activity.user.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.follow.adapter.MoreClickAdapter;
import io.dcloud.H514D19D6.activity.user.follow.entity.MyFocusListEntity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.more_click_pop)
public class MoreClickPop extends BaseDialogFragment {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyClickListener<String> listener;
    private MyFocusListEntity.ResultDTO clickbean;
    private List<String> list;

    /**
     * Stores both inputs and returns the same instance so the caller can chain calls.
     */
    private MoreClickPop creat(MyFocusListEntity.ResultDTO bean, List<String> list) {
        this.list = list;
        this.clickbean = bean;
        return this;
    }

    public MoreClickPop bulid(MyFocusListEntity.ResultDTO bean, List<String> list) {
        return creat(bean, list);
    }

    public MoreClickPop() {
        // The style must be set before the dialog is created, so it is set in the constructor.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // The fields are set only through bulid, so an instance created any other way, for example
        // by the framework, has nulls here and closes right after its view is inflated.
        if (clickbean == null || list == null) {
            dismissAllowingStateLoss();
            return view;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        MoreClickAdapter adapter = new MoreClickAdapter();
        State state =new State();
        // The state list's first element is 0 when getIsclosebtn() is greater than 0 and 1
        // otherwise; the second is always 1. The adapter receives it together with the option
        // list.
        state.setBeoverdueS(Arrays.asList(clickbean.getIsclosebtn()>0?0:1,1));
        recyclerView.setAdapter(adapter);
        adapter.setLists(list, state);
        adapter.setOnClick((entity, position) -> {
            // Without a listener, a tap on an option neither forwards the choice nor closes the
            // dialog.
            if (listener != null) {
                listener.onClick(entity, position);
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * Takes a raw MyClickListener and stores it in the String-typed field.
     */
    public void setPopClickListener(MyClickListener clickListener) {
        this.listener = clickListener;
    }

    @Event(value = {R.id.item},type = View.OnClickListener.class)
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.item:
                this.dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置宽度为屏宽、靠近屏幕底部。
        final WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.x = 0;
        // Setting y to the full screen height, with full width and height, pushes the window
        // against the bottom edge.
        wlp.y = getResources().getDisplayMetrics().heightPixels;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Dims what lies behind the dialog to 0.6.
        wlp.dimAmount = 0.6f;
        wlp.flags |=2;
        // The edited attributes take effect only after they are passed back to the dialog.
        getDialog().onWindowAttributesChanged(wlp);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
