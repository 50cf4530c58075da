/*
 * Maps a Gson-parsed reply holding a list of reward order models, each with a title, mode codes,
 * an ID and its own list of per-session entries giving a session number, prices, a start flag and
 * a message. None of these classes has a setter, so Gson fills their private fields by reflection
 * using the annotated keys, and callers only read them.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskBtyEntity implements Serializable {

    /**
     * The list is null when the key is absent from the JSON, and the getter returns that same
     * stored reference.
     */
    @SerializedName("RewardOrderModelList")
    private List<RewardOrderModelListDTO> RewardOrderModelList;

    public List<RewardOrderModelListDTO> getRewardOrderModelList() {
        return RewardOrderModelList;
    }

    /**
     * This class and the nested entry class are both Serializable, since Java serialization of the
     * outer entity also writes every element reachable through these lists.
     */
    public static class RewardOrderModelListDTO implements Serializable{

        @SerializedName("RewardMode")
        private Integer RewardMode;
        @SerializedName("Title")
        private String Title;
        @SerializedName("PriceMode")
        private Integer PriceMode;
        @SerializedName("TaskType")
        private Integer TaskType;
        /**
         * The JSON key "ID" differs from the field name id, so this annotation alone binds them;
         * without it id would stay null.
         */
        @SerializedName("ID")
        private Integer id;
        @SerializedName("RewardOrderModelNumberList")
        private List<RewardOrderModelNumberListDTO> RewardOrderModelNumberList;

        public Integer getId() {
            return id;
        }

        public Integer getRewardMode() {
            return RewardMode;
        }

        public String getTitle() {
            return Title;
        }

        public Integer getPriceMode() {
            return PriceMode;
        }

        public Integer getTaskType() {
            return TaskType;
        }

        public List<RewardOrderModelNumberListDTO> getRewardOrderModelNumberList() {
            return RewardOrderModelNumberList;
        }

        public static class RewardOrderModelNumberListDTO implements Serializable{

            @SerializedName("SessionNumber")
            private Integer SessionNumber;
            /**
             * Numbers are boxed, so a key missing from the JSON leaves null, and unboxing it into
             * a double or int throws NullPointerException.
             */
            @SerializedName("SessionPrice")
            private Double SessionPrice;
            @SerializedName("RewardPrice")
            private Double RewardPrice;
            @SerializedName("IsStart")
            private Integer IsStart;
            @SerializedName("Message")
            private String Message;

            public Integer getSessionNumber() {
                return SessionNumber;
            }

            public Double getSessionPrice() {
                return SessionPrice;
            }

            public Double getRewardPrice() {
                return RewardPrice;
            }

            public Integer getIsStart() {
                return IsStart;
            }

            public String getMessage() {
                return Message;
            }
        }
    }
}
