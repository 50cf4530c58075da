/*
 * Defines the int values allowed for a click type, one for cancel and one for confirm; lint checks
 * callers against them.
 */
package io.dcloud.H514D19D6.view.newdialog;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {DialogType.CLICK_TYPE_CANCEL,
        DialogType.CLICK_TYPE_CONFIRM,})
@Retention(RetentionPolicy.SOURCE)
public @interface DialogType {
    /**
     * 点击取消
     */
    int CLICK_TYPE_CANCEL = 2024001;

    /**
     * 点击确认
     */
    int CLICK_TYPE_CONFIRM = 2024002;
}
