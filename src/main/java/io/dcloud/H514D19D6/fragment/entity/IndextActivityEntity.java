/*
 * A read-only list of activity entries with a code and a message. There are no setters,
 * constructors or annotations, so the private fields can only be filled by reflection, and this
 * class never changes them afterwards.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class IndextActivityEntity implements Serializable {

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

    /**
     * One activity with an image, a link, a title, content, dates and flags, each exposed through
     * a getter only.
     */
    public static class ResultBean implements Serializable {
        private int ID;
        private String ImageUrl;
        private String LinkUrl1;
        private String Title;
        private String Content;
        /**
         * Start, end and creation dates are plain strings; nothing here parses them or checks that
         * StartDate comes before EndDate.
         */
        private String StartDate;
        private String EndDate;
        private String CreateDate;
        /**
         * Enable is a boolean, so its getter takes the isEnable form rather than getEnable.
         */
        private boolean Enable;
        private int Type;
        /**
         * Type and IsNew are ints that read as 0 when never filled.
         */
        private int IsNew;

        public int getID() {
            return ID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getLinkUrl1() {
            return LinkUrl1;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public boolean isEnable() {
            return Enable;
        }

        public int getType() {
            return Type;
        }

        public int getIsNew() {
            return IsNew;
        }
    }
}
