/*
 * Response model for the user's wallet data: a return code plus a ResultBean holding three
 * balances and three change counts. Both are read only through getters.
 */
package io.dcloud.H514D19D6.bean;

import java.io.Serializable;

public class UserData2 implements Serializable {
    private ResultBean Result;
    private int ReturnCode;

    public ResultBean getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    /**
     * Balances of the three wallets and how many changes of each the user has not seen yet.
     */
    public static class ResultBean implements Serializable {
        /**
         * Balances are doubles, so fractional amounts are kept, but not always exactly: a value
         * such as 0.1 is stored as the nearest binary fraction.
         */
        private double DiamondBal;
        private double CharmBal;
        private double GoldBal;
        /**
         * Each count pairs with the balance of the same name above it.
         */
        private int DiamondChangeCount;
        private int CharmChangeCount;
        private int GoldChangeCount;

        public double getDiamondBal() {
            return DiamondBal;
        }

        public double getCharmBal() {
            return CharmBal;
        }

        public double getGoldBal() {
            return GoldBal;
        }

        public int getDiamondChangeCount() {
            return DiamondChangeCount;
        }

        public int getCharmChangeCount() {
            return CharmChangeCount;
        }

        public int getGoldChangeCount() {
            return GoldChangeCount;
        }
    }
}
