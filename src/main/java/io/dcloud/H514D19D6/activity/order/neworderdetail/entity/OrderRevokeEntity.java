/*
 * Models an order-revocation rule tree in three levels: the reply holds ResultBean categories,
 * each holding OrderRevokeRuleBean rules, each holding ListExtend sub-items. Alongside the parsed
 * values, the rule and sub-item objects carry state set later through setters (check, num, nums,
 * editPrice, isdljc), so one instance holds both server data and what was entered against it. The
 * rule and sub-item lists return a non-null list, while the top-level Result may be null.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderRevokeEntity implements Serializable {
//    "ReturnCode": 201,
//            "Message": "Success",
//            "Result": [
//    {
//        "Pid": 1,
//            "Ptitle": "合同终止",
//            "OrderRevokeRule": Array[2]
//    },
//    {
//        "Pid": 2,
//            "Ptitle": "费用退还",
//            "OrderRevokeRule": Array[3]
//    }

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * May return null, unlike getListExtend, so callers must check it before iterating.
     */
    public List<ResultBean> getResult() {
        return Result;
    }


    /**
     * One category of rules, with an id, a title and its rule list.
     */
    public static class ResultBean implements Serializable {
        /**
         * Pid : 1
         * Ptitle : 合同终止
         * OrderRevokeRule : [{"Pid":1,"Ptitle":"合同终止","DetailsId":1,"Type":0,"TypeName":"sting","Title":"名称","UnitPrice":0,"Price":120,"MoneyType":1,"UnitType":"1","ListExtend":[]}]
         */

        private int Pid;
        private String Ptitle;
        private List<OrderRevokeRuleBean> OrderRevokeRule;

        /**
         * Absent from the documented shape, so it starts at 0 until setCheck is called.
         */
        private int check;


        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public int getPid() {
            return Pid;
        }


        public String getPtitle() {
            return Ptitle;
        }


        /**
         * Returns the raw list, which is null when the key is absent.
         */
        public List<OrderRevokeRuleBean> getOrderRevokeRule() {
            return OrderRevokeRule;
        }


        /**
         * One revocation rule. Server values have setters as well, so a rule can also be built or
         * edited in code.
         */
        public static class OrderRevokeRuleBean implements Serializable {
            /**
             * Pid : 1
             * Ptitle : 合同终止
             * DetailsId : 1
             * Type : 0
             * TypeName : sting
             * Title : 名称
             * UnitPrice : 0
             * Price : 120
             * MoneyType : 1
             * UnitType : 1
             * ListExtend : []
             */

            private int Pid;
            private String Ptitle;
            private int DetailsId;
            private int Type;
            private String TypeName;
            private String Title;
            /**
             * MoneyType selects how Price is read, per the note in getPrice. Price itself is
             * stored unchanged either way.
             */
            private int MoneyType;
            /**
             * Primitive doubles, so missing values read as 0.0.
             */
            private double Price;
            private double UnitPrice;
            private List<ListExtend> ListExtend;
            /**
             * Popup flags are ints defaulting to 0, while the popup texts and UnitType start as ""
             * rather than null.
             */
            private int Ispopup;
            private int PopupType;
            private String PopupTitle="";
            private String PopupDescribe="";
            private String UnitType="";
            /**
             * Starts null, unlike the other string fields, until setNum is called.
             */
            private String num;

            /**
             * Starts false. It has no annotation, so Gson binds it only from a key spelled isdljc.
             */
            private boolean isdljc=false;

            public boolean isIsdljc() {
                return isdljc;
            }

            public void setIsdljc(boolean isdljc) {
                this.isdljc = isdljc;
            }

            public void setPid(int pid) {
                Pid = pid;
            }

            public void setPtitle(String ptitle) {
                Ptitle = ptitle;
            }

            public void setDetailsId(int detailsId) {
                DetailsId = detailsId;
            }

            public void setType(int type) {
                Type = type;
            }

            public void setTypeName(String typeName) {
                TypeName = typeName;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public void setMoneyType(int moneyType) {
                MoneyType = moneyType;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public void setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
            }

            /**
             * Passing null is allowed, since getListExtend substitutes an empty list.
             */
            public void setListExtend(List<OrderRevokeRuleBean.ListExtend> listExtend) {
                ListExtend = listExtend;
            }

            public void setIspopup(int ispopup) {
                Ispopup = ispopup;
            }

            public void setPopupType(int popupType) {
                PopupType = popupType;
            }

            public void setPopupTitle(String popupTitle) {
                PopupTitle = popupTitle;
            }

            public void setPopupDescribe(String popupDescribe) {
                PopupDescribe = popupDescribe;
            }

            public void setUnitType(String unitType) {
                UnitType = unitType;
            }

            public int getIspopup() {
                return Ispopup;
            }

            public int getPopupType() {
                return PopupType;
            }

            public String getPopupTitle() {
                return PopupTitle;
            }


            public String getPopupDescribe() {
                return PopupDescribe;
            }


            public String getUnitType() {
                return UnitType;
            }

            /**
             * A null or empty list yields a new empty list that is not stored, so adding to it is
             * lost. A non-empty list is returned itself, so edits to it change this rule.
             */
            public List<ListExtend> getListExtend() {
                return ListExtend == null || ListExtend.size() <= 0 ? new ArrayList<>() : ListExtend;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }


            public int getPid() {
                return Pid;
            }


            public String getPtitle() {
                return Ptitle;
            }


            public int getDetailsId() {
                return DetailsId;
            }

            public int getType() {
                return Type;
            }


            public String getTypeName() {
                return TypeName;
            }


            public String getTitle() {
                return Title;
            }


            public int getMoneyType() {
                return MoneyType;
            }


            /**
             * Returns Price as stored. No percentage conversion happens here whatever MoneyType
             * holds.
             */
            public double getPrice() {
                //MoneyType =1 是百分比   dljc是否无责免责事项
                return Price;
            }


            public double getUnitPrice() {
                return UnitPrice;
            }


            /**
             * A boxed Double starting at 0.0, but setEditPrice(null) makes the getter return null.
             */
            private Double editPrice =0.0;

            public Double getEditPrice() {
                return editPrice;
            }

            public void setEditPrice(Double editPrice) {
                this.editPrice = editPrice;
            }

            /**
             * One sub-item under a rule. Its comments give PDetailsId as the owning condition and
             * PType as the heading of the list it belongs to.
             */
            public static class ListExtend implements Serializable {
                /**
                 * Type : 1  2 是地磅磅单上的重量信息第一位 3 地磅信息的其他重量信息
                 * Id : 3
                 * Title : 5.35t
                 */

                @SerializedName("Type")
                private Integer Type;
                @SerializedName("Id")
                private Integer Id;
                @SerializedName("Title")
                private String Title;
                /**
                 * Fields without SerializedName are bound by Gson through their exact field names.
                 * The int ones default to 0 and the popup strings to "".
                 */
                private int IsEnter;
                //        IsEnter :  1 这个事由下面可以填写金额  0  不可以填写金额
                //        PDetailsId ： 用来表示这个事由属于哪个条件下
                //        PType：用来表示合同终止下的那个列表最上面的目录名
                private int PDetailsId;
                private int PopupType;
                /**
                 * Boxed, unlike PDetailsId, so a missing PType is null, and unboxing it would
                 * throw.
                 */
                private Integer PType;
                private int Ispopup;
                /**
                 * nums and editPrice are values entered against the sub-item. They start as null
                 * and 0.0 and change only through their setters.
                 */
                private String nums;
                private Double editPrice =0.0;
                private String PopupTitle="";
                private String PopupDescribe="";
                private String UnitType="";


                public int getIspopup() {
                    return Ispopup;
                }

                public int getPopupType() {
                    return PopupType;
                }

                public String getPopupTitle() {
                    return PopupTitle;
                }


                public String getPopupDescribe() {
                    return PopupDescribe;
                }


                public String getUnitType() {
                    return UnitType;
                }

                public Integer getPType() {
                    return PType;
                }

                public int getIsEnter() {
                    return IsEnter;
                }

                public int getPDetailsId() {
                    return PDetailsId;
                }

                public double getPrice() {
                    return Price;
                }

                /**
                 * Primitive double declared after its getter, which Java allows. It reads 0.0 when
                 * the key is absent.
                 */
                private double Price;


                public Double getEditPrice() {
                    return editPrice;
                }

                public void setEditPrice(Double editPrice) {
                    this.editPrice = editPrice;
                }

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }


                public Integer getId() {
                    return Id;
                }

                public Integer getType() {
                    return Type;
                }


                public String getTitle() {
                    return Title;
                }


            }
        }
    }
}
