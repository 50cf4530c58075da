/*
 * Shows a full-width tip dialog whose title, message, hint and two button labels come from a
 * TipsEntity passed to create before showing. In onCreateView, xUtils inflates the layout and
 * binds the annotated TextViews; the entity then fills them and colours each listed keyword in the
 * message and the hint. The back key is consumed. Every click on the bound views dismisses the
 * dialog, and only tv_close reports back through TipOnclickListener.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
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
import io.dcloud.H514D19D6.entity.TipsEntity;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_tips)
public class TipsDialog extends BaseDialogFragment {
    private static int mType = -1;
    private static String mNums = "-1";
    public TipOnclickListener listener;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.tv_cancle)
    TextView tv_cancle;
    @ViewInject(R.id.tv_close)
    TextView tv_close;
    private TipsEntity tipsEntity;

    /**
     * Must be called before the dialog is shown. A dialog recreated by the system has no entity
     * and closes itself in onCreateView.
     */
    public TipsDialog create(TipsEntity tipsEntity) {
        this.tipsEntity = tipsEntity;
        return this;
    }

    public TipsDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject must run before any @ViewInject field is used. It inflates R.layout.dialog_tips
        // from the @ContentView annotation and wires the @Event click handler below.
        View view = x.view().inject(this, inflater, container);
        if (tipsEntity == null) {
            dismissAllowingStateLoss();
            return view;
        }
        title.setText(tipsEntity.getTitle());
        tv_cancle.setText(tipsEntity.getCancel());
        tv_close.setText(tipsEntity.getDefine());
        tv_content.setText(tipsEntity.getContent());
        tv_hint.setText(tipsEntity.getHint());
        // An empty or null cancel label hides the cancel button. A cancel text of "", for example,
        // leaves only the define button.
        if (TextUtils.isEmpty(tipsEntity.getCancel())) {
            tv_cancle.setVisibility(View.GONE);
        }else{
            tv_cancle.setVisibility(View.VISIBLE);
        }
        // Colours each cKey string inside the message with keyColor through Util.setTextColor. An
        // empty list leaves the message in its default colour.
        if (tipsEntity.getcKey().size() > 0) {
            for (String ckey : tipsEntity.getcKey()) {
                LogUtil.e("ckey:"+ckey);
                Util.setTextColor(tv_content,ckey,tipsEntity.getKeyColor());
            }
        }

        // Does the same for the hint text, using the hKey list and hintColor.
        if (tipsEntity.gethKey().size() > 0) {
            for (String hkey : tipsEntity.gethKey()) {
                LogUtil.e("hkey:"+hkey);
                Util.setTextColor(tv_hint,hkey,tipsEntity.getHintColor());
            }
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){//设置Dialog全屏
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // An empty ColorDrawable replaces the theme's window background, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sets the window width to the display width in pixels and keeps the height already set in
        // the window attributes.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes the back key, so back cannot close the dialog. Every
                // other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * item and tv_cancle only close the dialog. tv_close first calls Tip with an empty string.
     * Every path ends in dismissAllowingStateLoss.
     */
    @Event(value = {R.id.tv_close, R.id.tv_cancle, R.id.item})
    private void questionOnlick(View v) {
        switch (v.getId()) {
            case R.id.item:
            case R.id.tv_cancle:

                break;
            case R.id.tv_close:
                if (listener != null) listener.Tip("");
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns this so it can be chained with create.
     */
    public TipsDialog setTipOnclickListener(TipOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface TipOnclickListener {
        void Tip(String id);
    }
}
