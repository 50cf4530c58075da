/*
 * Models a billing page reply as a list of sections (ResultBean), each holding a list of options
 * (ChildBean). These classes only hold values: nothing here sorts, filters or validates them, so
 * Sort and IsEnable are left to the code that shows the page.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.util.List;

public class BillingPageBean {

    private int ReturnCode;
    private String Message;
    /**
     * Is null rather than empty when nothing was set, so check for null before iterating.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    /**
     * One section of the page; Type, Number and IsEnable are plain ints whose meaning is decided
     * by whoever reads them.
     */
    public static class ResultBean {
        private int ID;
        private String Title;
        private String Subtitle;
        private int Type;
        private String Description;
        private int Number;
        private int IsEnable;
        /**
         * Stored as received; neither the section list nor the Child list is reordered by this
         * value.
         */
        private int Sort;
        /**
         * Each section owns its own option list, which can be null just like the top-level Result.
         */
        private List<ChildBean> Child;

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

        public String getSubtitle() {
            return Subtitle;
        }

        public void setSubtitle(String Subtitle) {
            this.Subtitle = Subtitle;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public int getIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(int IsEnable) {
            this.IsEnable = IsEnable;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public List<ChildBean> getChild() {
            return Child;
        }

        public void setChild(List<ChildBean> Child) {
            this.Child = Child;
        }

        /**
         * One option inside a section, with a title, an image URL, a string Value, and its own
         * Type and Sort.
         */
        public static class ChildBean {
            private int ID;
            /**
             * Kept beside the option's own ID; nothing here checks that it matches the enclosing
             * section's ID, so any grouping by it is up to the caller.
             */
            private int BillingPageID;
            private String Title;
            private int Type;
            private String ImgUrl;
            /**
             * Value is a string even when it holds a number, so callers convert it themselves.
             */
            private String Value;
            private int Sort;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getBillingPageID() {
                return BillingPageID;
            }

            public void setBillingPageID(int BillingPageID) {
                this.BillingPageID = BillingPageID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }
        }
    }
}
