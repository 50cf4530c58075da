/*
 * Holds an envelope with a numeric return code, a message and a single ResultBean payload. The
 * payload describes one goods entry: its ids and names across a game, area, server and team
 * hierarchy, its category ids, unit, quantity, price, buying limits, and the list of allowed trade
 * ways. All three classes only store values. Each setter keeps its argument unchanged and no
 * getter computes anything, so any parsing or validation falls to the caller. The outer class and
 * both nested classes implement Serializable, so the whole object graph can be written with Java
 * serialization.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and copies serialized earlier will no longer read back.
 */
public class ProductSkuSpeValueConfirmBean implements Serializable {

    /**
     * Primitive int, so when no value is ever set it reads as 0 rather than null, and callers
     * cannot tell an absent code from a real 0.
     */
    private int ReturnCode;
    private String Message;
    /**
     * A single object rather than a list. It stays null until setResult is called, so getResult()
     * needs a null check before any of its getters are used.
     */
    private ResultBean Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Payload fields are mostly Strings even where they hold counts or amounts, such as GOODS_NUM
     * or MIN_BUY_FEE. A caller doing arithmetic must parse them and handle null or non-numeric
     * text.
     */
    public static class ResultBean implements Serializable {

        private String GOODS_ID;
        private String GAME_ID;
        private String GAME_NAME;
        private String AREA_ID;
        private String AREA_NAME;
        private String SERVER_ID;
        private String SERVER_NAME;
        private String TEAM_ID;
        /**
         * Typed as Object, unlike TEAM_ID, so the getter may return any type or null and callers
         * must check before casting or printing it.
         */
        private Object TEAM_NAME;
        private String GOODS_BIG_ID;
        private String GOODS_BIG_NAME;
        private String GOODS_SMALL_ID;
        private String GOODS_SMALL_NAME;
        private String GOODS_UNIT;
        private String GOODS_NUM;
        /**
         * The only numeric field of the payload. As a double it defaults to 0.0 when unset, and
         * binary floating point can show rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double GOODS_PRICE;
        /**
         * MIN_BUY_NUM, MIN_BUY_FEE, BUY_TYPE and MAX_BUY_NUM are kept as text. Comparing them as
         * strings orders "10" before "9", so convert to numbers before checking a quantity against
         * the limits.
         */
        private String MIN_BUY_NUM;
        private String MIN_BUY_FEE;
        private String BUY_TYPE;
        private String MAX_BUY_NUM;
        /**
         * Null until set. setTRADEWAYLIST keeps the caller's list object itself, so later changes
         * to that list show through getTRADEWAYLIST.
         */
        private List<TRADEWAYLISTBean> TRADEWAYLIST;

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public String getGAME_ID() {
            return GAME_ID;
        }

        public void setGAME_ID(String GAME_ID) {
            this.GAME_ID = GAME_ID;
        }

        public String getGAME_NAME() {
            return GAME_NAME;
        }

        public void setGAME_NAME(String GAME_NAME) {
            this.GAME_NAME = GAME_NAME;
        }

        public String getAREA_ID() {
            return AREA_ID;
        }

        public void setAREA_ID(String AREA_ID) {
            this.AREA_ID = AREA_ID;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        public String getSERVER_ID() {
            return SERVER_ID;
        }

        public void setSERVER_ID(String SERVER_ID) {
            this.SERVER_ID = SERVER_ID;
        }

        public String getSERVER_NAME() {
            return SERVER_NAME;
        }

        public void setSERVER_NAME(String SERVER_NAME) {
            this.SERVER_NAME = SERVER_NAME;
        }

        public String getTEAM_ID() {
            return TEAM_ID;
        }

        public void setTEAM_ID(String TEAM_ID) {
            this.TEAM_ID = TEAM_ID;
        }

        public Object getTEAM_NAME() {
            return TEAM_NAME;
        }

        public void setTEAM_NAME(Object TEAM_NAME) {
            this.TEAM_NAME = TEAM_NAME;
        }

        public String getGOODS_BIG_ID() {
            return GOODS_BIG_ID;
        }

        public void setGOODS_BIG_ID(String GOODS_BIG_ID) {
            this.GOODS_BIG_ID = GOODS_BIG_ID;
        }

        public String getGOODS_BIG_NAME() {
            return GOODS_BIG_NAME;
        }

        public void setGOODS_BIG_NAME(String GOODS_BIG_NAME) {
            this.GOODS_BIG_NAME = GOODS_BIG_NAME;
        }

        public String getGOODS_SMALL_ID() {
            return GOODS_SMALL_ID;
        }

        public void setGOODS_SMALL_ID(String GOODS_SMALL_ID) {
            this.GOODS_SMALL_ID = GOODS_SMALL_ID;
        }

        public String getGOODS_SMALL_NAME() {
            return GOODS_SMALL_NAME;
        }

        public void setGOODS_SMALL_NAME(String GOODS_SMALL_NAME) {
            this.GOODS_SMALL_NAME = GOODS_SMALL_NAME;
        }

        public String getGOODS_UNIT() {
            return GOODS_UNIT;
        }

        public void setGOODS_UNIT(String GOODS_UNIT) {
            this.GOODS_UNIT = GOODS_UNIT;
        }

        public String getGOODS_NUM() {
            return GOODS_NUM;
        }

        public void setGOODS_NUM(String GOODS_NUM) {
            this.GOODS_NUM = GOODS_NUM;
        }

        public double getGOODS_PRICE() {
            return GOODS_PRICE;
        }

        public void setGOODS_PRICE(double GOODS_PRICE) {
            this.GOODS_PRICE = GOODS_PRICE;
        }

        public String getMIN_BUY_NUM() {
            return MIN_BUY_NUM;
        }

        public void setMIN_BUY_NUM(String MIN_BUY_NUM) {
            this.MIN_BUY_NUM = MIN_BUY_NUM;
        }

        public String getMIN_BUY_FEE() {
            return MIN_BUY_FEE;
        }

        public void setMIN_BUY_FEE(String MIN_BUY_FEE) {
            this.MIN_BUY_FEE = MIN_BUY_FEE;
        }

        public String getBUY_TYPE() {
            return BUY_TYPE;
        }

        public void setBUY_TYPE(String BUY_TYPE) {
            this.BUY_TYPE = BUY_TYPE;
        }

        public String getMAX_BUY_NUM() {
            return MAX_BUY_NUM;
        }

        public void setMAX_BUY_NUM(String MAX_BUY_NUM) {
            this.MAX_BUY_NUM = MAX_BUY_NUM;
        }

        public List<TRADEWAYLISTBean> getTRADEWAYLIST() {
            return TRADEWAYLIST;
        }

        public void setTRADEWAYLIST(List<TRADEWAYLISTBean> TRADEWAYLIST) {
            this.TRADEWAYLIST = TRADEWAYLIST;
        }

        /**
         * One allowed trade way with an id, a name and an exchange address. ResultBean only holds
         * a list of these and never checks their ids for duplicates.
         */
        public static class TRADEWAYLISTBean implements Serializable {

            private String TRADE_WAY_ID;
            private String TRADE_WAY_NAME;
            /**
             * Object-typed like TEAM_NAME, so its runtime value must itself be Serializable, or
             * Java serialization of the whole bean fails with NotSerializableException.
             */
            private Object EXCHANGE_ADDRESS;

            public String getTRADE_WAY_ID() {
                return TRADE_WAY_ID;
            }

            public void setTRADE_WAY_ID(String TRADE_WAY_ID) {
                this.TRADE_WAY_ID = TRADE_WAY_ID;
            }

            public String getTRADE_WAY_NAME() {
                return TRADE_WAY_NAME;
            }

            public void setTRADE_WAY_NAME(String TRADE_WAY_NAME) {
                this.TRADE_WAY_NAME = TRADE_WAY_NAME;
            }

            public Object getEXCHANGE_ADDRESS() {
                return EXCHANGE_ADDRESS;
            }

            public void setEXCHANGE_ADDRESS(Object EXCHANGE_ADDRESS) {
                this.EXCHANGE_ADDRESS = EXCHANGE_ADDRESS;
            }
        }
    }
}
