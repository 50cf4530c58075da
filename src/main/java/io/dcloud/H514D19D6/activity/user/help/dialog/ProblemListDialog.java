/*
 * Shows a full-screen dialog that lists problem categories, each a label paired with a numeric
 * code, and reports the one the user taps. The caller sets pos and type through build before the
 * view is created, because onCreateView reads both once: pos goes into the adapter's State and
 * type picks the list. The caller also registers setItemClick before any tap. onCreateView injects
 * the layout, fills the adapter from getProblemList and forwards taps to the listener before
 * closing the dialog. onActivityCreated then sizes and dims the window, and the cancel and close
 * views dismiss it.
 */
package io.dcloud.H514D19D6.activity.user.help.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.adapter.ProblemListAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.ProblemEntity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_problem_list)
public class ProblemListDialog extends BaseDialogFragment {

    /**
     * xUtils fills this during the inject call, so it stays null until onCreateView has run that
     * line.
     */
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerView;

    private List<String> list;
    private int pos;
    private MyClickListener<ProblemEntity> ItemClick;
    private int type;

    /**
     * Returns this same instance so it can be chained with setItemClick and show. Values set after
     * onCreateView has run do not change the list already shown.
     */
    public ProblemListDialog build(int pos, int type) {
        return create(pos, type);
    }

    private ProblemListDialog create(int pos, int type) {
        this.pos = pos;
        this.type = type;
        return this;
    }

    /**
     * Sets a no-title style with the custom theme in the constructor, so the style is in place
     * before the dialog is built.
     */
    public ProblemListDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the annotated layout and binds the @ViewInject field and the @Event handler.
        // recyclerView is used on the next line, so this call must come first.
        View view = x.view().inject(this, inflater, container);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ProblemListAdapter adapter = new ProblemListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // pos reaches the adapter only through this State object, which is handed over together
        // with the list.
        State state = new State();
        state.setPos(pos);
        adapter.setLists(getProblemList(), state);
        // The listener runs before the dismiss, so it gets the entity and position while the
        // dialog is still attached. Allowing state loss keeps the dismiss from throwing if the
        // host has already saved its state.
        adapter.setItemClick((entity, p) -> {
            ItemClick.onClick(entity,p);
            dismissAllowingStateLoss();
        });
        return view;
    }

    public void setItemClick(MyClickListener<ProblemEntity> itemClick) {
        ItemClick = itemClick;
    }

    /**
     * Builds a new list on each call, chosen by type. Type 1 gives two entries, type 2 gives two,
     * and any other value, including the default 0, gives eleven. All three lists start with the
     * same code 14 entry.
     */
    private List<ProblemEntity> getProblemList() {
        List<ProblemEntity> list = new ArrayList<>();
        if (type == 1) {
            list.add(new ProblemEntity("仲裁判决不满意","14"));
            list.add(new ProblemEntity("投诉接单者","15"));
        } else if (type == 2) {
            list.add(new ProblemEntity("仲裁判决不满意","14"));
            list.add(new ProblemEntity("投诉发单者","16"));
        } else {
            list.add(new ProblemEntity("仲裁判决不满意","14"));
            list.add(new ProblemEntity("游戏账号被封","10"));
            list.add(new ProblemEntity("投诉托管订单","18"));
            list.add(new ProblemEntity("建议或意见","7"));
            list.add(new ProblemEntity("软件使用问题","3"));
            list.add(new ProblemEntity("财务问题","8"));
            list.add(new ProblemEntity("投诉在线客服","2"));
            list.add(new ProblemEntity("投诉接单者","15"));
            list.add(new ProblemEntity("投诉发单者","16"));
            list.add(new ProblemEntity("申诉解封","4"));
            list.add(new ProblemEntity("其它类型","17"));
        }
        return list;
    }

    /**
     * xUtils binds this to both the cancel text and the close icon; either one only dismisses the
     * dialog and never calls the item listener.
     */
    @Event(value = {R.id.tvCancel, R.id.iv_close})
    private void myOnlick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists only once the dialog has been created, which is why the window
        // is shaped here rather than in the constructor.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置透明背景
        window.setBackgroundDrawable(new ColorDrawable());
        // 设置宽高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置背景色的灰度
        lp.dimAmount = 0.1f;
        // A dim amount of 0.1 takes effect only with FLAG_DIM_BEHIND set, so both are applied
        // before the attributes are pushed to the dialog.
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 应用属性
        getDialog().onWindowAttributesChanged(lp);
        // 设置触摸对话框意外的地方取消对话框
        getDialog().setCanceledOnTouchOutside(true);
        //设置对话框宽度为屏幕宽度
        DisplayMetrics metric = new DisplayMetrics();//创建基本显示对象
        // The width is then overwritten with the screen width in pixels, while the height keeps
        // the MATCH_PARENT set above.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);//从默认显示器中获取显示参数保存到metric对象
        //设置窗体宽度
        getDialog().getWindow().setLayout(metric.widthPixels, getDialog().getWindow().getAttributes().height);

        // Returns true for the back key, so back never closes the dialog. Every other key returns
        // false and keeps its default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
                    return true;
                } else
                    return false;
            }
        });
    }
}
