/*
 * Serializable holder for one int result code of a dialog, read and written through its getter and
 * setter.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

import java.io.Serializable;

public class DialogResultEntity implements Serializable {
    private int ResultCode;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }
}
