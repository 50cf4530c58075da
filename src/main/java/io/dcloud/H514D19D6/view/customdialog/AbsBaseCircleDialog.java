/*
 * Base dialog fragment that gives its subclasses a no-title style and, each time the dialog is
 * dismissed, removes the fragment from its FragmentManager, so dismissing and removing stay tied
 * together. setSoftInputMode lets a subclass open the soft keyboard and resize the window with it,
 * and it needs the dialog to exist already.
 */
package io.dcloud.H514D19D6.view.customdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.dcloud.H514D19D6.view.BaseDialogFragment;

public abstract class AbsBaseCircleDialog extends BaseDialogFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        remove();
    }

    public void remove() {
        FragmentManager manager = getFragmentManager();
        // A fragment that is not attached has no manager, so there is nothing to remove.
        if (manager == null) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(this);
        // commitAllowingStateLoss lets the removal run even after the state has been saved, where
        // commit would throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void setSoftInputMode() {
        // 弹出软键盘并随键盘调整窗口大小
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
