/*
 * A full-screen dialog fragment that shows one of three panels chosen by dialogType. Type 1 asks
 * for a surrender reason, type 2 shows a claim result, and type 3 offers premium options with a
 * six-digit on-screen number pad. The caller chains build(...) and setBtnOnclickListener before
 * the dialog is shown, because onCreateView reads dialogType and the beans to fill the panel. Each
 * button press, and the sixth digit on the pad, is reported through OnclickListener.btnClick and
 * then the dialog dismisses itself.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;
import com.xnumberkeyboard.android.XNumberKeyboardView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.Insurance.entity.MyInsuranceDetailsBean;
import io.dcloud.H514D19D6.activity.release.adapter.InsuranceDialogChoiceAdapter;
import io.dcloud.H514D19D6.adapter.SecurityKeyAdapter;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_insurance)
public class InsuranceDialog extends BaseDialogFragment implements OnNumberKeyboardListener {
    @ViewInject(R.id.rl_type1)
    RelativeLayout rlType1;
    @ViewInject(R.id.btn_left)
    TextView btnLeft;
    @ViewInject(R.id.btn_right)
    TextView btnRight;
    @ViewInject(R.id.txt_type1_1)
    TextView txt_type1_1;
    @ViewInject(R.id.et_reason)
    EditText et_reason;
    @ViewInject(R.id.et_pay_ps)
    EditText et_pay_ps;
    @ViewInject(R.id.rl_type2)
    RelativeLayout rlType2;
    @ViewInject(R.id.txt_type2_1)
    TextView txt_type2_1;
    @ViewInject(R.id.txt_type2_2)
    TextView txt_type2_2;
    @ViewInject(R.id.txt_type2_3)
    TextView txt_type2_3;
    @ViewInject(R.id.txt_type2_4)
    TextView txt_type2_4;
    @ViewInject(R.id.txt_type2_5)
    TextView txt_type2_5;
    @ViewInject(R.id.rl_type3)
    RelativeLayout rlType3;
    @ViewInject(R.id.txt_type3_1)
    TextView txt_type3_1;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    @ViewInject(R.id.txt_end_hint)
    TextView txt_end_hint;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.ll_content)
    LinearLayout ll_content;
    @ViewInject(R.id.rcy_security)
    RecyclerView rcy_security;
    @ViewInject(R.id.keyboard_view)
    RelativeLayout keyboard_view;
    @ViewInject(R.id.view_keyboard)
    XNumberKeyboardView keyboardView;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * May be null. Clicks still dismiss the dialog; they just report nothing.
     */
    private OnclickListener listener;
    /**
     * Values 1, 2 and 3 each reveal one panel. Any other value leaves all three panels hidden.
     */
    private int dialogType;
    /**
     * Read in preference to mBean1. For types 1 to 3, at least one of the two beans must be set,
     * since the code falls back to mBean1 without a null check.
     */
    private OrderDeatilsBean mBean;
    private InsuranceDialogChoiceAdapter adapter;
    private State state;
    private MyInsuranceDetailsBean.ResultBean mBean1;
    private SecurityKeyAdapter securityKeyAdapter;
    /**
     * Holds the chosen option from integers. It stays 0 for types 1 and 2 but is still passed as
     * the number argument.
     */
    private int modifyPrice = 0;
    /**
     * The default premium options, which the third build overload replaces. Type 3 reads
     * integers[0], so the array must not be empty.
     */
    Integer[] integers = new Integer[]{1, 10, 50};
    /**
     * Holds one flag per code slot, where true means that slot has a digit. setRcySecurityAdapter
     * fills it with six false values.
     */
    private List<Boolean> booleans = new ArrayList<>();
    /**
     * Holds the digits typed on the number pad, at most six.
     */
    String inputStr = "";

    /**
     * The type argument is 1 for the left button and 2 for the right button or a completed code.
     * reason carries the trimmed surrender reason for a type 1 left press, the typed digits for a
     * type 3 right press, and "" otherwise.
     */
    public interface OnclickListener {
        void btnClick(int dialogType, int type, int number, String reason);
    }

    public InsuranceDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * Only stores fields and returns this for chaining. No views exist yet, so it must be called
     * before the dialog is shown.
     */
    public InsuranceDialog build(int dialogType, OrderDeatilsBean bean) {
        return create(dialogType, bean);
    }

    public InsuranceDialog build(int dialogType, MyInsuranceDetailsBean.ResultBean bean) {
        return create(dialogType, bean);
    }

    public InsuranceDialog build(int dialogType, OrderDeatilsBean bean, Integer[] integers) {
        return create(dialogType, bean, integers);
    }

    private InsuranceDialog create(int dialogType, OrderDeatilsBean bean) {
        this.dialogType = dialogType;
        this.mBean = bean;
        return this;
    }

    private InsuranceDialog create(int dialogType, MyInsuranceDetailsBean.ResultBean bean) {
        this.dialogType = dialogType;
        this.mBean1 = bean;
        return this;
    }

    /**
     * Sets only mBean, leaving mBean1 as it was.
     */
    private InsuranceDialog create(int dialogType, OrderDeatilsBean bean, Integer[] integers) {
        this.dialogType = dialogType;
        this.mBean = bean;
        this.integers = integers;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and binds the @ViewInject fields and the @Event
        // handler. This has to run before setDialogView, which uses those fields.
        View view = x.view().inject(this, inflater,
                container);
        setDialogView(dialogType, mBean, mBean1);
        return view;
    }

    private void setDialogView(int mType, OrderDeatilsBean mBean, MyInsuranceDetailsBean.ResultBean mBean1) {
        // All panels start hidden so that exactly one case can reveal its own.
        rlType1.setVisibility(View.GONE);
        rlType2.setVisibility(View.GONE);
        rlType3.setVisibility(View.GONE);
        String claimState = "";
        switch (mType) {
            case 1:
                setContentRule();
                Util.getInstance().showKeyBoard(getActivity(), et_reason);
                rlType1.setVisibility(View.VISIBLE);
                // Shows the premium and the maximum payout, taken from mBean when present and
                // otherwise from mBean1.
                txt_type1_1.setText("当前保费金额：" + (mBean != null ? mBean.getInsurance() : mBean1.getInsurance()) + "" + "元(最高赔付" + (mBean != null ? mBean.getMaxClaimAmount() : mBean1.getMaxclaimamount()) + "" + "元)");
                btnLeft.setText("确定退保");
                btnRight.setText("知道了");
                break;
            case 2:
                setContentRule();
                rlType2.setVisibility(View.VISIBLE);
                // "0" reads as in progress and "1" as passed. Any other value reads as not passed.
                // The value must not be null, since equals is called on it.
                claimState = mBean != null ? mBean.getClaimState() : mBean1.getClaimstate();
                String claimComment = mBean != null ? mBean.getClaimComment() : mBean1.getClaimcomment();
                String insurance = (mBean != null ? mBean.getInsurance() : mBean1.getInsurance()) + "";
                String claimAmount = (mBean != null ? mBean.getClaimAmount() : mBean1.getClaimamount()) + "";
                txt_type2_1.setText("申请时间：" + (mBean != null ? mBean.getClaimDate() : mBean1.getClaimdate()));
                txt_type2_2.setText("理赔结果：" + (claimState.equals("0") ? "申请理赔中" : claimState.equals("1") ? "理赔通过" : "理赔不通过"));
                // Only "2" shows the rejection reason. Another value other than "0" or "1" shows
                // the not-passed text but takes the else branch, so it shows the amounts instead.
                if (claimState.equals("2")) {//理赔拒绝
                    txt_end_hint.setText("如对审核结果不满意，可在保险有效时间内继续 申请，或联系客服！");
                    txt_type2_3.setVisibility(View.GONE);
                    txt_type2_4.setVisibility(View.GONE);
                    txt_type2_5.setVisibility(View.VISIBLE);
                    txt_type2_5.setText("原因：" + claimComment);
                } else {
                    txt_type2_3.setText("本次保费金额：" + insurance + "元");
                    txt_type2_4.setText("赔付金额：" + claimAmount + "元");
                    txt_end_hint.setText("（注：赔付金额根据封号时长的比例进行赔付，赔付金额将直接转入到提交的银行卡中）");
                }
                // If both beans are set, mBean1's state decides the button labels below, while the
                // texts above used mBean.
                if (mBean != null) {
                    claimState = mBean.getClaimState();
                }
                if (mBean1 != null) {
                    claimState = mBean1.getClaimstate();
                }
                // For "0" or "1", the left button acknowledges and the right button opens claim
                // details. For any other state, the left button applies again and the right button
                // acknowledges.
                btnLeft.setText(claimState.equals("0") || claimState.equals("1") ? "知道了" : "继续申请理赔");
                btnRight.setText(claimState.equals("0") || claimState.equals("1") ? "查看理赔详情" : "知道了");

                break;
            case 3:
                // Starts at the first option, which is highlighted. It changes only when an option is tapped.
                modifyPrice = integers[0];
                Util.getInstance().showKeyBoard(getActivity(), et_pay_ps);
                rlType3.setVisibility(View.VISIBLE);
                String insurance0 = (mBean != null ? mBean.getInsurance() : mBean1.getInsurance()) + "";
                String claimAmount0 = (mBean != null ? mBean.getMaxClaimAmount() : mBean1.getMaxclaimamount()) + "";
                txt_type3_1.setText("当前保费金额：" + insurance0 + "元(最高赔付" + claimAmount0 + "元)");
                recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                adapter = new InsuranceDialogChoiceAdapter(getContext());
                recyclerview.setAdapter(adapter);
                // The adapter reads the selected position from this state to highlight an option.
                // Position 0 matches modifyPrice above.
                state = new State<Integer>();
                state.setPos(0);
                adapter.setLists(Arrays.asList(integers), state);
                // A tap stores the value and position, then redraws the whole list so the
                // highlight moves.
                adapter.setItemClick(new MyClickListener<Integer>() {
                    @Override
                    public void onClick(Integer value, int pos) {
                        modifyPrice = value;
                        state.setPos(pos);
                        adapter.notifyDataSetChanged();
                    }
                });
                // Type 3 hides rl_bottom and shows the six-slot code row with its delete control
                // instead.
                rl_bottom.setVisibility(View.GONE);
                rcy_security.setVisibility(View.VISIBLE);
                ll_delete.setVisibility(View.VISIBLE);
                keyboardView. setOnNumberKeyboardListener(this);
                // The hint is shown only when the user's getNoDigitalPass() returns 1.
                txt_hint.setVisibility(Util.getUserInfoList().getNoDigitalPass() == 1 ? View.VISIBLE : View.GONE);
                setRcySecurityAdapter();
                // The number pad slides in 300 ms after the view is built.
                delayed();

                break;
        }
    }

    /**
     * Used by types 1 and 2. It hides the code row and centres the content with 100-pixel side
     * margins; these are raw pixels, not dp.
     */
    private void setContentRule() {
        rcy_security.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.setMargins(100, 0, 100, 0);
        ll_content.setLayoutParams(layoutParams);
    }

    /**
     * Six false flags in a six-column grid give one row of six empty slots.
     */
    private void setRcySecurityAdapter() {
        for (int i = 0; i < 6; i++) {
            booleans.add(false);
        }
        securityKeyAdapter = new SecurityKeyAdapter(getActivity());
        rcy_security.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        rcy_security.setAdapter(securityKeyAdapter);
        securityKeyAdapter.setLists(booleans, null);
    }

    /**
     * The no-argument Handler posts to the current thread's looper, which is the main thread here
     * because this is called from onCreateView.
     */
    private void delayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(true);
            }
        }, 300);
    }

    /**
     * For type 3 the pad is hidden first and the dismiss waits 300 ms so the slide-out can play.
     * dismissAllowingStateLoss does not throw if state has already been saved.
     */
    private void dismissDialog() {
        if (dialogType == 3) {
            showKeyboard(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                }
            }, 300);
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Showing starts the slide-in animation before making the view visible. Hiding attaches the
     * disappear animation and then sets the view to GONE.
     */
    private void showKeyboard(boolean isShow) {
        if (isShow) {
            TranslateAnimation animation = AnimationUtil.moveToViewLocation();
            keyboard_view.startAnimation(animation);
            keyboard_view.setVisibility(View.VISIBLE);
        } else {
            keyboard_view.setAnimation(AnimationUtil.disappearAnimationSet());
            keyboard_view.setVisibility(View.GONE);
        }
    }

    /**
     * xUtils routes clicks on these three ids here. ll_delete has no case, so tapping it only
     * dismisses. Every path ends in dismissDialog, except the early return for an empty type 1
     * reason.
     */
    @Event({R.id.btn_left, R.id.btn_right, R.id.ll_delete})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (listener != null) {
                    // With no reason entered, a toast is shown and the method returns before
                    // dismissDialog, so the dialog stays open.
                    if (dialogType == 1 && TextUtils.isEmpty(et_reason.getText())) {
                        ToastUtils.showShort("请输入退保原因");
                        return;
                    }
                    listener.btnClick(dialogType, 1, modifyPrice, dialogType == 1 ? et_reason.getText().toString().trim() : "");
                }
                break;
            case R.id.btn_right:
                rightClick();
                break;
        }
        dismissDialog();
    }

    /**
     * Called both by the right button and when the sixth digit is typed.
     */
    private void rightClick() {
        if (listener != null) {
            listener.btnClick(dialogType, 2, modifyPrice, dialogType == 3 ? inputStr : "");
        }
    }

    public InsuranceDialog setBtnOnclickListener(OnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Makes the window full screen with a transparent background, a 0.1 dim behind it, and cancel
     * on outside touch. onWindowAttributesChanged applies the edited params.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onNumberKey(int keyCode, String num) {
        // Key code -12 is treated as delete. It removes the last digit only if one exists and the
        // code row is showing, so "123" becomes "12".
        if (keyCode == -12) {//删除
            int length = inputStr.length() - 1;
            if (length >= 0 && rcy_security.isShown()) {
                inputStr = inputStr.substring(0, length);
                refrshRcySecurity(inputStr);
            }
        } else {//数字键
            // Digits after the sixth are ignored. When the sixth arrives, for example "12345" plus
            // "6", all slots fill, the code is sent through rightClick, and the dialog dismisses.
            if (inputStr.length() == 6) {
                return;
            } else {
                inputStr = inputStr + num;
                refrshRcySecurity(inputStr);
                if (inputStr.length() == 6) {
                    rightClick();
                    dismissDialog();
                }
            }
        }

    }

    /**
     * Marks the first length slots as filled. For example, "123" gives true, true, true, false,
     * false, false, and an empty string clears all six.
     */
    private void refrshRcySecurity(String mPassword) {
        if (mPassword.length() > 0) {
            for (int i = 0; i < booleans.size(); i++) {
                if (i < mPassword.length()) {
                    booleans.set(i, true);
                } else {
                    booleans.set(i, false);
                }
            }
        } else {
            for (int i = 0; i < booleans.size(); i++) {
                booleans.set(i, false);
            }
        }
        securityKeyAdapter.notifyDataSetChanged();
    }

}
