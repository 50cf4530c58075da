/*
 * Bottom-anchored dialog for editing three auto-reply texts, each capped by a byte-length limit
 * with a live counter. The caller passes the current texts and a position through setReplys.
 * onCreateView then copies them into the injected fields and attaches one shared TextWatcher to
 * all three. On save, the trimmed texts are wrapped in an AutoReplyRusult and passed, with the
 * stored position, to the listener set by setPopOnClick; the dialog stays open. The question
 * control opens an explanatory MyDialogHint, and the delete control dismisses.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.pop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.auto_reply_pop)
public class AutoReplyPopup extends BaseDialogFragment {

    @ViewInject(R.id.et_reply1)
    EditText et_reply1;
    @ViewInject(R.id.et_reply2)
    EditText et_reply2;
    @ViewInject(R.id.et_reply3)
    EditText et_reply3;
    @ViewInject(R.id.txt_count1)
    TextView txt_count1;
    @ViewInject(R.id.txt_count2)
    TextView txt_count2;
    @ViewInject(R.id.txt_count3)
    TextView txt_count3;

    private String AutoReply1, AutoReply2, AutoReply3;

    /**
     * Defaults to 1 when setReplys is not called; it is only handed back through the save
     * callback.
     */
    private int pos = 1;

    public AutoReplyPopup() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    private MyClickListener<AutoReplyRusult> mOnClick;

    public static AutoReplyPopup creat() {
        return new AutoReplyPopup();
    }

    /**
     * Must run before the view is created, because onCreateView copies these strings into the
     * fields only once.
     */
    public void setReplys(String AutoReply1, String AutoReply2, String AutoReply3, int pos) {
        this.AutoReply1 = AutoReply1;
        this.AutoReply2 = AutoReply2;
        this.AutoReply3 = AutoReply3;
        this.pos = pos;
    }

    /**
     * One watcher serves all three fields, so a keystroke in any field rechecks and recounts all
     * three; the changed text s is not what the check reads.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            limitEdit(s, et_reply1, txt_count1);
            limitEdit(s, et_reply2, txt_count2);
            limitEdit(s, et_reply3, txt_count3);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        et_reply1.setText(AutoReply1);
        et_reply2.setText(AutoReply2);
        et_reply3.setText(AutoReply3);
        et_reply1.addTextChangedListener(textWatcher);
        et_reply2.addTextChangedListener(textWatcher);
        et_reply3.addTextChangedListener(textWatcher);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public class AutoReplyRusult {
        String str1, str2, str3;

        public AutoReplyRusult(String str1, String str2, String str3) {
            this.str1 = str1;
            this.str2 = str2;
            this.str3 = str3;
        }

        public String getStr1() {
            return str1;
        }

        public String getStr2() {
            return str2;
        }

        public String getStr3() {
            return str3;
        }
    }

    public void setPopOnClick(MyClickListener<AutoReplyRusult> mOnClick) {
        this.mOnClick = mOnClick;
    }


    /**
     * Sums the default-charset byte length of each character of the trimmed text and stops at the
     * first character that pushes the sum past 90. Android's default is UTF-8, where a CJK
     * character takes 3 bytes. With such characters, 30 make exactly 90 bytes and are kept; a 31st
     * brings the sum to 93, and the text is cut back to the first 30.
     */
    private void limitEdit(CharSequence s, EditText editText, TextView textView) {
        String str = editText.getText().toString().trim();
        int position = 0;
        int resultLength = 0;
        for (int i = 0; i < str.length(); i++) {
            String str2 = str.substring(i, i + 1);
            byte[] b = str2.getBytes();
            resultLength += b.length;
            if (resultLength > 90) {
                position = i;
                break;
            }
        }

        if (resultLength > 90) {
            // setText re-enters the watcher, which now sees at most 90 bytes and refreshes the
            // counter; the cursor is then placed at the end of the shortened text.
            editText.setText(str.substring(0, position));
            editText.setSelection(position);
        } else {
            // The counter divides bytes by 3, so it counts three-byte characters: 45 bytes shows
            // 15/30, and a single ASCII letter shows 0/30 because integer division rounds down.
            int resultText = resultLength / 3;
            textView.setText(resultText + "/" + 30);
        }
    }

    @Event(value = {R.id.ll_delete, R.id.ll_quesion, R.id.txt_preservation})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                dismissAllowingStateLoss();
                break;
            case R.id.ll_quesion:
                new MyDialogHint().create(1, 1,
                        "私聊自动回复是当有人私聊工作室时，工作室未能及时回复，就可以通过自动回复消息给用户。\n" +
                                "工作室可以在【接单码】-【设置】中设置最多三句自动回复文案，设置的文案将依次发送给用户。", "-1", "确定")
                        .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.txt_preservation:
                if (mOnClick != null) {
                    // Each text is trimmed before it reaches the listener, and pos is returned
                    // exactly as setReplys stored it.
                    mOnClick.onClick(new AutoReplyRusult(et_reply1.getText().toString().trim(), et_reply2.getText().toString().trim(), et_reply3.getText().toString().trim()), pos);
                }
                break;


        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;// 下边
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The background is dimmed to 60 percent; dimAmount only takes effect because
        // FLAG_DIM_BEHIND is added next.
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp); //必须放在用属性后，否则不生效
        getDialog().setCanceledOnTouchOutside(true); //外边可点

    }
}
