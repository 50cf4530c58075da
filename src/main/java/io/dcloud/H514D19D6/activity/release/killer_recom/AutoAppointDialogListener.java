/*
 * Handles the two buttons of a hint dialog opened from KillerRecommendAc. Confirm sets the
 * activity's AutoAppoint to 2, calls rqswitchStutas and stores the value in default preferences.
 * Cancel does nothing.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom;

import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

class AutoAppointDialogListener implements MyDialogHint.MyDialogHintOnclickListener {
    final KillerRecommendAc recommendAc;

    AutoAppointDialogListener(KillerRecommendAc recommendAc) {
        this.recommendAc = recommendAc;
    }

    @Override
    public void dialogconfirm(int code, Object str) {
        recommendAc.AutoAppoint = 2;
        recommendAc.rqswitchStutas();
        // This reads the field after rqswitchStutas has run, so any change that call makes to
        // AutoAppoint is the value that gets stored.
        SPHelper.putDefaultInt(recommendAc, Constants.AutoAppoint,
                recommendAc.AutoAppoint);
    }

    @Override
    public void dialogCancel(int code, Object str) {
    }
}
