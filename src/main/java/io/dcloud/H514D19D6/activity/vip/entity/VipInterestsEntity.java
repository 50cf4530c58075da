/*
 * Response model that lists benefit entries. Each ResultBean has an id, a name, a comment, normal
 * and selected icon URLs, a sort value and an enable flag, all read-only through getters.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipInterestsEntity implements Serializable { //VIP权益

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
        @SerializedName("ID")
        private int id;
        private String Name;
        private String Comment;
        private String IconUrl;
        private String SelectedIconUrl;
        private int Sort;
        private int IsEnable;

        public int getId() {
            return id;
        }

        public String getName() {
            return Name;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public int getSort() {
            return Sort;
        }

        public int getIsEnable() {
            return IsEnable;
        }

        public String getComment() {
            return Comment;
        }

        public String getSelectedIconUrl() {
            return SelectedIconUrl;
        }
    }
}
