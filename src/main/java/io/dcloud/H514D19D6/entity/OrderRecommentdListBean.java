/*
 * Holds a record count plus a list of order rows (LevelOrderListBean), each carrying the order's
 * game, zone, server, prices, deposits, tags, time fields and flags. Both the outer class and the
 * row class implement Serializable, so the whole result can travel as one serialized object. Most
 * members are plain accessors. The exceptions are getPrice, getEnsure1 and getEnsure2, which drop
 * the fractional part of their stored numeric text on every read. The stored field always keeps
 * the original text.
 */
package io.dcloud.H514D19D6.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 数据结果信息
 */
public class OrderRecommentdListBean implements Serializable {

    /**
     * Stored independently of OrderList; nothing here derives it from the list size, so it can
     * differ from getOrderList().size().
     */
    private int RecordCount;
    private List<LevelOrderListBean> OrderList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    /**
     * Returns the stored reference unchanged, null included; there is no empty-list fallback.
     */
    public List<LevelOrderListBean> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<LevelOrderListBean> orderList) {
        OrderList = orderList;
    }

    /**
     * One order row. Every field is a String or a primitive, so the row serializes along with the
     * outer class.
     */
    public static class LevelOrderListBean implements Serializable {
        private int IsGoodOrder;
        public String getTagsTxt() {
            return TagsTxt;
        }
        public void setTagsTxt(String tagsTxt) {
            TagsTxt = tagsTxt;
        }

        /**
         * Separate from Tags; setting one never updates the other.
         */
        private String TagsTxt;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Starts at 1 and changes only through setItemType; no order field affects it.
         */
        private int itemType=1;


        public String getGoodProportion() {
            return GoodProportion;
        }

        public void setGoodProportion(String goodProportion) {
            GoodProportion = goodProportion;
        }

        /**
         * GoodProportion, Tags, UnitPrice, LevelType2 and PriPartner start as "" rather than null,
         * so their getters return empty text until something assigns them.
         */
        private String GoodProportion="";

        /**
         * RewardMoney, LevelType2, InGoodPrice, OrderType and PriPartner have getters but no
         * setters in this class, so nothing here changes them after their initializers.
         */
        public int getRewardMoney() {
            return RewardMoney;
        }

        public String getLevelType2() {
            return LevelType2;
        }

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

        /**
         * Game : 游戏名
         * Zone : 区
         * Server : 服务器
         * Price : 价格
         * Create : 创建时间
         * Focused : 是否收藏
         */

        private String GameID="107";

        private String Game;
        private String Zone;
        private String Server;
        private String Price;
        private int InGoodPrice;
        private int OrderType;
        private String Tags="";
        private String SettleHour;

        public int getIsGoodOrder() {
            return IsGoodOrder;
        }

        public void setIsGoodOrder(int isGoodOrder) {
            IsGoodOrder = isGoodOrder;
        }

        private String UnitPrice="";


        private String Ensure1;
        private String Ensure2;
        private String Title;
        private String Ensure;
        private String SerialNo;
        /**
         * IsPub starts at 1, while TimeLimit and Focused start at 0 as plain int defaults.
         */
        private int IsPub=1;
        private String ZoneServerID;
        private int TimeLimit;
        private long Stamp;
        private String Create;
        private int Focused;
        /**
         * Stays false until setShowKeyWord(true). It is not tied to Tags or TagsTxt.
         */
        private boolean showKeyWord = false;

        private int RewardMoney =0;

        private String LevelType2="";

        private String PriPartner="";

        public String getGameID() {
            return GameID;
        }

        public void setGameID(String gameID) {
            GameID = gameID;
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

        /**
         * 价格去掉小数部分
         * @return
         */
        public String getPrice() {
            // Double.parseDouble reads the text and the int cast truncates toward zero, so "12.75"
            // gives "12" and "-3.9" gives "-3". A null or empty Price is returned unchanged.
            // Non-numeric text throws NumberFormatException, and values outside int range clamp to
            // Integer.MAX_VALUE or MIN_VALUE.
            if (!TextUtils.isEmpty(Price)) {
                return  String.valueOf( "" + (int)Double.parseDouble(Price));
            }
            return Price;
        }

        public String getSettleHour() {
            return SettleHour;
        }

        public void setSettleHour(String settleHour) {
            SettleHour = settleHour;
        }

        /**
         * Stores the text exactly as given; only getPrice trims it, so repeated reads never lose
         * more digits.
         */
        public void setPrice(String price) {
            Price = price;
        }

        public String getEnsure1() {
            // Same truncation as getPrice, e.g. "50.0" reads as "50". Null or empty is returned as
            // is.
            if (!TextUtils.isEmpty(Ensure1)) {
                return  String.valueOf( "" + (int)Double.parseDouble(Ensure1));
            }
            return Ensure1;
        }

        public void setEnsure1(String ensure1) {
            Ensure1 = ensure1;
        }

        public String getEnsure2() {
            // Same truncation as getEnsure1, so "0.5" reads as "0".
            if (!TextUtils.isEmpty(Ensure2)) {
                return  String.valueOf( "" + (int)Double.parseDouble(Ensure2));
            }
            return Ensure2;
        }

        public void setEnsure2(String ensure2) {
            Ensure2 = ensure2;
        }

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
    }
}
