/*
 * A xUtils-injected dialog fragment: onCreateView lets x.view() inflate the @ContentView layout
 * and bind the @Event handler, and the caller chains setBtnOnclickListener and build before
 * showing it. Each of the three buttons first dismisses the dialog and then reports the user's
 * choice, if any.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Shown before after-sale on a running escrow order: the user either applies for after-sale
 * (position 1) or contacts customer service (position 0). Closing the dialog does neither.
 */
@ContentView(R.layout.ac_revoke_hint)
public class RevokeHintDialog extends BaseDialogFragment {

    public interface BtnOnclickListener {
        void onClick(int position);
    }

    private BtnOnclickListener listener;

    public RevokeHintDialog() {
        // The style is set in the constructor so it is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * build only returns this, so that it can end a call chain.
     */
    public RevokeHintDialog build() {
        return this;
    }

    public RevokeHintDialog setBtnOnclickListener(BtnOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Event({R.id.tv_apply, R.id.tv_kefu, R.id.iv_close})
    private void hintOnclick(View view) {
        // dismissAllowingStateLoss avoids the exception that dismiss throws when the tap arrives
        // after the state has been saved.
        dismissAllowingStateLoss();
        if (listener == null) return;
        // iv_close matches neither branch, so it only closes the dialog.
        if (view.getId() == R.id.tv_apply) {
            listener.onClick(1);
        } else if (view.getId() == R.id.tv_kefu) {
            listener.onClick(0);
        }
    }
}
