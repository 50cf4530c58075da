package io.dcloud.charroom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;

/**
 * Bottom input bar of a voice room: the typed text goes to OnTextSendListener when send (or the
 * keyboard's send key) is pressed. The room clears and closes it with clearDialog once the message
 * is out.
 */
public class InputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private EditText et_input_message;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.ac_input_text_msg);
        et_input_message = findViewById(R.id.et_input_message);
        TextView confirm_btn = findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(v -> send());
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

    private void send() {
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(et_input_message.getText().toString().trim());
        }
    }

    /**
     * Empties the field, hides the keyboard and closes the bar.
     */
    public void clearDialog() {
        et_input_message.setText("");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(et_input_message.getWindowToken(), 0);
        if (isShowing()) dismiss();
    }

    @Override
    public void show() {
        super.show();
        et_input_message.requestFocus();
    }
}
