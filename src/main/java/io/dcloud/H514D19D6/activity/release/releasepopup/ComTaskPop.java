/*
 * Shows a full-screen pop-up listing strings for a single choice. The title, list and preselected
 * position are set through the chained setters or bulid, and onCreateView reads them only once, so
 * they must be set before the view is created. The checked position is wrapped in a State and
 * handed with the list to ComTaskPopAdapter. Tapping a row reports its value and position to the
 * listener and closes the pop-up.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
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
public class ComTaskPop extends BaseDialogFragment {


    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.txt_pop_type_title)
    TextView txtTitle;

    @ViewInject(R.id.item)
    RelativeLayout item;


    public ComTaskPop() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Sets all three display values at once; the public bulid exposes it, while the static creat()
     * only constructs.
     */
    private ComTaskPop creat(String title,List<String> lists,int chPos){
        this.title = title;
        this.list = lists;
        this.checkPos = chPos;
        return this;
    }

    public static ComTaskPop creat(){
        return new ComTaskPop();
    }

    private List<String> list = new ArrayList<>();
    /**
     * Stays -1 unless setCheck or bulid supplies a position; it reaches the adapter unchanged
     * through State.
     */
    private int checkPos = -1;
    private String title = "游戏助手";

    public ComTaskPop setTiltle(String title){
        this.title = title;
        return this;
    }

    public ComTaskPop setCheck(int checkPos){
        this.checkPos = checkPos;
        return this;
    }

    public ComTaskPop setList(List<String> lists){
        this.list = lists;
        return this;
    }


    private MyClickListener<String> listener;
    public ComTaskPop setPopClickListener(MyClickListener listener){
        this.listener = listener;
        return this;
    }

    public ComTaskPop bulid(String title, List<String> lists, int checkPosition){
        return creat(title,lists,checkPosition);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inject = x.view().inject(this, inflater, container);
        txtTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        ComTaskPopAdapter adapter = new ComTaskPopAdapter();
        recyclerView.setAdapter(adapter);
        State state = new State<>();
        state.setPos(checkPos);
        adapter.setLists(list, state);
        // With no listener set, tapping a row does nothing and the pop-up stays open.
        adapter.setOnClick((data, pos) -> {
            if (listener != null){
                listener.onClick(data,pos);
                dismissAllowingStateLoss();
            }
        });
        return inject;
    }


    @Event(value = {R.id.item})
    private void popOnlick(View v){
          // Only the view with id item is bound, so any tap that reaches it closes the pop-up.
          if(v.getId() == R.id.item){
              dismissAllowingStateLoss();
          }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the same window setup as ComGameScreenDialog: full size, y at the screen height,
        // 0.6 dimming and cancel on outside touch.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y =getResources().getDisplayMetrics().heightPixels;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.dimAmount = 0.6f;//背景透明0-1
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(attributes);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
