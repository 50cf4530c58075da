/*
 * Shows a bottom-anchored dialog that lists TgBean entries in a vertical RecyclerView and passes
 * the tapped entry to a listener the caller supplies. Callers chain the static factory, addParams
 * and setPopClickListener before showing it, because onCreateView reads the title and the list and
 * each click reads the listener. xUtils inflates the layout and fills the view fields in
 * onCreateView. onActivityCreated then styles the dialog window: transparent, full width, dimmed
 * behind, and closed by a touch outside it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.TgAdapter;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_com_task)
public class TuoGuanOrdinaryPop extends BaseDialogFragment {
    /**
     * Read only when an entry is tapped, so it can be set at any time before the first tap.
     */
    private MyClickListener<TgBean> listener;
    @ViewInject(R.id.txt_pop_type_title)
    TextView txtTitle;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.item)
    RelativeLayout item;

    private List<TgBean> list;
    /**
     * Used as the heading unless addParams replaces it; addParams stores whatever it is given,
     * including null.
     */
    private String title = "代练通";
    private int checkPos = -1;

    /**
     * The style is set in the constructor so that it is in place before the dialog is built;
     * STYLE_NO_TITLE removes the platform title bar.
     */
    public TuoGuanOrdinaryPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Must run before the view is created, because onCreateView copies title and list into the
     * views only once; a later call does not refresh a dialog that is already showing. The list
     * reference is stored, not copied.
     */
    public TuoGuanOrdinaryPop addParams(String title, List<TgBean> list) {
        this.title = title;
        this.list = list;
        return this;
    }

    public static TuoGuanOrdinaryPop bulid() {
        return new TuoGuanOrdinaryPop();
    }


    public TuoGuanOrdinaryPop setPopClickListener(MyClickListener listener) {
        this.listener = listener;
        return this;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout named in @ContentView and fills the @ViewInject fields, so it must
        // come before txtTitle and recyclerView are used.
        View view = x.view().inject(this, inflater, container);
        txtTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        TgAdapter adapter = new TgAdapter();
        recyclerView.setAdapter(adapter);
        // Receives the list as addParams stored it; the list is still null if addParams was never
        // called.
        adapter.setLists(list, null);

        adapter.setPayClick(new MyClickListener<TgBean>() {
            @Override
            public void onClick(TgBean bean, int position) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (listener != null) {
                    // The dialog is dismissed before the callback runs, so the callback runs while
                    // the dialog is already closing.
                    dismissAllowingStateLoss();
                    listener.onClick(bean, position);
                }
            }
        });
        return view;
    }


    /**
     * xUtils event injection binds this method to clicks on the item container, which closes the
     * dialog without calling the listener.
     */
    @Event(value = {R.id.item})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.item:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            //去除底色
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            // BOTTOM gravity with zero offsets, full width and wrap-content height pin the sheet
            // to the bottom edge. dimAmount only takes effect because FLAG_DIM_BEHIND is ORed into
            // the existing flags instead of replacing them.
            params.gravity = Gravity.BOTTOM;
            params.x = 0;
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            // A touch outside the window closes the dialog without calling the listener.
            getDialog().setCanceledOnTouchOutside(true);
        }
    }
}
