package io.dcloud.H514D19D6.activity.order.entity;

import java.util.List;

public class SilkBagBean {

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;
    /**
     * Result1 nests one level deeper than Result. Each Result1Bean holds its own Children list, so
     * walking all titles takes two loops, and both the outer list and any Children list can be
     * null when never set.
     */
    private List<Result1Bean> Result1;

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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public List<Result1Bean> getResult1() {
        return Result1;
    }

    public void setResult1(List<Result1Bean> Result1) {
        this.Result1 = Result1;
    }

    /**
     * Count and BagID are primitive ints defaulting to 0; the four strings default to null. An
     * entry missing its BagID therefore reads as bag 0, not as absent.
     */
    public static class ResultBean {

        private String Title;
        private String Content;
        private int Count;
        private int BagID;
        private String TwoDimensionCode;
        private String WXCustomer;

        public String getWXCustomer() {
            return WXCustomer;
        }

        public void setWXCustomer(String WXCustomer) {
            this.WXCustomer = WXCustomer;
        }

        public String getTwoDimensionCode() {
            return TwoDimensionCode;
        }

        public void setTwoDimensionCode(String TwoDimensionCode) {
            this.TwoDimensionCode = TwoDimensionCode;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getBagID() {
            return BagID;
        }

        public void setBagID(int BagID) {
            this.BagID = BagID;
        }
    }

    /**
     * ID is a plain int with no uniqueness check, so two groups may carry the same ID and the list
     * keeps both.
     */
    public static class Result1Bean {
        /**
         * ID : 1
         * Name : 自主下单
         * Children : [{"ID":1,"Title":"飞天"},{"ID":2,"Title":"赤霄"},{"ID":3,"Title":"龙啸"}]
         */

        private int ID;
        private String Name;
        private List<ChildrenBean> Children;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public void setChildren(List<ChildrenBean> Children) {
            this.Children = Children;
        }

        /**
         * Static and nested inside Result1Bean, so outside code refers to it as
         * SilkBagBean.Result1Bean.ChildrenBean. Its ID has no uniqueness rule, so the same value
         * can appear under different groups.
         */
        public static class ChildrenBean {
            /**
             * ID : 1
             * Title : 飞天
             */

            private int ID;
            private String Title;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }
}
