// Stand-in for Toaster's ToastStrategy (com.hjq.toast.ToastStrategy): makes the IToast each
// ToastUtils.show uses; subclasses may adjust it after calling super.createToast.
package com.hjq.toast;

import android.app.Application;

import com.hjq.toast.config.IToast;

public class ToastStrategy {

    public IToast createToast(Application application) {
        return new CustomToast(application);
    }
}
