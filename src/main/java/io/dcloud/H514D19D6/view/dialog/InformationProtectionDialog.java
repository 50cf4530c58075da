/*
 * Shows a full-screen privacy consent dialog with two pages in one layout: the statement, and a
 * notice shown after 不同意. tv_disagree flips between the pages. tv_agreen closes the dialog,
 * reporting true from the statement page and false from the notice page through which. Bracketed
 * agreement titles found in the two texts become tappable and open BaseWebActivity with a WebBean.
 * Outside touches and back are ignored, so only the buttons close it. create makes a fresh dialog,
 * and getInstance returns a shared one.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_i_p)
public class InformationProtectionDialog extends BaseDialogFragment {

    @ViewInject(R.id.tv_content)
    MyTextView content;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.tv_disagree_content)
    MyTextView tv_disagree_content;
    @ViewInject(R.id.tv_agreen)
    TextView tv_agreen;
    @ViewInject(R.id.tv_disagree)
    TextView tv_disagree;
    Activity activity;
    /**
     * Holds the activity until onDestroy sets it back to null.
     */
    public InformationProtectionDialog setAc(Activity activity){
        this.activity = activity;
        return this;
    }
    /**
     * With no listener the answer is dropped, though the dialog still closes.
     */
    private void which(boolean which) {
        if (mChooseListener != null)
            mChooseListener.click(which);
    }

    public InformationProtectionDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    private ChooseClickListener mChooseListener;


    public InformationProtectionDialog() {
        setStyle(STYLE_NO_TITLE,R.style.DiaScaleAnimationTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = x.view().inject(this,inflater,container);
        // Each new view starts on the statement page, even when the shared instance is shown
        // again.
        showDisagree = false;
        txtInsetData(content);
        txtInsetData(tv_disagree_content);
        return v;
    }
    /**
     * Scans the text the layout put into the view for the three bracketed titles and registers a
     * KeyBean for each one found. For example, a text naming 《用户协议》 and 《隐私政策》 gets keys typed
     * type1 and type2, which txtOnlick later reads through getHide_content.
     */
    private void txtInsetData(MyTextView textView){
        ArrayList<KeyBean> keyBeans = new ArrayList<>();
        String strings = textView.getText().toString();
        if (!TextUtils.isEmpty(strings)){
            if (strings.contains("《用户协议》"))keyBeans.add(new KeyBean("","type1","《用户协议》"));
            if (strings.contains("《隐私政策》"))keyBeans.add(new KeyBean("","type2","《隐私政策》"));
            if (strings.contains("《个推隐私政策》"))keyBeans.add(new KeyBean("","type3","《个推隐私政策》"));
        }
        // A text containing none of the titles is left as it is.
        if (keyBeans.size()>0)
        textView.insertData(strings,"",keyBeans,txtOnlick);
    }
    /**
     * Routes a tapped title by its type: type1 and type3 open fixed web addresses, type2 opens
     * Constants.Privacy, and any other type does nothing.
     */
    private MyTextView.OnClick txtOnlick = new MyTextView.OnClick() {
        @Override
        public void OnClick(int position, KeyBean keyBean) {
            if (keyBean.getHide_content().equals("type1")){
                startActivity(new Intent(getActivity(),BaseWebActivity.class)
                        .putExtra("bean",new WebBean("用户协议", "https://m.app.example/page/userAgreement.html?AppID=android")));
            }
            else if (keyBean.getHide_content().equals("type2")){
                startActivity(new Intent(getActivity(),BaseWebActivity.class)
                        .putExtra("bean",new WebBean("隐私政策", Constants.Privacy)));
            }
            else if (keyBean.getHide_content().equals("type3")){
                startActivity(new Intent(getActivity(),BaseWebActivity.class)
                        .putExtra("bean",new WebBean("个推隐私政策", "http://docs.getui.com/privacy")));
            }
        }
    };
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        /**
         * 初始化Dialog的宽高及属性
         */
        Window window = getDialog().getWindow();
        // Same transparent full-screen setup with 0.1 dim, but outside touches do not cancel, so
        // an answer must come from the buttons.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags|= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels,getDialog().getWindow().getAttributes().height);
        // 点击扩充区域回退键无效
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming back means this dialog cannot be left without pressing a button.
                if (keyCode == event.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 是否显示不同意页面
     */
    private boolean showDisagree;
    /**
     * Switches to the notice page: shows the second text, hides the statement, and relabels the
     * buttons as 返回 and 使用基本功能.
     */
    private void disgreePrivacy() {
        showDisagree = true;
        tv_disagree_content.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        title.setText("温馨提示");
        tv_disagree.setText("返回");
        tv_agreen.setText("使用基本功能");
    }
    /**
     * Exact reverse of disgreePrivacy, restoring the statement page, its title and its labels.
     */
    private void backOriginalPage() {
        showDisagree = false;
        tv_disagree_content.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        title.setText("隐私声明");
        tv_disagree.setText("不同意");
        tv_agreen.setText("同意");
    }
    @Event(value = {R.id.tv_disagree,R.id.tv_agreen}
            , type = View.OnClickListener.class)
    private void questionOnlick(View view) {
        int id = view.getId();

        // tv_disagree never closes the dialog; it only flips between the two pages.
        if (id == R.id.tv_disagree) {
            if (showDisagree){
                backOriginalPage();
            }else{
                disgreePrivacy();
            }
        }
        else if (id == R.id.tv_agreen) {
            // Agreeing on the statement page reports true; the same button on the notice page
            // reports false, meaning consent was declined.
            if (showDisagree){
                which(false);
            }else{
                which(true);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Dropping both references keeps a destroyed instance, including the shared one, from holding
     * on to the activity or listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
        mChooseListener = null;
    }

    /**
     * Always returns the same instance. Its listener and activity are let go when it is
     * destroyed, so set them again before each showing.
     */
    public static InformationProtectionDialog getInstance() {
        return InformationProtectionDialogHolder.INSTANCE;
    }

    /**
     * Returns a separate dialog on each call, independent of the one getInstance hands out.
     */
    public static InformationProtectionDialog create() {
        return new InformationProtectionDialog();
    }

    public interface ChooseClickListener {
        /* which 是否同意 */
        void click(boolean which);

    }

    /**
     * INSTANCE is built when the holder class is first used, which getInstance triggers, and the
     * JVM runs that initialization only once.
     */
    public static class InformationProtectionDialogHolder {
        public static final InformationProtectionDialog INSTANCE = new InformationProtectionDialog();
    }
}
