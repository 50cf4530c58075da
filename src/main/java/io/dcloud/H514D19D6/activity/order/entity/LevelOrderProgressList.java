/*
 * Serializable wrapper around a list of progress entries, each holding message, operation, date,
 * image, comment and nickname strings, two int fields and a string ID. Both classes override
 * toString: the outer one prints its list, which for standard List implementations prints each
 * entry through the entry's own toString.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;
import java.util.List;

public class LevelOrderProgressList implements Serializable {

    private List<LevelOrderProgressListBean> LevelOrderProgressList;

    public List<LevelOrderProgressListBean> getLevelOrderProgressList() {
        return LevelOrderProgressList;
    }

    public void setLevelOrderProgressList(List<LevelOrderProgressListBean> LevelOrderProgressList) {
        this.LevelOrderProgressList = LevelOrderProgressList;
    }

    @Override
    public String toString() {
        // Concatenates the list reference directly, so a null list prints as
        // LevelOrderProgressList{LevelOrderProgressList=null}.
        return "LevelOrderProgressList{" +
                "LevelOrderProgressList=" + LevelOrderProgressList +
                '}';
    }

    public static class LevelOrderProgressListBean implements Serializable {

        private String Msg;
        private String Operate;
        private int NoHide;
        private String ID;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getOperate() {
            return Operate;
        }

        public void setOperate(String operate) {
            Operate = operate;
        }

        public int getNoHide() {
            return NoHide;
        }

        public void setNoHide(int noHide) {
            NoHide = noHide;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        @Override
        public String toString() {
            // Wraps each String field in single quotes and leaves the ints bare; a null string
            // still gets quotes, so a null Msg prints as Msg='null', and Source 2 prints as
            // Source=2. All nine fields appear, so a newly added field shows up only if it is
            // added here by hand.
            return "LevelOrderProgressListBean{" +
                    "CreateDate='" + CreateDate + '\'' +
                    ", Img='" + Img + '\'' +
                    ", Comment='" + Comment + '\'' +
                    ", Source=" + Source +
                    ", NickName='" + NickName + '\'' +
                    ", Msg='" + Msg + '\'' +
                    ", Operate='" + Operate + '\'' +
                    ", NoHide=" + NoHide +
                    ", ID='" + ID + '\'' +
                    '}';
        }

        /**
         * Declared after toString, which Java allows; these fields start null or 0 until their
         * setters run.
         */
        private String CreateDate;
        private String Img;
        private String Comment;
        private int Source;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        private String NickName;

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            Img = img;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int source) {
            Source = source;
        }
    }
}
