/*
 * Carries VIP-related selection state as one Serializable object. It holds the user info, up to
 * three card settings (month, week, season), the chosen card position and coupon type, and two
 * flags. The card fields start as null and the flags as false until set. For serialization to
 * succeed, UserInfoListBean and VipSetingEntity.ResultDTO must be Serializable too.
 */
package io.dcloud.H514D19D6.activity.user.account.bean;

import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;

import java.io.Serializable;

public class VipTransmitEntity implements Serializable {

    //用户信息
    private UserInfoListBean userInfoListBean;
    //月卡
    private VipSetingEntity.ResultDTO monthVip = null;
    //周卡
    private VipSetingEntity.ResultDTO weekVip = null;
    //季卡
    private VipSetingEntity.ResultDTO seasonVip = null;
    //选中的卡号
    private int checkPos;
    //选中的卡券类型
    private int checkCouponType;
    //是否打开会员界面
    private boolean openVip;
    //是否点击了会员卡
    private boolean checkVip;


    /**
     * A plain getter and setter pair with no side effects, and the same holds for openVip.
     */
    public boolean isCheckVip() {
        return checkVip;
    }

    public void setCheckVip(boolean checkVip) {
        this.checkVip = checkVip;
    }

    public boolean isOpenVip() {
        return openVip;
    }

    public void setOpenVip(boolean openVip) {
        this.openVip = openVip;
    }

    public int getCheckCouponType() {
        return checkCouponType;
    }

    public void setCheckCouponType(int checkCouponType) {
        this.checkCouponType = checkCouponType;
    }

    public VipSetingEntity.ResultDTO getSeasonVip() {
        return seasonVip;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public VipSetingEntity.ResultDTO getMonthVip() {
        return monthVip;
    }

    public VipSetingEntity.ResultDTO getWeekVip() {
        return weekVip;
    }

    public void setMonthVip(VipSetingEntity.ResultDTO monthVip) {
        this.monthVip = monthVip;
    }

    public void setWeekVip(VipSetingEntity.ResultDTO weekVip) {
        this.weekVip = weekVip;
    }

    public void setSeasonVip(VipSetingEntity.ResultDTO seasonVip) {
        this.seasonVip = seasonVip;
    }

    public UserInfoListBean getUserInfoListBean() {
        return userInfoListBean;
    }

    public void setUserInfoListBean(UserInfoListBean userInfoListBean) {
        this.userInfoListBean = userInfoListBean;
    }
}
