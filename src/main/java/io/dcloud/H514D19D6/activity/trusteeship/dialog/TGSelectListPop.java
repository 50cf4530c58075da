/*
 * Shows a bottom-anchored list of TgBean rows and hands the tapped row back to the caller. Callers
 * build it with bulid, set title, rows and an opaque map through addParams, and set a listener
 * before showing it, because onCreateView reads those fields once when the view is made. A row tap
 * closes the dialog and then calls the listener with the row, the same map and the row's position.
 * Tapping the item view or outside the window only closes it.
 */
package io.dcloud.H514D19D6.activity.trusteeship.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.TgAdapter;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_com_task)
public class TGSelectListPop extends BaseDialogFragment {
    public TGSelectListPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    private int checkPos = -1;
    private String title = "代练通";
    @ViewInject(R.id.txt_pop_type_title)
    TextView txtTitle;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.item)
    RelativeLayout item;
    private List<TgBean> list;
    /**
     * Not read here; it is handed back unchanged in every listener call.
     */
    Map<String, Object> transferValue;

    /**
     * Must run before the view is created, since onCreateView reads title and list only once;
     * later calls do not update a dialog that is already showing. Returns this for chaining.
     */
    public TGSelectListPop addParams(String title, List<TgBean> list, Map<String, Object> transferValue) {
        this.title = title;
        this.list = list;
        this.transferValue = transferValue;
        return this;
    }

    public static TGSelectListPop bulid() {
        return new TGSelectListPop();
    }

    /**
     * While this is null, row taps are ignored and the dialog stays open.
     */
    private TGSelectListPopListener<TgBean> listener;

    public TGSelectListPop setPopClickListener(TGSelectListPopListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields and @Event
        // handlers, so txtTitle and recyclerView can only be used after this line.
        View view = x.view().inject(this, inflater, container);
        txtTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        TgAdapter tgAdapter = new TgAdapter();
        recyclerView.setAdapter(tgAdapter);
        tgAdapter.setLists(list, null);
        tgAdapter.setPayClick(new MyClickListener<TgBean>() {
            @Override
            public void onClick(TgBean Bean, int pos) {
                if (listener != null) {
                    // Closes first, using the variant that tolerates state loss, so a tap that
                    // arrives after the host has saved its state does not throw.
                    dismissAllowingStateLoss();
                    listener.onClick(Bean, transferValue, pos);
                }
            }
        });
        return view;
    }

    /**
     * Bound by xUtils during inject to clicks on the item view; the id check passes only for that
     * view.
     */
    @Event(value = R.id.item)
    private void popOnlick(View v) {
        if (v.getId() == R.id.item) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (null != window) {// 去除默认的蓝色边线 remove blue lines
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Full width and content height, pinned to the bottom edge with zero offsets, so the
            // list sits as a strip over a half-dimmed background.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;// 受性设置为底部 set Y to Bottom
            params.x = 0;
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;// 设置窗口阴影为0.5 set Shadow :0.5
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 设置阴影 set dim
            window.setAttributes(params);
            // 点击空白处对话框消失false dialog non dismiss and otherwise single TextView
            // 内容填充不足时，点击文字可消失 内容多时只有点击空白处才可消失 true dismiss and otherwise
            // multi-item in one dialog
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Callback for a row tap, given the row, the map passed to addParams, and the row's position
     * in the adapter.
     */
    public interface TGSelectListPopListener<T> {
        void onClick(T t, Map<String, Object> transferValue, int pos);
    }
}
