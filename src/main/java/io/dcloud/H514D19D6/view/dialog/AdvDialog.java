/*
 * Shows a full-screen image popup for a single ad entry. The caller first passes the activity and
 * entry through bliud, then the tap callback through setclick, and only then shows the dialog.
 * onCreateView injects the layout, loads the entry's image URL into the image view, and wires a
 * tap on it to hand the entry to the callback and close. onActivityCreated makes the window fill
 * the screen over a light dim, and the close control logs an analytics event before dismissing.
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
import io.dcloud.H514D19D6.entity.StartAdInfo;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.adv_dialog)
public class AdvDialog extends BaseDialogFragment {
    @ViewInject(R.id.iv_content)
    ImageView iv_content;
    private Activity mContext;
    private StartAdInfo.ResultDTO bean;
    private OnclickListener listener;

    public AdvDialog() {
        // The framework uses this no-argument constructor when it recreates the fragment, so the
        // style set here applies to every instance.
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    public AdvDialog bliud(Activity context, StartAdInfo.ResultDTO b) {
        return create(context, b);
    }

    /**
     * The entry is kept in plain fields rather than in the arguments Bundle. A dialog rebuilt by
     * the framework therefore comes back with bean null and shows no image or tap handler.
     */
    private AdvDialog create(Activity context, StartAdInfo.ResultDTO b) {
        mContext=context;
        bean = b;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        if (bean != null) {
            ImageLoaderUtil.loadImage(mContext,bean.getImgUrl(), iv_content);
            iv_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The callback runs first and the dialog closes after it, so the receiver gets
                    // the entry before dismissal.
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
        // An empty ColorDrawable replaces the theme's window background, so only the layout's own
        // content and the dim show.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The y offset is the full screen height in pixels. Width and height are MATCH_PARENT, so
        // the window covers the screen, and the 0.1 dim leaves the activity behind faintly
        // visible.
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        // Outside taps are ignored, so only the close control or a tap on the image ends the
        // dialog.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Event(R.id.ll_close)
    private void MyOnclick(View view) {
        switch (view.getId()){
            // ll_close is the only bound id, so the event is always logged.
            // dismissAllowingStateLoss avoids an exception if the host has already saved its
            // state.
            case R.id.ll_close:
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_335");
                break;
        }
        dismissAllowingStateLoss();
    }

    public interface OnclickListener {
        void click(StartAdInfo.ResultDTO dto);
    }

    public AdvDialog setclick(OnclickListener l) {
        listener = l;
        return this;
    }
}
