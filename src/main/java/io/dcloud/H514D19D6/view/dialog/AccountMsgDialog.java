/*
 * Shows the account record of one side of an order in a full-screen dialog. create() stores the
 * order bean and a view flag in the arguments, and onCreateView reads them back to fill the
 * injected views: acceptor figures when the flag is 1, creator figures otherwise. QQ, phone and
 * tv_zhiding appear only for flag 0 and only when neither contact holds three or more asterisks.
 * Tapping tv_zhiding calls the listener with an empty string, tv_cancel only closes, and the back
 * key is swallowed.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_accountmsg)
public class AccountMsgDialog extends DialogFragment {
    /**
     * create() puts these into the arguments and onCreateView reads them back, so each dialog, and
     * one the system rebuilds, shows its own order.
     */
    private OrderDeatilsBean mBean;
    /**
     * 1 selects the acceptor's figures and hides the contact rows, and 0 selects the creator's
     * figures and allows contacts; any other value takes the creator's figures but still hides
     * contacts.
     */
    private int mIsPublish;
    private static int mPrice;
    private static int mType;
    @ViewInject(R.id.head1)
    TextView head1;
    @ViewInject(R.id.head2)
    TextView head2;
    @ViewInject(R.id.head3)
    TextView head3;
    @ViewInject(R.id.head4)
    TextView head4;
    @ViewInject(R.id.head5)
    TextView head5;

    @ViewInject(R.id.tv_zhiding)
    TextView tv_zhiding;

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_order_num)
    TextView tv_order_num;
    @ViewInject(R.id.tv_xies)
    TextView tv_xies;
    @ViewInject(R.id.tv_jier)
    TextView tv_jier;
    @ViewInject(R.id.tv_qq)
    TextView tv_qq;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    public RechargeOnclickListener listener;

    /**
     * Kept free of arguments because the framework calls it when it rebuilds the fragment; the
     * no-title style and animation theme apply before the dialog is made.
     */
    public AccountMsgDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);//设置动画样式
    }

    /**
     * @param bean      订单详情
     * @param isPublish 是否为发布方视角
     * @return 新的对话框实例
     */
    public static AccountMsgDialog create(OrderDeatilsBean bean, int isPublish) {
        // Use this rather than the constructor: onCreateView reads both keys from getArguments()
        // and would fail on null arguments.
        AccountMsgDialog fragment = new AccountMsgDialog();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("IsPublish", isPublish);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = x.view().inject(this, inflater, container);
        mBean = (OrderDeatilsBean) getArguments().getSerializable("bean");
        mIsPublish = getArguments().getInt("IsPublish");
        // The title shows the acceptor's name when the flag is 1 and the creator's otherwise. The
        // three figures below follow the same choice, and head1 to head3 get matching labels.
        tv_title.setText(mIsPublish == 1 ? mBean.getAcceptUserName() : mBean.getCreateUserName());
        tv_order_num.setText((mIsPublish == 1 ? mBean.getAcceptCount() : mBean.getPubCount()) + "单");
        tv_xies.setText(mIsPublish == 1 ? mBean.getAcceptConsultCancel() + "%" : mBean.getPubCancel());
        tv_jier.setText((mIsPublish == 1 ? mBean.getAcceptCancel() + "小时" : mBean.getSettleHour() + "单"));
        head1.setText(mIsPublish == 1 ? "总发布量" : "总接手量");
        head2.setText(mIsPublish == 1 ? "仲裁介入率" : "协商撤单");
        head3.setText(mIsPublish == 1 ? "平均结算时间" : "介入撤单");
        // Only flag 0 can show contacts. Every other value takes the else branch, which hides both
        // contact rows, their headers and tv_zhiding.
        if (mIsPublish == 0) {
            String qq = "";
            String phone = "";
            if (mIsPublish == 0) {
                qq = mBean.getQQ();
            } else {
                qq = mBean.getAcceptQQ();
            }
            if (mIsPublish == 0) {
                phone = mBean.getMobile();
            } else {
                phone = mBean.getAcceptMobile();
            }
            // 被打码（含3个及以上*）时不显示联系方式
            int number=countStr(qq,"*");
            int number2=countStr(phone,"*");
            // One masked value hides both. For example, a phone shown as 12****34 counts 4
            // asterisks, and 4 >= 3, so the QQ row goes too.
            if (number>=3||number2>=3) {
                tv_qq.setVisibility(View.GONE);
                tv_phone.setVisibility(View.GONE);
                head4.setVisibility(View.GONE);
                head5.setVisibility(View.GONE);
                tv_zhiding.setVisibility(View.GONE);
            } else {
                // head4 and head5 are not touched on this path, so they keep the visibility the
                // layout gives them.
                tv_qq.setVisibility(View.VISIBLE);
                tv_phone.setVisibility(View.VISIBLE);
                tv_qq.setText(qq);
                tv_phone.setText(phone);
                tv_zhiding.setVisibility(View.VISIBLE);
            }
        } else {
            tv_qq.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
            head4.setVisibility(View.GONE);
            head5.setVisibility(View.GONE);
            tv_zhiding.setVisibility(View.GONE);
        }
        return v;
    }
    /**
     * Counts non-overlapping matches. Each hit adds one to the count, and the search
     * continues on the text after that hit. str1 must not be null. An empty str2 matches at index
     * 0 and the remainder never shrinks.
     */
    public int countStr(String str1, String str2) {
        // Example: countStr("a**b*", "*") finds index 1 and recurses on "*b*", then "b*", then "",
        // returning 1+1+1+0 = 3. With "**" as the pattern, "***" counts 1, because the search
        // resumes after the first match.
        if (str1.indexOf(str2) == -1) {
            return 0;
        } else if (str1.indexOf(str2) != -1) {
            return 1 + countStr(str1.substring(str1.indexOf(str2) + str2.length()), str2);
        }
        return 0;
    }
    /**
     * Wraps the view's current text in a SpannableString and colours characters from start
     * (inclusive) to end (exclusive). Color.parseColor throws IllegalArgumentException for an
     * unknown colour string, and a range past the text makes setSpan throw.
     */
    private void setTextColor(TextView textView, int start, int end, String color) {
        Spannable word = new SpannableString(textView.getText());
        word.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(word);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // An empty ColorDrawable is transparent, so it replaces the theme's window background and
        // only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设定宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; //设定高度
        lp.dimAmount = (float) 0.1;
        //背景变暗
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        //设置Dialog的宽高填充屏幕
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width becomes the screen's pixel width, and height is re-read from the attributes, which
        // were set to MATCH_PARENT above.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
        // Dialog设置监听
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event) {
                // Consumes every back-key event, so back never closes the dialog; it closes
                // through the two buttons or an outside touch.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {// 默认返回 false
                    return false;
                }
            }
        });
    }

    @Event({R.id.tv_cancel, R.id.tv_zhiding})
    private void AccountMsgOnlick(View view) {
        if (view.getId() == R.id.tv_zhiding) {
            if (listener != null) {
                // Passes an empty string. Without a listener, the tap just closes the dialog.
                listener.Recharge("");
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns this for chaining. The listener is held only in this field, not in the arguments, so
     * an instance rebuilt by the framework has none until this is called again.
     */
    public AccountMsgDialog setRechargeOnclickListener(RechargeOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface RechargeOnclickListener {
        void Recharge(String money);
    }
}
