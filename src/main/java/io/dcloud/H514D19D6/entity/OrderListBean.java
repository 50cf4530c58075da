/*
 * Wraps one page of order-list results as a total count plus a list of compact order rows. Each
 * row keeps its amounts as text. The Price, Ensure1 and Ensure2 getters strip any fraction when
 * they are read, while the setters store the text unchanged. Rows also carry showKeyWord and
 * itemType, which have setters and default to false and 1.
 */
package io.dcloud.H514D19D6.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    /**
     * Held separately from the list, so it can differ from getLevelOrderList().size(). Nothing in
     * this class keeps the two in step.
     */
    private int RecordCount;
    /**
     * Has no initializer, so getLevelOrderList returns null until setLevelOrderList is called or
     * the field is filled another way.
     */
    private List<LevelOrderListBean> LevelOrderList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<LevelOrderListBean> getLevelOrderList() {
        return LevelOrderList;
    }

    public void setLevelOrderList(List<LevelOrderListBean> LevelOrderList) {
        this.LevelOrderList = LevelOrderList;
    }

    /**
     * A static nested class, so rows can be created and serialized without an outer OrderListBean
     * instance.
     */
    public static class LevelOrderListBean implements Serializable {

        private String SerialNo = "";
        private int IsPub = 1;
        private String ZoneServerID = "";
        private String Title = "";
        private String Price = "";
        private String Ensure1 = "";
        private String Ensure2 = "";
        /**
         * The Ensure getter does no parsing, unlike the getters for Ensure1 and Ensure2, and
         * returns the text unchanged.
         */
        private String Ensure = "";
        private int TimeLimit;
        private long Stamp;
        private String Create = "";
        private String Game = "";
        private String Zone = "";
        private String Server = "";
        private String SettleHour = "";
        public String getSettleHour() {
            return SettleHour;
        }

        private boolean showKeyWord = false;//判断是否显示关键字
        /**
         * Defaults to the text "107" rather than "", so a row never given a GameID reports that
         * value.
         */
        private String GameID = "107";
        private int Focused;
        private String UnitPrice = "";
        private String Tags="";
        private int InGoodPrice;
        private int OrderType;
        private String PriPartner = "";

        public int getRewardMoney() {
            return RewardMoney;
        }

        private int RewardMoney=0;//悬赏金额


        public String getLevelType2() {
            return LevelType2;
        }

        private String LevelType2="";

        public int getInGoodPrice() {
            return InGoodPrice;
        }

        public int getOrderType() {
            return OrderType;
        }

        public String getPriPartner() {
            return PriPartner;
        }

        public void setUnitPrice(String unitPrice) {
            UnitPrice = unitPrice;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String tags) {
            Tags = tags;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public int getFocused() {
            return Focused;
        }

        public void setFocused(int focused) {
            Focused = focused;
        }

        public String getGameID() {
            return GameID;
        }

        public void setGameID(String gameID) {
            GameID = gameID;
        }

        public boolean isShowKeyWord() {
            return showKeyWord;
        }

        public void setShowKeyWord(boolean showKeyWord) {
            this.showKeyWord = showKeyWord;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String game) {
            Game = game;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String zone) {
            Zone = zone;
        }

        public String getServer() {
            return Server;
        }

        public void setServer(String server) {
            Server = server;
        }

        public String getEnsure() {
            return Ensure;
        }

        public void setEnsure(String ensure) {
            Ensure = ensure;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String serialNo) {
            SerialNo = serialNo;
        }

        public int getIsPub() {
            return IsPub;
        }

        public void setIsPub(int isPub) {
            IsPub = isPub;
        }

        public String getZoneServerID() {
            return ZoneServerID;
        }

        public void setZoneServerID(String zoneServerID) {
            ZoneServerID = zoneServerID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getPrice() {
            // TextUtils.isEmpty treats null and "" alike, so both are returned unchanged. Any
            // other text goes through Double.parseDouble and is cut to an int, so "12.80" gives
            // "12" and "-3.5" gives "-3". Text that is not a number, such as "abc", throws
            // NumberFormatException on every call.
            if(!TextUtils.isEmpty(Price)){
                return  (int)Double.parseDouble(Price)+"";
            }else{
                return Price;
            }
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getEnsure1() {
            // Follows the same rule as getPrice, so "50.00" returns "50".
            if(!TextUtils.isEmpty(Ensure1)){
                return  (int)Double.parseDouble(Ensure1)+"";
            }else{
                return Ensure1;
            }
          }

        public void setEnsure1(String ensure1) {
            Ensure1 = ensure1;
        }

        public String getEnsure2() {
            // Follows the same rule as getPrice. A value such as "3e10" overflows the int cast and
            // returns "2147483647".
            if(!TextUtils.isEmpty(Ensure2)){
                return (int)Double.parseDouble(Ensure2)+"";
            }else{
                return Ensure2;
            }
        }

        public void setEnsure2(String ensure2) {
            Ensure2 = ensure2;
        }

        /**
         * TimeLimit is an int here, unlike the String field of the same name in OrderDeatilsBean.
         */
        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            TimeLimit = timeLimit;
        }

        public long getStamp() {
            return Stamp;
        }

        public void setStamp(long stamp) {
            Stamp = stamp;
        }

        public String getCreate() {
            return Create;
        }

        public void setCreate(String create) {
            Create = create;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Starts at 1, and getItemType returns it until setItemType changes it.
         */
        private int itemType=1;

        public String getTagsTxt() {
            return TagsTxt;
        }

        public void setTagsTxt(String tagsTxt) {
            TagsTxt = tagsTxt;
        }

        private String TagsTxt="";

        public String getGoodProportion() {
            return GoodProportion;
        }

        public void setGoodProportion(String goodProportion) {
            GoodProportion = goodProportion;
        }

        private String GoodProportion="";

    }
}
