/*
 * Shows a share sheet at the bottom of the screen, reports which share target was tapped to a
 * ChooseClickListener supplied by the caller, and then dismisses itself. A static factory sets the
 * static type and showDt values before the fragment builds its view. onCreateView reads those
 * values to hide the image option for type 5 and to show ll_platform2 only when showDt is 1. A
 * click maps a view id to a number and passes it through which. which also stores the number in
 * checkPos, so a later permission result can replay the same choice.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.Intent;
import io.dcloud.H514D19D6.activity.PermissionsActivity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.simple.eventbus.EventBus;

public class ShareDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Static, so the latest create call sets this value for every instance, including one already
     * built. It takes effect only when a view is next created.
     */
    private static int mType = 1;
    private static int isshowdt = 0;
    private RelativeLayout item;
    private Util util;
    private PermissionsChecker mPermissionsChecker;
    final String PERMISSION_GET_INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS";
    static final String[] PERMISSIONS = new String[]{
            "com.android.permission.GET_INSTALLED_APPS"
    };

    public ShareDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }


    /**
     * Resets the second-row flag to 0, so a dialog built here hides ll_platform2 even after an
     * earlier create(type, 1).
     */
    public static ShareDialog create(int type) {
        ShareDialog share = new ShareDialog();
        mType = type;
        isshowdt=0;
        return share;
    }
    public static ShareDialog create(int type,int showDt) {
        ShareDialog share = new ShareDialog();
        mType = type;
        isshowdt=showDt;
        return share;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        util = Util.getInstance();
        mPermissionsChecker = new PermissionsChecker(getContext());
        item = view.findViewById(R.id.item);
        TextView tv_title = view.findViewById(R.id.tv_title);
        LinearLayout ll_platform2 = view.findViewById(R.id.ll_platform2);
        // For type 5 rl_image is removed, so choice 3 cannot be picked.
        if (mType == 5) {
            view.findViewById(R.id.rl_image).setVisibility(View.GONE);
        }
        if (isshowdt == 1) {
            ll_platform2.setVisibility(View.VISIBLE);
        } else {
            ll_platform2.setVisibility(View.GONE);
        }
        view.findViewById(R.id.rl_qq).setOnClickListener(this);
        view.findViewById(R.id.rl_wx).setOnClickListener(this);
        view.findViewById(R.id.item).setOnClickListener(this);
        view.findViewById(R.id.rl_copy).setOnClickListener(this);
        view.findViewById(R.id.rl_image).setOnClickListener(this);
        view.findViewById(R.id.rl_41).setOnClickListener(this);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // Holds the display height in pixels, not the width, and uses it as the window's vertical
        // offset. On a 2340-pixel-high screen, for example, params.y becomes 2340.
        int totalDisplayWidth = getResources().getDisplayMetrics().heightPixels;
        params.y = totalDisplayWidth;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {

        // item posts an empty string on the "shareDialogDismiss" EventBus tag and closes without
        // telling the listener. rl_41 sends 101 straight to the listener. The other ids go through
        // which with 0 to 4.
        switch (v.getId()) {
            case R.id.item:
                EventBus.getDefault().post("", "shareDialogDismiss");
                ShareDialog.this.dismiss();
                break;
            case R.id.tv_title:
                which(0);
                break;
            case R.id.rl_wx:
                which(1);
                break;
            case R.id.rl_qq:
                which(2);
                break;
            case R.id.rl_image:
                which(3);
                break;
            case R.id.rl_copy:
                // Only the copy option logs an analytics event before it reports 4.
                MobclickAgent.onEvent(MyApplication.getInstance(),"share_copy_lianjie");
                which(4);
                break;
            case R.id.rl_41:
                if (mChooseListener != null) mChooseListener.click(101);
                ShareDialog.this.dismiss();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 replays the choice stored in checkPos once PermissionsActivity reports a
        // grant. Any other request code is ignored.
        if (requestCode == 0) {
            if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                //成功
                which(checkPos);
            } else {
                ToastUtils.showShort("获取权限失败");
            }
        }
    }

    /**
     * Holds the last number passed to which and starts at 0. onActivityResult reads it back.
     */
    int checkPos = 0;

    /**
     * Stores the choice, tells the listener if one is set, then dismisses. With no listener, a tap
     * only closes the dialog.
     */
    private void which(int checkPos) {
        this.checkPos = checkPos;
        if (checkPos == 1 || checkPos == 2) {
            try {
                int targetSdkVersion = Build.VERSION.SDK_INT;
            } catch (Exception e) {
                if (e != null) e.printStackTrace();
            }

        }
        if (mChooseListener != null) mChooseListener.click(checkPos);
        ShareDialog.this.dismiss();
    }

    /**
     * Returns this so it can be chained after create. A listener that is never set means every
     * choice except item only dismisses the dialog.
     */
    public ShareDialog setmChooseListener(ChooseClickListener chooseListener) {
        this.mChooseListener = chooseListener;
        return this;
    }

    private ChooseClickListener mChooseListener;

    public interface ChooseClickListener {
        void click(int num);
    }
}
