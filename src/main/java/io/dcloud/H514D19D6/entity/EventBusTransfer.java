/*
 * Event object posted through EventBus. An outer EventBusTransfer carries a TAG that tells
 * receivers which event it is, an isAddDB flag and an optional EventBusTransmitEntity payload.
 * Every setter on both classes returns this, so an event is built in one chain, for example new
 * EventBusTransfer().setTAG(t).setEntity(EventBusTransmitEntity.bulid().setParamStr(s)). Receivers
 * read the getters for the fields the sender set; fields the sender left alone keep their
 * defaults.
 */
package io.dcloud.H514D19D6.entity;

import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTransferEntity;

import java.io.Serializable;
import java.util.List;

//EventBus对象
public class EventBusTransfer implements Serializable {

    private String TAG = ""; // 用于区分具体的Event

    private EventBusTransmitEntity entity;

    /**
     * Starts as false; only setAddDB changes it.
     */
    private boolean isAddDB = false;

    public EventBusTransfer setAddDB(boolean addDB) {
        isAddDB = addDB;
        return this;
    }

    public EventBusTransfer setEntity(EventBusTransmitEntity entity) {
        this.entity = entity;
        return this;
    }

    public EventBusTransfer setTAG(String TAG) {
        this.TAG = TAG;
        return this;
    }

    public boolean isAddDB() {
        return isAddDB;
    }

    public EventBusTransmitEntity getEntity() {
        return entity;
    }

    public String getTAG() {
        return TAG;
    }

    //EvntBus回调实体
    public static class EventBusTransmitEntity implements Serializable{
        // NoticeTag
        private String noticeTag = "";
        // 携带字符串参数
        private String paramStr = "";
        // 携带Boolean参数
        private boolean paramBoolean;
        // 携带int参数
        private int paramInterger;
        // 携带List<String>参数
        private List<String> paramListStr;
        // 携带筛选结果参数
        private ScreenResultEntity screenResultEntity;


        /**
         * Does the same as the no-arg constructor and starts a chain. In a fresh entity noticeTag
         * and paramStr are empty strings, paramBoolean is false, paramInterger is 0, and the
         * object and list fields are null.
         */
        public static EventBusTransmitEntity bulid() {
            return new EventBusTransmitEntity();
        }

        /**
         * Like every object field in this payload, its type must itself be Serializable for Java
         * serialization of the whole event to succeed while the field is non-null.
         */
        private ScreenTransferEntity transferEntity;

        public ScreenTransferEntity getTransferEntity() {
            return transferEntity;
        }

        public EventBusTransmitEntity setTransferEntity(ScreenTransferEntity transferEntity) {
            this.transferEntity = transferEntity;
            return this;
        }

        public String getNoticeTag() {
            return noticeTag;
        }

        public EventBusTransmitEntity setNoticeTag(String noticeTag) {
            this.noticeTag = noticeTag;
            return this;
        }

        public String getParamStr() {
            return paramStr;
        }

        public EventBusTransmitEntity setParamStr(String paramStr) {
            this.paramStr = paramStr;
            return this;
        }

        public boolean isParamBoolean() {
            return paramBoolean;
        }

        public EventBusTransmitEntity setParamBoolean(boolean paramBoolean) {
            this.paramBoolean = paramBoolean;
            return this;
        }

        public int getParamInterger() {
            return paramInterger;
        }

        public EventBusTransmitEntity setParamInterger(int paramInterger) {
            this.paramInterger = paramInterger;
            return this;
        }

        public List<String> getParamListStr() {
            return paramListStr;
        }

        public EventBusTransmitEntity setParamListStr(List<String> paramListStr) {
            this.paramListStr = paramListStr;
            return this;
        }

        public ScreenResultEntity getScreenResultEntity() {
            return screenResultEntity;
        }

        public EventBusTransmitEntity setScreenResultEntity(ScreenResultEntity screenResultEntity) {
            this.screenResultEntity = screenResultEntity;
            return this;
        }

        private CouponBean couponBean;

        public CouponBean getCouponBean() {
            return couponBean;
        }

        public EventBusTransmitEntity setCouponBean(CouponBean couponBean) {
            this.couponBean = couponBean;
            return this;
        }
    }
}
