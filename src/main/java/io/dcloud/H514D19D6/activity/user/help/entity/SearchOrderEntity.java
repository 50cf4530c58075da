/*
 * Holds one page of order search results: a total record count and a list of order rows. Each
 * LevelOrderListBean has getters for its game, location, price and status fields. Only NActor and
 * NGameMobile have setters, and a public isMsgSelect flag is there for list code to set directly.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import java.io.Serializable;
import java.util.List;

public class SearchOrderEntity implements Serializable {

    /**
     * An int, so a response without it reads as 0.
     */
    private int RecordCount;
    private List<LevelOrderListBean> LevelOrderList;

    public int getRecordCount() {
        return RecordCount;
    }

    public List<LevelOrderListBean> getLevelOrderList() {
        return LevelOrderList;
    }

    public static class LevelOrderListBean implements Serializable {

        private String SerialNo;
        private String Game;
        private String Zone;
        private String Server;
        private String Actor;
        private String Title;
        /**
         * Price and InGoodPrice are ints, so they default to 0 when unset.
         */
        private int Price;
        /**
         * Starts as an empty string, so getPriPartner returns "" rather than null when nothing
         * sets it, unlike the other string fields.
         */
        private String PriPartner = "";
        private int InGoodPrice;
        /**
         * Status, Publish, IsPub and CancelStatus are raw ints, and this class gives their values
         * no meaning.
         */
        private int Status;
        private int Publish;
        private int IsPub;
        private int CancelStatus;
        /**
         * px, like most fields here, has a getter but no setter, so nothing in this class assigns
         * it.
         */
        private int px;
        private String LevelType2;
        private String NActor;
        private String NGameMobile;
        private int OrderType;


        public String getLevelType2() {
            return LevelType2;
        }

        public String getNActor() {
            return NActor;
        }

        public void setNActor(String NActor) {
            this.NActor = NActor;
        }

        public String getNGameMobile() {
            return NGameMobile;
        }

        public void setNGameMobile(String NGameMobile) {
            this.NGameMobile = NGameMobile;
        }

        public int getOrderType() {
            return OrderType;
        }

        public String getPriPartner() {
            return PriPartner;
        }

        public int getInGoodPrice() {
            return InGoodPrice;
        }


        public String getSerialNo() {
            return SerialNo;
        }

        public int getCancelStatus() {
            return CancelStatus;
        }

        public int getPx() {
            return px;
        }

        public int getIsPub() {
            return IsPub;
        }

        /**
         * 单选时使用
         **/
        public boolean isMsgSelect = false;


        public String getTitle() {
            return Title;
        }

        public int getPrice() {
            return Price;
        }

        public int getStatus() {
            return Status;
        }

        public String getGame() {
            return Game;
        }

        public String getZone() {
            return Zone;
        }

        public String getServer() {
            return Server;
        }

        public String getActor() {
            return Actor;
        }

        public int getPublish() {
            return Publish;
        }


    }
}
