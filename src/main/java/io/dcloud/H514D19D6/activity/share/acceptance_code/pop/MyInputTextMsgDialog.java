/*
 * Routes both the confirm button and the keyboard's send or Enter action to send, so the two paths
 * behave alike. send checks the trimmed text before doing anything else and hides the soft
 * keyboard through InputMethodManager before dismissing.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.pop;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;

/**
 * Comment/reply input bar of a post. setHornCount sets the reply target shown as the hint
 * ("回复@nick"; empty for a plain comment). Sending hands the text to OnTextSendListener, then
 * empties and closes the bar.
 */
public class MyInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private final EditText et_input_message;
    private OnTextSendListener mOnTextSendListener;

    public MyInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.ac_input_text_msg);
        et_input_message = findViewById(R.id.et_input_message);
        TextView confirm_btn = findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(v -> send());
        // IME actions often arrive with a null event, hence the null check; the Enter branch
        // requires ACTION_DOWN so the matching key-up does not send a second time, and returning
        // true consumes the action.
        et_input_message.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                send();
                return true;
            }
            return false;
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public void setHornCount(String name) {
        // The name is used as the hint verbatim, so callers pass the full prompt text; null or
        // empty falls back to the default prompt.
        et_input_message.setHint(TextUtils.isEmpty(name) ? "说点什么吧" : name);
    }

    private void send() {
        String msg = et_input_message.getText().toString().trim();
        // trim makes whitespace-only input count as empty, which only shows a toast and keeps the
        // dialog open.
        if (msg.isEmpty()) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // With no listener set, the text is still cleared and the dialog closed, so the input is
        // lost.
        if (mOnTextSendListener != null) mOnTextSendListener.onTextSend(msg);
        et_input_message.setText("");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(et_input_message.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        et_input_message.requestFocus();
    }
}
