/*
 * Shows a full-screen red-envelope dialog whose layout, views and click handlers xUtils binds from
 * annotations. Tapping the open button hides the closed-envelope panels and, 200 ms later, reveals
 * the opened panel without dismissing. Tapping close passes the stored details text to
 * OnclickListener and dismisses. The back key is consumed, so the dialog leaves only through the
 * close handler or through code. Build it with create, then attach a listener with
 * setOnclickListener.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.AnimationUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 点红包打开
 */
@ContentView(R.layout.dialog_red_envelopes)
public class RedEnvelopesDialog extends DialogFragment {
    /**
     * These fields belong to each instance and are read back from the arguments bundle in onCreate.
     */
    private int mType = 0;
    private String mDetails = null;
    @ViewInject(R.id.rl_close_hb)
    RelativeLayout rl_close_hb;
    @ViewInject(R.id.rl_content1)
    RelativeLayout rl_content1;
    @ViewInject(R.id.rl_open_hb)
    RelativeLayout rl_open_hb;

    /**
     * Details and type go into the arguments, so onCreate restores them on a rebuilt dialog as
     * well.
     */
    public static RedEnvelopesDialog create(String details, int type) {
        RedEnvelopesDialog f = new RedEnvelopesDialog();
        Bundle args = new Bundle();
        args.putString("details", details);
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    public RedEnvelopesDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mDetails = args.getString("details");
            mType = args.getInt("type", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named by @ContentView, binds the @ViewInject fields and wires the
        // @Event method mOnlick.
        View contentView = x.view().inject(this, inflater, container);
        return contentView;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On API 21 and above, this flag lets the window draw the system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // A ColorDrawable with no color set is transparent, so only the layout's own content is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        //设置透明区域年度
        params.dimAmount = (float) 0.1;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int widthPixels = metric.widthPixels;
        // Width is set to the display width in pixels. Height keeps the MATCH_PARENT value set
        // just above.
        getDialog().getWindow().setLayout(widthPixels,
                getDialog().getWindow().getAttributes().height);
        // Returns true for every back-key event, down and up, so the back key never closes the
        // dialog. Other keys are left to the default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * The open branch swaps panels with exit and enter animations, with a 200 ms delay that gives
     * the exit animation time before the opened panel appears. The close branch hands mDetails,
     * which may be null, to the listener.
     */
    @Event({R.id.ll_close, R.id.tv_open_hb})
    private void mOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_hb:
                rl_close_hb.setVisibility(View.GONE);
                rl_content1.setVisibility(View.GONE);
                rl_close_hb.setAnimation(AnimationUtil.ExitAnimationSet());
                rl_content1.setAnimation(AnimationUtil.ExitAnimationSet());
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_open_hb.setVisibility(View.VISIBLE);
                        rl_open_hb.setAnimation(AnimationUtil.EnterScaleAnimation());
                    }
                }, 200);
                // Return skips the dismiss below, so the dialog stays up showing the opened
                // envelope.
                return;
            case R.id.ll_close:
                if (listener != null) {
                    listener.Onclick(mDetails);
                }
                break;
        }

        // dismissAllowingStateLoss does not throw if the host's state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Returns this for chaining. The listener is a plain field and is not in the arguments, so a
     * rebuilt dialog has no listener.
     */
    public RedEnvelopesDialog setOnclickListener(OnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public OnclickListener listener;

    public interface OnclickListener {
        public void Onclick(String conet);
    }

}
