/*
 * A response envelope for the activity center: a return code, a message and a list of ResultBean
 * entries. ActivityCenterAdapter binds one entry per row. Content and imageUrl decide the row
 * layout, Title becomes both the row title and the web page title, and State picks the badge
 * colour. All values are plain fields with getters and setters. Dates are kept as strings and are
 * never parsed here.
 */
package io.dcloud.H514D19D6.activity.user.activity_center.entity;

import java.io.Serializable;
import java.util.List;

public class ActivityBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * The entries shown in the list. May be null when the source gives none.
     */
    private List<ResultBean> Result;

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

    /**
     * Unlike the outer class, this entry type does not implement Serializable.
     */
    public static class ResultBean {

        private int ID;
        /**
         * The only lower-case field name in the class. When it is null or empty, the adapter hides
         * the banner and turns the URLs in Content into clickable links instead.
         */
        private String imageUrl;
        private String LinkUrl;
        /**
         * A second link field that is stored apart from LinkUrl, with its own getter and setter.
         */
        private String LinkUrl1;
        private int GameID;
        private String Game;
        private String Title;
        /**
         * May contain URLs. The adapter rewrites any URL spans already present in the text into
         * in-app web links.
         */
        private String Content;
        /**
         * Kept as raw text. No format is enforced, and nothing here compares StartDate with
         * EndDate.
         */
        private String StartDate;
        private String EndDate;
        private boolean Status;
        private boolean Enable;
        private String CreateDate;
        /**
         * Free text shown in the state badge. The adapter looks for 结束 in it to choose the grey
         * badge, so it must not be null when bound.
         */
        private String State;

        public String getLinkUrl1() {
            return LinkUrl1;
        }

        public void setLinkUrl1(String linkUrl1) {
            LinkUrl1 = linkUrl1;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int GameID) {
            this.GameID = GameID;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String Game) {
            this.Game = Game;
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

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean Status) {
            this.Status = Status;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }
    }
}
