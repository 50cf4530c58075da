/*
 * A configurable confirm/cancel dialog fragment. Callers chain setters on a fresh instance to
 * store the title, content, button texts, colors and listeners in fields. onCreateView then reads
 * those fields once to inflate and wire the views, so setters must run before the view is created,
 * and later calls do not change a view already shown. Cancel and confirm taps hand their
 * DialogResultEntity and a fixed code to the matching listener and then dismiss. An optional
 * checkbox row toggles the confirm result's code between 1 and 0, and every dismissal also
 * notifies the dialog-cancel listener with a null result.
 */
package io.dcloud.H514D19D6.view.newdialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationDialog extends BaseDialogFragment {

    private RelativeLayout rlContent, rlConfirm, rlItem;
    private LinearLayout llCancel, select_layout;
    private ImageView img_check, mdImage;
    private TextView txtCancel, txtConfirm, select_text;
    private TextView txtContent, txt_content2, txtTitle;
    private String subcontentStr = "", selectText = "";
    /**
     * isSelect starts true, so the checkbox row opens checked; no setter changes it, only taps on
     * the row do.
     */
    private boolean isSelect = true, isImageClose = false;
    /**
     * An empty or null title, cancel or confirm text hides the matching view instead of showing
     * these defaults.
     */
    private String titleStr = "提示";
    private String cancelStr = "取消";
    private String confirmStr = "确认";
    private String contentStr = "";
    /**
     * isItemClose starts true, so tapping rl_item dismisses the dialog unless addItemClickClose
     * clears it.
     */
    private boolean isChangeTxtBold = false, isItemClose = true;
    private List<String> changeColorKeys = new ArrayList<>();
    private int cancelColor = 0xFF8F8F8F, confirmColor = 0xFF72A5FF, changeTxtColor = 0xFFE86161;
    /**
     * Handed to each button's OnMultiClickListener; it is read only when the buttons are wired in
     * onCreateView.
     */
    private int MIN_CLICK_DELAY_TIME = 0;

    private MyClickListener cancelClickListener, confirmClickListener, dialogCancelListener;
    /**
     * cancelResult is never modified here; only the checkbox row sets confirmlResult's result
     * code.
     */
    private DialogResultEntity cancelResult = new DialogResultEntity(), confirmlResult = new DialogResultEntity();

    public ConfirmationDialog() {
        setStyle(1, R.style.DiaScaleAnimationTheme);
    }

    public static ConfirmationDialog build() {
        return new ConfirmationDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirmation, container, false);
        // initView must run first, because every setup step below uses the views it looks up.
        initView(view);
        setTxtTitle();
        setTxtCancel();
        setTxtConfirm();
        setTxtContent();
        setItemClickClose();
        setSelectLayout();
        initImageCloseView();
        return view;
    }

    private void initImageCloseView() {
        if (isImageClose) {
            mdImage.setVisibility(View.VISIBLE);
            mdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing here still triggers onDismiss, so the dialog-cancel listener is
                    // notified, but neither button listener runs.
                    dismissAllowingStateLoss();
                }
            });
        } else {
            mdImage.setVisibility(View.GONE);
        }
    }

    private void setSelectLayout() {
        if (!TextUtils.isEmpty(selectText)) {
            select_layout.setVisibility(View.VISIBLE);
            // Starts at 1 to match the initial checked state; without a select text the confirm
            // result code is never set in this class.
            confirmlResult.setResultCode(1);
            img_check.setImageResource(isSelect ? R.mipmap.icon_gou_blue : R.mipmap.icon_gou_gray);
            select_text.setText(selectText);
            select_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSelect = !isSelect;
                    img_check.setImageResource(isSelect ? R.mipmap.icon_gou_blue : R.mipmap.icon_gou_gray);
                    // Each tap flips the state, e.g. first tap gives a gray icon and code 0,
                    // second tap blue and code 1.
                    confirmlResult.setResultCode(isSelect ? 1 : 0);
                }
            });
        }
    }

    private void initView(View view) {
        rlItem = view.findViewById(R.id.rl_item);
        rlContent = view.findViewById(R.id.rl_content);
        llCancel = view.findViewById(R.id.ll_cancel);
        txtCancel = view.findViewById(R.id.tv_cancel);
        rlConfirm = view.findViewById(R.id.rl_confirm);
        txtConfirm = view.findViewById(R.id.tv_confirm);
        txtContent = view.findViewById(R.id.txt_content);
        txtTitle = view.findViewById(R.id.tv_title);
        select_layout = view.findViewById(R.id.select_layout);
        select_text = view.findViewById(R.id.select_text);
        img_check = view.findViewById(R.id.img_check);
        txt_content2 = view.findViewById(R.id.txt_content2);
        mdImage = view.findViewById(R.id.mdImage);
    }

    private void setTxtTitle() {
        if (TextUtils.isEmpty(titleStr)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setText(titleStr);
        }
    }

    private void setTxtCancel() {
        if (TextUtils.isEmpty(cancelStr)) {
            llCancel.setVisibility(View.GONE);
        } else {
            txtCancel.setText(cancelStr);
            txtCancel.setTextColor(cancelColor);
            llCancel.setVisibility(View.VISIBLE);
            // With no cancel listener, no click handler is set on the text, so tapping it neither
            // calls back nor dismisses.
            if (cancelClickListener != null) {
                txtCancel.setOnClickListener(new OnMultiClickListener(MIN_CLICK_DELAY_TIME) {
                    @Override
                    public void onMultiClick(View view) {
                        // Code 2024001 marks cancel; onDismiss reuses it, so a cancel tap reaches
                        // the cancel listener and then, through dismissal, the dialog-cancel
                        // listener too.
                        cancelClickListener.onClick(cancelResult, 2024001);
                        dismissAllowingStateLoss();
                    }
                });
            }
        }
    }


    private void setTxtConfirm() {
        if (TextUtils.isEmpty(confirmStr)) {
            rlConfirm.setVisibility(View.GONE);
        } else {
            txtConfirm.setText(confirmStr);
            txtConfirm.setTextColor(confirmColor);
            if (confirmClickListener != null) {
                txtConfirm.setOnClickListener(new OnMultiClickListener(MIN_CLICK_DELAY_TIME) {
                    @Override
                    public void onMultiClick(View view) {
                        // Code 2024002 marks confirm; the result carries the checkbox code when
                        // the select row is shown.
                        confirmClickListener.onClick(confirmlResult, 2024002);
                        dismissAllowingStateLoss();
                    }
                });
            }
        }
    }


    private void setTxtContent() {
        if (!TextUtils.isEmpty(contentStr)) {
            rlContent.setVisibility(View.VISIBLE);
            // Plain text is set first and replaced below by the spanned version only when
            // highlight keys exist.
            txtContent.setText(contentStr);
            if (!changeColorKeys.isEmpty()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
                for (String string : changeColorKeys) {
                    // indexOf finds only the first occurrence, e.g. content "pay 5 now, 5 later"
                    // with key "5" colors index 4 to 5 only; a missing key is skipped.
                    int start = contentStr.indexOf(string);
                    if (start >= 0) {
                        int end = start + string.length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(changeTxtColor);
                        // The style span is applied even when bold is off, using NORMAL so the key
                        // keeps the regular weight.
                        StyleSpan styleSpan = new StyleSpan(isChangeTxtBold ? Typeface.BOLD : Typeface.NORMAL);
                        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                txtContent.setText(builder);
            }
        } else {
            rlContent.setVisibility(View.GONE);
        }
        //第二个提示
        if (!TextUtils.isEmpty(subcontentStr)) {
            txt_content2.setVisibility(View.VISIBLE);
            txt_content2.setText(subcontentStr);
        } else {
            txt_content2.setVisibility(View.GONE);
        }
    }

    private void setItemClickClose() {
        if (isItemClose) {
            // Each tap on rl_item dismisses without calling either button listener; onDismiss
            // still runs.
            rlItem.setOnClickListener(v -> dismissAllowingStateLoss());
        }
    }

    public ConfirmationDialog setIsImageClose(boolean isImageClose) {
        this.isImageClose = isImageClose;
        return this;
    }

    public ConfirmationDialog setTitle(String title) {
        this.titleStr = title;
        return this;
    }

    public ConfirmationDialog setContent(String content) {
        this.contentStr = content;
        return this;
    }

    public ConfirmationDialog setSubContent(String subCcontentStr) {
        this.subcontentStr = subCcontentStr;
        return this;
    }

    public ConfirmationDialog setConfirm(String confirm) {
        this.confirmStr = confirm;
        return this;
    }

    public ConfirmationDialog setCancel(String cancel) {
        this.cancelStr = cancel;
        return this;
    }

    public ConfirmationDialog setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public ConfirmationDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }

    public ConfirmationDialog setMinClickDelayTime(int time) {
        this.MIN_CLICK_DELAY_TIME = time;
        return this;
    }

    public ConfirmationDialog addContentKeys(List<String> keys, int txtColor) {
        // Keeps the caller's list itself, so changes made to it before onCreateView show up in the
        // highlighting.
        this.changeColorKeys = keys;
        this.changeTxtColor = txtColor;
        return this;
    }

    public ConfirmationDialog setTxtKeyBold(boolean isChangeTxtBold) {
        this.isChangeTxtBold = isChangeTxtBold;
        return this;
    }

    public ConfirmationDialog addItemClickClose() {
        // Clears isItemClose, so setItemClickClose attaches no dismiss handler to rl_item.
        this.isItemClose = false;
        return this;
    }

    public ConfirmationDialog addCancelClick(MyClickListener<DialogResultEntity> mMyClickListener) {
        this.cancelClickListener = mMyClickListener;
        return this;
    }

    public ConfirmationDialog addConfirmClick(MyClickListener<DialogResultEntity> mMyClickListener) {
        this.confirmClickListener = mMyClickListener;
        return this;
    }

    public ConfirmationDialog addDialogCancelListener(MyClickListener<DialogResultEntity> mMyClickListener) {
        this.dialogCancelListener = mMyClickListener;
        return this;
    }


    public ConfirmationDialog setSelectText(String selectText) {
        this.selectText = selectText;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, after a confirm tap too, always passing a null result and the
        // cancel code.
        if (dialogCancelListener != null) dialogCancelListener.onClick(null, 2024001);
    }
}
