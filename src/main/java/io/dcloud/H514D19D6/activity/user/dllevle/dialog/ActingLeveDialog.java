/*
 * Shows a modal card with a head image, a title text and one of two background styles picked from
 * a power level value. Callers build it through create, which stores the three strings in the
 * fragment arguments. onCreateView lets xUtils inflate the layout named in @ContentView, bind the
 * @ViewInject fields and hook the @Event handler, and then initviewd fills the views from those
 * arguments. onActivityCreated then resizes and dims the dialog window, and tapping the title
 * background closes it.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_acting_leve)
public class ActingLeveDialog extends DialogFragment {

    @ViewInject(R.id.iv_head)
    ImageView iv_head;//头像
    @ViewInject(R.id.tv_title)
    TextView tv_title;//称号
    @ViewInject(R.id.rl_bg)
    RelativeLayout rl_bg;//背景
    @ViewInject(R.id.tv_titlebg)
    TextView tv_titlebg;//称号背景
    String title;
    String img;
    String powerlevel;

    public interface RechargeOnclickListener{
        void Recharge(int position);
    }


    /**
     * The values go into a Bundle rather than into fields, so they are restored with the fragment;
     * initviewd reads them back under these exact keys.
     */
    public static ActingLeveDialog create(String title,String img,String powerlevel) {
        ActingLeveDialog fragment = new ActingLeveDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("img", img);
        args.putString("powerlevel", powerlevel);
        fragment.setArguments(args);
        return fragment;
    }

    public ActingLeveDialog() {
        // The style is set in the constructor so that it is already in place when the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views bound by @ViewInject are null until this inject call returns, so initviewd has to
        // run after it and not before.
        View view =x.view().inject(this,inflater,container);
        initviewd();
        return view;
    }

    /**
     * 初始化
     */
    private void initviewd() {
        // getArguments is null unless the fragment was made through create, and these reads would
        // then throw.
        title = getArguments().getString("title");
        img = getArguments().getString("img");
        powerlevel = getArguments().getString("powerlevel");
        // Only the exact string "2" selects the first background pair. Any other value, including
        // null, falls through to the else branch.
        if("2".equals(powerlevel)){
            rl_bg.setBackgroundResource(R.mipmap.acting_training_cr_ic1);
            tv_titlebg.setBackgroundResource(R.drawable.bg_acting_gary2);
        }else{
            rl_bg.setBackgroundResource(R.mipmap.acting_training_cr_ic2);
            tv_titlebg.setBackgroundResource(R.drawable.bg_acting_gary1);
        }
        // Concatenating with "" turns a null title into the visible text "null" instead of passing
        // null to setText.
        tv_title.setText(""+title);
        LoadLocalImageUtil.setUrlImg_Fragment(this, iv_head, img);
    }

    @Event({R.id.tv_titlebg})
    private void manclick(View v){
        switch (v.getId()) {
            case R.id.tv_titlebg://点击
                // Allowing state loss means a tap that comes after the host has saved its state
                // still dismisses the dialog instead of throwing.
                dismissAllowingStateLoss();
                break;
        }
    }


    //重新计算窗口尺寸
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        //去除dialog没有填充物的状态， dialog 背景不模糊全透明
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width =  WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        //背景变暗
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the edited attributes: the width spans the parent, the height follows the
        // content, and the area behind the dialog is dimmed by 0.6.
        getDialog().onWindowAttributesChanged(params);
        //外部可点击
        getDialog().setCanceledOnTouchOutside(true);
        // 响应返回键
        getDialog().setCancelable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
