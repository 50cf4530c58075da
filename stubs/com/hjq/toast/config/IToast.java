// Stand-in for Toaster's IToast (com.hjq.toast.config): one toast that ToastUtils fills and shows.
package com.hjq.toast.config;

public interface IToast {
    void setText(CharSequence text);

    /** android.widget.Toast.LENGTH_SHORT or LENGTH_LONG. */
    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void show();

    void cancel();
}
