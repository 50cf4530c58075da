/*
 * Shows a hint dialog whose text is set through setContent and applied when the view is created.
 * Its single button closes it.
 */
package io.dcloud.H514D19D6.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//悬赏提示弹窗
@ContentView(R.layout.dilog_reward_hint)
public class RewardHintDialog extends BaseDialogFragment {
    /**
     * Defaults to empty, so the text view shows nothing if setContent is never called.
     */
    private String content = "";
    @ViewInject(R.id.txt_content)
    TextView txt_content;

    public RewardHintDialog() {
        setStyle(1, R.style.DiaScaleAnimationTheme);
    }

    public static RewardHintDialog build() {
        return new RewardHintDialog();
    }

    /**
     * Must be called before the dialog is shown, because later calls do not update a view that
     * already exists.
     */
    public RewardHintDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        txt_content.setText(content);
        return view;
    }

    @Event(R.id.tv_understand)
    private void mclick(View view) {
        // Dismisses while allowing state loss, so it does not fail after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }
}
