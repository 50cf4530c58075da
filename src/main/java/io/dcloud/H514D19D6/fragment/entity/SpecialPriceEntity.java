/*
 * A reply that lists priced items, each tied to a game by gameId and carrying display text, an
 * icon, a discount and two prices. All values are read-only after deserialization.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialPriceEntity implements Serializable {
    private List<ResultDTO> Result;
    private int ReturnCode;

    public List<ResultDTO> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultDTO implements Serializable {
        /**
         * Kept as an int, so only whole numbers can be stored.
         */
        private int discount;
        private String icon;
        private double originalPrice;
        /**
         * price is a boxed Double while originalPrice is a primitive double, so a missing price
         * reads as null but a missing original price reads as 0.0.
         */
        private Double price;
        private String tag;
        private String title;
        private int gameId;
        private int id;

        public int getDiscount() {
            return discount;
        }

        public String getIcon() {
            return icon;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public Double getPrice() {
            return price;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public int getGameId() {
            return gameId;
        }

        public int getId() {
            return id;
        }
    }
}
