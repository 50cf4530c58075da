/*
 * Wraps the com.hjq.toast library: each showShort, showShortCENTER and showLong variant first sets
 * the library's gravity and offset, then calls show, which forwards either the text or a string
 * resource. Because gravity is set on the library before every toast, each toast's position comes
 * from the setter called just before it. showPermissonExplain only inflates a view and fills its
 * texts.
 */
package io.dcloud.H514D19D6.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;

/**
 * 吐司工具类
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Every overload ends here, and only content (or resId when content is null) reaches the
     * toast library; type and gravity take no part.
     */
    @SuppressLint("ShowToast")
    public static void show(int type, String content, int resId, int gravity) {
        // The resource id is used only when content is null and the id is non-zero; null content
        // with id 0 passes null on to the library.
        if (content == null && resId != 0) {
            com.hjq.toast.ToastUtils.show(resId);
            return;
        }
        com.hjq.toast.ToastUtils.show(content);
    }

    public static void showShort(int resId) {
        // Bottom of the screen, raised 150 px from the edge; the same placement is used by
        // showShort(String) and showLong.
        com.hjq.toast.ToastUtils.setGravity(Gravity.BOTTOM, 0, 150);
        show(0, null, resId, Gravity.BOTTOM);
    }

    public static void showShort(String content) {
        com.hjq.toast.ToastUtils.setGravity(Gravity.BOTTOM, 0, 150);
        show(0, content, 0, Gravity.BOTTOM);
    }

    /**
     * 居中显示toast
     */
    public static void showShortCENTER(String content) {
        // Uses the library's default offsets for CENTER, unlike the overload below, which takes
        // explicit ones.
        com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER);
        show(0, content, 0, Gravity.CENTER);
    }

    /**
     * 设置偏移量后居中显示toast
     */
    public static void showShortCENTER(String content, int xOffset, int yOffset) {
        com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER, xOffset, yOffset);
        show(0, content, 0, Gravity.CENTER);
    }

    public static void showLong(String content) {
        com.hjq.toast.ToastUtils.setGravity(Gravity.BOTTOM, 0, 150);
        show(1, content, 0, Gravity.BOTTOM);
    }

    /**
     * Inflates permisson_explain_dialog, fills both TextViews with fixed strings and gives the
     * view MATCH_PARENT by WRAP_CONTENT params; the screen width is read but not kept, and nothing
     * here attaches the view to a window.
     */
    public static void showPermissonExplain(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.permisson_explain_dialog, null);
        TextView permisName = contentView.findViewById(R.id.permis_name);
        TextView permisContent = contentView.findViewById(R.id.permis_content);
        permisName.setText("相机阿斯洛伐克和");
        permisContent.setText("爱上咖啡哈萨克还发了开始发阿凉开水发拉喀什后方可拉屎还发了开始还发了开始了客服还是老客服号阿斯利康非好");
        // 获取屏幕宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
