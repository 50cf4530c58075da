/*
 * Models a price list response. Result is a list of groups, each with a GroupByName and a StarList
 * of rows giving a grade name, start and end tier text, id, star count, base price and an Enable
 * value. Each row repeats its group's GroupByName. With no SerializedName annotations, a
 * reflective JSON mapper must find keys spelled exactly like these capitalised field names.
 */
package io.dcloud.H514D19D6.activity.onereleaseorder.entity;

import java.io.Serializable;
import java.util.List;

/*
档位段位价格
 */

public class OneMGradeEntity implements Serializable {

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean implements Serializable {

        private String GroupByName;
        private List<StarListBean> StarList;

        public String getGroupByName() {
            return GroupByName;
        }

        public List<StarListBean> getStarList() {
            return StarList;
        }

        public static class StarListBean implements Serializable {

            private String GroupByName;
            private String GradeName;
            private String Stier;
            private String Etier;
            private int ID;
            private int Star;
            private double BasePrice;
            /**
             * Enable is kept as a raw int, and no meaning is assigned to its values here.
             */
            private int Enable;

            public String getGroupByName() {
                return GroupByName;
            }

            public String getGradeName() {
                return GradeName;
            }

            public String getStier() {
                return Stier;
            }

            public String getEtier() {
                return Etier;
            }

            public int getID() {
                return ID;
            }

            public int getStar() {
                return Star;
            }

            public double getBasePrice() {
                return BasePrice;
            }

            public int getEnable() {
                return Enable;
            }
        }
    }
}
