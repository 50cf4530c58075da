/*
 * Shows one side's track record for an order in a dialog. create() packs the order bean and an
 * IsPublish flag into the arguments. After xUtils injects the views, onCreateView reads them back
 * and fills the title, counts and row headers from either the accepting or the creating user's
 * fields. With flag 0 it also shows QQ, mobile and the tv_zhiding button, unless either value
 * holds three or more asterisks. onActivityCreated makes the window full width with a light dim
 * and consumes Back, so the tv_zhiding and iv_cancle clicks dismiss it.
 */
package io.dcloud.H514D19D6.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_accountmsg)
public class AccountMsgDialog extends DialogFragment {

    /**
     * Read back from the arguments that create() fills, so each dialog, and one the system
     * rebuilds, shows its own order.
     */
    private int mIsPublish;
    private OrderDeatilsBean mBean;
    private static int mPrice;
    private static int mType;

    @ViewInject(R.id.tv_zhiding)
    TextView tv_zhiding;
    @ViewInject(R.id.tv_qq)
    TextView tv_qq;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.tv_jier)
    TextView tv_jier;
    @ViewInject(R.id.tv_xies)
    TextView tv_xies;
    @ViewInject(R.id.tv_order_num)
    TextView tv_order_num;
    @ViewInject(R.id.tv_title)
    TextView tv_title;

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


    /**
     * The bean and flag go into the arguments. IsPublish 1 shows the accepting user's figures; 0
     * shows the creator's figures plus contact rows.
     */
    public static AccountMsgDialog create(OrderDeatilsBean bean,int IsPublish) {

        AccountMsgDialog fragment = new AccountMsgDialog();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("IsPublish", IsPublish);
        fragment.setArguments(args);

        return fragment;
    }

    public AccountMsgDialog() {
        super();
        // The no-title style and scale theme are set in the constructor so they are in place
        // before onCreate builds the dialog; a system-rebuilt instance also passes through this
        // no-argument constructor.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection inflates the @ContentView layout and fills every @ViewInject field, so it must
        // run before the setText calls below or those fields are still null.
        View inflate = x.view().inject(this, inflater, container);
        // Arguments exist only when the dialog came from create(); built with the bare constructor
        // it has none and this line throws.
        mBean = (OrderDeatilsBean) getArguments().getSerializable("bean");
        mIsPublish = getArguments().getInt("IsPublish");
        // Only 1 picks the accept-side getters; any other value, 0 included, picks the
        // creator-side ones. With 1 and an accept count of 12, the count row reads "12单".
        tv_title.setText(mIsPublish == 1 ? mBean.getAcceptUserName() : mBean.getCreateUserName());
        tv_order_num.setText((mIsPublish == 1 ? mBean.getAcceptCount() : mBean.getPubCount())+"单");
        tv_xies.setText(mIsPublish == 1 ? mBean.getAcceptConsultCancel()+"%" : mBean.getPubCancel());
        tv_jier.setText(mIsPublish == 1 ? mBean.getAcceptCancel()+"小时" :mBean. getSettleHour()+"单");
        head1.setText( mIsPublish == 1 ? "总发布量" : "总接手量");
        head2.setText( mIsPublish == 1 ? "客服介入率" : "协商撤单");
        head3.setText( mIsPublish == 1 ? "平均结算时间" : "介入撤单");

        String qq;
        String mobile;
        // Only 0 reaches the contact rows; any other flag hides them and the button, then returns.
        // Inside this branch the inner conditions always pick getQQ and getMobile.
        if (mIsPublish == 0) {
            qq = mIsPublish == 0 ? mBean.getQQ() : mBean.getAcceptQQ();
            mobile = mIsPublish == 0 ? mBean.getMobile() : mBean.getAcceptMobile();

        }else {
            tv_qq.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
            head4.setVisibility(View.GONE);
            head5.setVisibility(View.GONE);
            tv_zhiding.setVisibility(View.GONE);

            return inflate;
        }



        // Contact details are shown only when neither value is masked with asterisks
        int countStr = countStr(qq, "*");
        int countStr1 = countStr(mobile, "*");
        // Both values must stay under 3 asterisks; one masked value hides both rows.
        if (countStr < 3 && countStr1 < 3) {
            tv_qq.setVisibility(View.VISIBLE);
            tv_phone.setVisibility(View.VISIBLE);
            tv_qq.setText(qq);
            tv_phone.setText(mobile);
            tv_zhiding.setVisibility(View.VISIBLE);

        } else {
            tv_qq.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
            head4.setVisibility(View.GONE);
            head5.setVisibility(View.GONE);
            tv_zhiding.setVisibility(View.GONE);

            return inflate;

        }

        return inflate;
    }

    /**
     * Recursive count of non-overlapping matches. Each match is cut off and the rest is searched
     * again, so "a**b" with "*" gives 2. str must be non-null. key must be non-empty, or the
     * substring never shrinks and the recursion never ends.
     */
    public int countStr(String str, String key) {

        int indexOf = str.indexOf(key);
        if (indexOf == -1) {
            return 0;
        } else {
            if (str.indexOf(key) != -1) {
                return 1 + countStr(str.substring(str.indexOf(key) + key.length()), key);
            }
        }
        return 0;
    }


    /**
     * Wraps the current text and colours [start, end). Both indexes must lie within the text, and
     * color must be a string Color.parseColor accepts, or it throws.
     */
    private void setTextColor(TextView view, int start, int end, String color) {
        Spannable span = new SpannableString(view.getText());
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window win = getDialog().getWindow();
        // A ColorDrawable built with no colour is transparent, so only the layout's own background
        // shows.
        win.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Pushes the edited width, height and dim settings to the window.
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        //调整dialog背景大小
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        // Width becomes the display width in pixels; height keeps the MATCH_PARENT set above.
        getDialog().getWindow().setLayout(dpMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true for every Back event, down and up, consumes it, so Back never
                // closes this dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * xUtils binds this to both ids. tv_zhiding calls the listener with an empty string before
     * dismissing; iv_cancle only dismisses. dismissAllowingStateLoss avoids the exception
     * dismiss() throws once the host has saved state.
     */
    @Event({R.id.tv_zhiding, R.id.iv_cancle})
    private void AccountMsgOnlick(View v) {
        if (v.getId() == R.id.tv_zhiding && listener != null) {
            listener.Recharge("");

        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns this so it chains onto create(). The listener is not in the arguments, so after the
     * system rebuilds the dialog it is null and tv_zhiding only dismisses.
     */
    public AccountMsgDialog setRechargeOnclickListener(RechargeOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public RechargeOnclickListener listener;

    public interface RechargeOnclickListener {
        void Recharge(String et_rechargenum);
    }

}
