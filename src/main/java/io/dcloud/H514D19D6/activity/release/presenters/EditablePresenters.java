/*
 * Collects what a ReleaseScreenPopup needs for zone and server selection and then shows it.
 * Chained setters store the popup, zone list and three selected positions. showAreaScreenPop needs
 * the popup to be set; it dismisses any instance that is already attached. It then posts a task
 * through x.task() that loads the data into the popup and shows it under the tag "area".
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;

import java.util.List;

import org.xutils.x;

public class EditablePresenters {

    private ReleaseScreenPopup screenPopup;

    private FragmentTransaction transaction;


    private String GameID = "";
    private List<GameZoneServerListBean.ZoneListBean> areaList;
    private int areaPos1 = 0;
    private int areaPos2 = 0;
    /**
     * The third position starts at -1 while the first two start at 0; all three go unchanged to
     * setAreaScreenData.
     */
    private int areaPos3 = -1;

    /**
     * Each call returns a new instance with positions 0, 0 and -1.
     */
    public static EditablePresenters bulid() {
        return new EditablePresenters();
    }


    public EditablePresenters setScreenPopup(ReleaseScreenPopup screenPopup) {
        this.screenPopup = screenPopup;
        return this;
    }
    public EditablePresenters setFrTransaction(FragmentTransaction transaction) {
        this.transaction = transaction;
        return this;
    }



    public EditablePresenters setAreaList(List<GameZoneServerListBean.ZoneListBean> areaList) {
        this.areaList = areaList;
        return this;
    }

    public EditablePresenters setAreaPos(int areaPos1, int areaPos2, int areaPos3) {
        this.areaPos1 = areaPos1;
        this.areaPos2 = areaPos2;
        this.areaPos3 = areaPos3;
        return this;
    }



    //区服
    public void showAreaScreenPop(ReleaseScreenPopup.MyAreaClickListener listener, String gameName, FragmentManager fragmentManager) {

        // The popup is one DialogFragment instance, so it is dismissed first if it is still
        // attached, visible or being removed.
        if (screenPopup.isAdded() || screenPopup.isVisible() || screenPopup.isRemoving()) {

            screenPopup.dismissAllowingStateLoss();

        }

        screenPopup.setAreaOnClick(listener);
        // Setting the data and showing the popup run in the posted task, after this method has
        // returned.
        x.task().post(() -> {
            screenPopup.setAreaScreenData(GameID, areaList, areaPos1, areaPos2, areaPos3, gameName, -1, -1, -1, null, "", -1);

            screenPopup.show(fragmentManager, "area");
        });



    }

}
