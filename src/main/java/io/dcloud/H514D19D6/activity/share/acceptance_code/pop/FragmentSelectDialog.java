/*
 * Bottom dialog listing string options in a RecyclerView and reporting the tapped index together
 * with a caller-chosen tag. create stores the tag, the option array and an optional content string
 * in the arguments Bundle. onCreateView only inflates and looks up views. onActivityCreated calls
 * initData, which reads the arguments, fills the list and wires the clicks, and then it positions
 * the window. Choosing an item notifies the ChooseClickListener if one is set and then dismisses.
 * The cancel and content views only dismiss, and touches outside are ignored.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.pop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.SimpleAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.Arrays;

import org.xutils.common.util.LogUtil;

/**
 * 选择弹窗
 */
public class FragmentSelectDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Runs before the dialog is built, so the no-title style and MyCustomTheme apply to it.
     */
    public FragmentSelectDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    RecyclerView lv_choose;
    String[] data;
    private int tag;

    /**
     * Values go through setArguments so they live in the Bundle the fragment manager restores when
     * it recreates the fragment.
     */
    public static FragmentSelectDialog create(int tag, String[] data) {
        FragmentSelectDialog dialog = new FragmentSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putStringArray("data", data);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Same as the two-argument form, plus the text shown above the list when the only option is
     * 举报.
     */
    public static FragmentSelectDialog create(int tag, String[] data, String content) {
        FragmentSelectDialog dialog = new FragmentSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putStringArray("data", data);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    TextView textlv_choose;
    private LinearLayout textlv_choose_layout;
    /**
     * The initial empty value is overwritten in initData by the argument, which is null when the
     * two-argument create was used.
     */
    private String content = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_detection_choose, container, false);
        lv_choose = view.findViewById(R.id.lv_choose);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        lv_choose.setLayoutManager(manager1);

        textlv_choose = view.findViewById(R.id.textlv_choose);
        textlv_choose_layout = view.findViewById(R.id.textlv_choose_layout);
        return view;
    }

    /**
     * Uses the views from onCreateView and getView(), so it can only run after the view exists;
     * data is read without a null check, so the "data" argument must be present.
     */
    private void initData() {
        if (getArguments() != null) {
            tag = getArguments().getInt("tag");
            data = getArguments().getStringArray("data");
            content = getArguments().getString("content");
        }
        // The extra text block shows only for a one-item list whose item is exactly 举报; {"举报"}
        // shows content, while {"举报","取消"} hides it.
        if (data.length == 1 && data[0].equals("举报")) {
            textlv_choose_layout.setVisibility(View.VISIBLE);
            textlv_choose.setText(content);
        } else {
            textlv_choose_layout.setVisibility(View.GONE);
        }
        // tv_cancel and content both route to onClick, which dismisses without notifying the
        // listener.
        getView().findViewById(R.id.tv_cancel).setOnClickListener(this);
        getView().findViewById(R.id.content).setOnClickListener(this);
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), 1);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.line));
        lv_choose.addItemDecoration(dividerItemDecoration);
        lv_choose.setAdapter(adapter);
        // Arrays.asList keeps the array order, so a position reported by the adapter matches an
        // index into data.
        adapter.setLists(Arrays.asList(data), null);
        adapter.setItemClick(new MyClickListener<String>() {
            @Override
            public void onClick(String Json, int position) {
                // The listener is notified before dismiss, while the dialog is still attached.
                which(position);
                dismiss();
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here instead of in onCreateView because it relies on getView(), which
        // returns the view only after onCreateView has returned.
        initData();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;// 下边
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp); //必须放在用属性后，否则不生效
        // Outside touches are ignored, so the dialog closes only through an item or one of the two
        // dismissing views.
        getDialog().setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public FragmentSelectDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    private ChooseClickListener mChooseListener;

    public interface ChooseClickListener {
        void click(int position, int tag);
    }

    /**
     * Logs the position and tag, then forwards both; with no listener set, nothing happens.
     */
    private void which(int position) {
        if (mChooseListener != null) {
            LogUtil.e("点击了" + position + "\ttag=" + tag);
            mChooseListener.click(position, tag);
        }
    }
}
