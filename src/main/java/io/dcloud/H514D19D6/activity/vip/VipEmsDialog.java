/*
 * A dialog showing the user's SMS reminder details: remaining message count, the masked bound
 * mobile number, the expiry date and an on/off switch icon. The caller sets it up with bliud,
 * which stores the activity and data, and with setclick, which gives it the listener. onCreateView
 * then fills the text from that data. A tap on the switch does not change anything itself: it
 * hands the wanted state to the listener, and the caller can pass updated data to setBtnSwtich to
 * redraw the icon. The window is widened to fill the screen and dims what lies behind it.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.VipEmsEntity;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_vip_ems)
public class VipEmsDialog extends BaseDialogFragment {
    private Activity mContext;
    private VipEmsEntity.ResultBean bean;
    @ViewInject(R.id.iv_switch)
    ImageView iv_switch;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    private OnclickListener listener;
    public VipEmsDialog(){
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * Must be called before the dialog is shown, because onCreateView reads the bean only once,
     * when the view is built.
     */
    public VipEmsDialog bliud(Activity mContext,VipEmsEntity.ResultBean bean){
        return  create(mContext,bean);
    }
    private VipEmsDialog create(Activity mContext, VipEmsEntity.ResultBean bean){
        this.mContext=mContext;
        this.bean=bean;
        return  this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // With no bean, the switch icon and the text keep whatever the layout gives them.
        if (bean!=null){
            setBtnSwtich(bean);
            String str="剩余短信数量："+bean.getVipSmsCount()+"条\n";
            String bindMobile="短信接收号码："+Util.setMoblie(Util.getBindMobile())+"\n";
            String txt_end="到期时间："+TimeUtil.getVipEnd(bean.getVipSmsEndDate());
            tv_content.setText(str+bindMobile+txt_end);
        }

        return view;
    }

    /**
     * Depends on iv_switch having been injected, so it only works once onCreateView has run. It
     * also replaces the stored bean, so the next switch tap uses the new state.
     */
    public void setBtnSwtich(VipEmsEntity.ResultBean bean){
        this.bean=bean;
        // A VipOnOff of 1 shows the open switch, and any other value shows the closed one.
        iv_switch.setImageResource(bean.getVipOnOff()==1?R.mipmap.icon_switch_open:R.mipmap.icon_switch_close);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        // y is pushed down by the full screen height.
        windowParams.y = getResources().getDisplayMetrics().heightPixels;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.dimAmount = 0.1f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 该Flag可以灰度化背景窗口
        getDialog().onWindowAttributesChanged(windowParams);
        getDialog().setCanceledOnTouchOutside(true);//让外部可点击，点击即关弹窗
    }

    @Event({R.id.tv_close,R.id.ll_content,R.id.iv_switch})
    private void MyOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
            // Tapping the content area closes the dialog just as the close button does.
            case R.id.ll_content:
                dismiss();
                break;
            case R.id.iv_switch:
                // The listener gets the opposite of the current state: VipOnOff 1 gives click(0),
                // and any other value gives click(1). setclick must have been called first.
                int showText =bean.getVipOnOff()==1?0:1;
                listener.click(showText);
                break;
        }
    }


    public  VipEmsDialog setclick(OnclickListener listener){
        this.listener=listener;
        return  this;
    }

    public interface OnclickListener {
        void click(int i);
    }
}
