/*
 * One row of a score list: left and right texts, a deduction flag and an item type. It is built
 * through chained setters that each return this.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import java.io.Serializable;

public class ScoreListDatas implements Serializable {
        private String left = "";
        private String right = "";
        /**
         * deduct defaults to true, so a row counts as a deduction unless setDeduct(false) is
         * called. The left and right texts start empty.
         */
        private boolean deduct = true;
        /**
         * itemType stays 0 until setItemType is called.
         */
        private int itemType;

        public ScoreListDatas setRight(String right) {
            this.right = right;
            return this;
        }

        public ScoreListDatas setLeft(String left) {
            this.left = left;
            return this;
        }

        public ScoreListDatas setDeduct(boolean deduct) {
            this.deduct = deduct;
            return this;
        }

        public ScoreListDatas setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public String getLeft() {
            return left;
        }

        public boolean isDeduct() {
            return deduct;
        }

        public int getItemType() {
            return itemType;
        }

        public String getRight() {
            return right;
        }
    }
