/*
 * Shows a dialog that lists three revoke intents and reports the one the user taps. The caller
 * sets the preselected row and the wording type with build(pos, isPublish, type), then registers a
 * listener with setClickListener, before the dialog is shown. onCreateView fills a RecyclerView
 * from getdata and shares a State object with the adapter so the selected row is highlighted. A
 * row tap passes the entity and its position to the listener and closes the dialog; the close
 * controls pass null and -1. onActivityCreated stretches the window to screen width, dims lightly
 * behind it and swallows the back key.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.CheckDesireAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.DesireEntity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 申请撤单
 */
@ContentView(R.layout.dialog_revoke_pro)
public class RevokeDesireDialog extends BaseDialogFragment {
    /**
     * Null until x.view().inject runs in onCreateView, so nothing may touch these views earlier.
     */
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt_title)
    TextView txt_title;

    /**
     * Row to highlight when the list first draws; -1 matches no row, so nothing starts selected.
     */
    private int checkPos = -1;
    private int isPublish = 0;
    private int type;

    public RevokeDesireDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Delegates to create, which stores the values on this same instance and returns it so
     * setClickListener can be chained. It must run before onCreateView, which reads checkPos and
     * type.
     */
    public RevokeDesireDialog build(int pos, int isPublish, int type) {
        return RevokeDesireDialog.this.create(pos, isPublish, type);
    }

    private RevokeDesireDialog create(int pos, int isPublish, int type) {
        this.checkPos = pos;
        this.isPublish = isPublish;
        this.type = type;
        return RevokeDesireDialog.this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first: it binds txt_title and recyclerView, which the following
        // lines dereference.
        View view = x.view().inject(this, inflater, container);
        txt_title.setText("请选择您的撤单意愿");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        CheckDesireAdapter adapter = new CheckDesireAdapter();
        // The adapter and the click lambda share this State, so setting its pos before
        // notifyDataSetChanged moves the highlight to the tapped row.
        State<DesireEntity> checkState = new State<DesireEntity>();
        checkState.setPos(checkPos);
        recyclerView.setAdapter(adapter);
        adapter.setLists(getdata(), checkState);
        adapter.setmOnRvItemClickListener((pos, state) -> {
            checkPos = pos;
            checkState.setPos(pos);
            adapter.notifyDataSetChanged();
            // The listener runs before the dialog closes; setClickListener must have been called
            // or this call fails.
            mChooseListener.click(state, pos);
            dismissAllowingStateLoss();
        });
        return view;
    }

    /**
     * Builds exactly three rows; each DesireEntity takes a short choice and its explanation. With
     * type 1 the first two rows are worded for the side paying the fee and asking for the deposit;
     * any other type gives the opposite side's wording. The third row, refund only, never changes.
     */
    private List<DesireEntity> getdata() {
        List<DesireEntity> list = new ArrayList<DesireEntity>();
        String rightName = "";
        String rightContext = "";
        String leftName = "";
        String leftContext = "";
        if (type == 1) {
            rightName = "我愿意支付代练费";
            rightContext = "我要求赔偿保证金";
            leftName = "按进度支付全额或部分代练费";
            leftContext = "代练费全部退回，并要求对方赔偿保证金";
        } else {
            rightName = "我要求支付代练费";
            rightContext = "我愿意赔偿保证金";
            leftName = "要求按进度支付全额或部分代练费";
            leftContext = "不要求支付代练费，且愿意赔偿保证金";
        }
        list.add(new DesireEntity(rightName, leftName));
        list.add(new DesireEntity(rightContext, leftContext));
        list.add(new DesireEntity("仅要求退款", "双方都不支出，资金均全部退回"));
        return list;
    }

    /**
     * Both ids mean "no choice": the listener gets null and -1, then the dialog closes.
     */
    @Event(value = {R.id.item, R.id.close})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.item:
            case R.id.close:
                mChooseListener.click(null, -1);
                break;
            default:
                break;
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getDialog is only non-null once the dialog exists, which is why this setup waits for
        // onActivityCreated rather than the constructor.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // An empty ColorDrawable replaces the default window frame, so only the inflated layout is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable());


        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.dimAmount = 0.1f;
        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(wl);
        getDialog().setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Width is forced to the screen's pixel width; height keeps the MATCH_PARENT value set
        // above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Consuming KEYCODE_BACK keeps the dialog open on back; a touch outside still
                // cancels it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    //回调
    private mClickListener mChooseListener;

    public RevokeDesireDialog setClickListener(mClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    /**
     * Gets the chosen DesireEntity and its row index, or null and -1 when closed without a choice.
     */
    public interface mClickListener {
        void click(DesireEntity state, int pos);
    }
}
