/*
 * Shows a full-width dialog listing progress choices in a RecyclerView, with the previously chosen
 * label highlighted. A shared State object holds that label. Tapping a row reports a label and a
 * 1-based position, then dismisses. Tapping the close or backdrop view reports an empty string and
 * -1, and the back key is swallowed. build must run before showing, and setClickListener must be
 * set, because both paths call the listener without a null check.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.CheckAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_revoke_pro)
public class RevokeProDialog extends BaseDialogFragment {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    private mClickListener mChooseListener;

    private String checkProStr = "";
    private boolean isBaodian;

    public RevokeProDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Returns this same instance after storing the values, not a new dialog.
     */
    public RevokeProDialog build(String checkProStr, boolean isBaodian) {
       return create(checkProStr, isBaodian);
     }
    private RevokeProDialog create(String checkProStr, boolean isBaodian) {
        this.checkProStr = checkProStr;
        this.isBaodian = isBaodian;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        CheckAdapter checkAdapter = new CheckAdapter();
        // State carries the selected label, which CheckAdapter compares against each row, so a
        // label not in the list highlights nothing.
        State<String> status = new State<>();
        status.setPostion(checkProStr);
        recyclerView.setAdapter(checkAdapter);
        List<String> list;
        // Leaving out "负进度" shifts later positions: "未开始代练" is position 3 here and 4 otherwise.
        if (isBaodian) {//true 是保点
            list = Arrays.asList("有进度", "无进度（已上号，存在战绩）", "未开始代练");
        } else {
            list = Arrays.asList("有进度", "无进度（已上号，存在战绩）", "负进度", "未开始代练");
        }

        checkAdapter.setLists(list, status);
        checkAdapter.setmOnRvItemClickListener((position, s) -> {
            checkProStr = s;
            status.setPostion(s);
            checkAdapter.notifyDataSetChanged();
            // Any label containing "无进度" is reduced to "无进度", and the position becomes 1-based.
            // With isBaodian false, tapping the third row reports "负进度" and 3.
            mChooseListener.click(s.contains("无进度") ? "无进度" : s, position + 1);
            dismissAllowingStateLoss();
        });



        return view;
    }

    /**
     * Both views give the same "no choice" callback before dismissing.
     */
    @Event({R.id.close, R.id.item})
    private void myOnlick(View view) {

        switch (view.getId()) {
            case R.id.close:
            case R.id.item:
                mChooseListener.click("", -1);
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // A ColorDrawable with no color is transparent, removing the default window background
        // behind the layout.
        window.setBackgroundDrawable(new ColorDrawable());

        params.width  = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
        params.height = ViewGroup.LayoutParams.MATCH_PARENT; //设置高度

        params.dimAmount = 0.1f;                       //设置灰暗度
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);// 点击屏幕空白处Dialog消失
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Forces the width to the physical screen width while keeping the height already set.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
       getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {//物理返回键，dialog不消失
                // Consuming every back-key event means only a row, close or item tap, or an
                // outside touch closes the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else
                    return false; // 默认返回 false
            }
        });
    }

    public RevokeProDialog setClickListener(mClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    public interface mClickListener {
        void click(String str, int pos);
    }
}
