package io.dcloud.H514D19D6.view.customdialog.params;

import android.content.DialogInterface;
import android.view.View;

import io.dcloud.H514D19D6.view.customdialog.listener.OnCreateInputListener;
import io.dcloud.H514D19D6.view.customdialog.listener.OnInputClickListener;
import io.dcloud.H514D19D6.view.customdialog.listener.OnInputCounterChangeListener;

/**
 * Everything CommonDialog.Builder collects for one dialog. The part params stay null until the
 * builder creates them, except dialogParams which a ConfigDialog callback always gets.
 */
public class CommonParams {
    /**
     * 1 text dialog, 5 mailing-address layout, 6 title and buttons only.
     */
    public int LayoutType;

    public DialogParams dialogParams = new DialogParams();
    public TitleParams titleParams;
    public SubTitleParams subTitleParams;
    public TextParams textParams;
    public InputParams inputParams;
    public ButtonParams positiveParams;
    public ButtonParams negativeParams;

    public View.OnClickListener clickPositiveListener;
    public View.OnClickListener clickNegativeListener;
    public OnInputClickListener inputListener;
    public OnCreateInputListener createInputListener;
    public OnInputCounterChangeListener inputCounterChangeListener;

    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnShowListener showListener;
}
