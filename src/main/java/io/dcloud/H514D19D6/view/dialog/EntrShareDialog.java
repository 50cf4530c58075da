/*
 * Full-screen image popup for one promotional entry, built like AdvDialog. bliud stores the
 * activity and entry and setclick stores the callback, and both should come before showing. The
 * image is loaded from the entry's URL through LoadLocalImageUtil, and a tap on it passes the
 * entry to the callback and then closes. The window fills the screen over a light dim and ignores
 * outside taps. The close control logs an analytics event before dismissing.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.entity.StartAdInfo;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.entrshare_dialog)
public class EntrShareDialog extends BaseDialogFragment {
    @ViewInject(R.id.iv_content)
    ImageView iv_content;
    private Activity mContext;
    private StartAdInfo.ResultDTO bean;
    private OnclickListener listener;
    private AddPresenters addPresemter;

    public EntrShareDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    public EntrShareDialog bliud(Activity context, StartAdInfo.ResultDTO b) {
        return create(context, b);
    }

    /**
     * The values are held in plain fields, so after framework recreation bean is null and no image
     * or tap handler is set.
     */
    private EntrShareDialog create(Activity context, StartAdInfo.ResultDTO b) {
        mContext=context;
        bean = b;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        if (bean != null) {
            LoadLocalImageUtil.setUrlImg_Activity(mContext,iv_content,bean.getImgUrl());
            iv_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The callback runs before dismissal, while the dialog is still attached.
                    listener.click(bean);

                    dismissAllowingStateLoss();
                }
            });
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        // An empty ColorDrawable replaces the theme's window background.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The y offset is the full screen height in pixels, and with MATCH_PARENT on both axes the
        // window covers the screen.
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        // Outside taps do nothing, so only the close control or the image tap ends the dialog.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Event(R.id.ll_close)
    private void MyOnclick(View view) {
        switch (view.getId()){
            case R.id.ll_close:
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_335");
                break;
        }
        // dismiss commits normally, so closing after the host has saved its state raises
        // IllegalStateException. AdvDialog uses dismissAllowingStateLoss at this point.
        dismiss();
    }

    public interface OnclickListener {
        void click(StartAdInfo.ResultDTO dto);
    }

    /**
     * Returns this so the call can chain after bliud.
     */
    public EntrShareDialog setclick(OnclickListener l) {
        listener = l;
        return this;
    }
}
