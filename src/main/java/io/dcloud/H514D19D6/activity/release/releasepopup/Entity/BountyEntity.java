/*
 * Models a bounty response read by Gson. ReturnCode, Message and Result sit at the top, Result
 * holds a list of RewardOrderModelListDTO, and each of those holds its own list of
 * RewardOrderModelNumberListDTO entries with session number, two prices, IsStart and a message.
 * The top level and ResultDTO have getters only, so they can be filled only through
 * deserialization or reflection, while the two inner classes also have setters that let code build
 * or edit them. Each RewardOrderModelListDTO also carries unannotated fields whose starting values
 * come from field initializers; these run because the class has an implicit no-argument
 * constructor, which Gson uses.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * desc   :赏金悬赏
 */
public class BountyEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultDTO getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        @SerializedName("RewardOrderModelList")
        private List<RewardOrderModelListDTO> RewardOrderModelList;

        public List<RewardOrderModelListDTO> getRewardOrderModelList() {
            return RewardOrderModelList;
        }

        public static class RewardOrderModelListDTO implements Serializable {

            @SerializedName("Title")
            private String Title;
            @SerializedName("ID")
            private Integer id;
            @SerializedName("RewardMode")
            private Integer RewardMode;
            @SerializedName("TaskType")
            private Integer TaskType;
            @SerializedName("IsNeedImg")
            private Integer IsNeedImg;
            @SerializedName("RewardOrderModelNumberList")
            private List<RewardOrderModelNumberListDTO> RewardOrderModelNumberList;
            /**
             * PriceMode is a primitive int, so a missing PriceMode key leaves 0, while the Integer
             * fields above stay null; any caller that unboxes those must handle null.
             */
            @SerializedName("PriceMode")
            private int PriceMode;
            /**
             * Starts at 0, unlike IsStart, which starts at -1, so a value of 0 here cannot signal
             * that nothing was chosen.
             */
            private int checkPos = 0;//数量选中的pos;
            /**
             * Stays at -1 until setIsStart runs. It is separate from the Integer IsStart on each
             * RewardOrderModelNumberListDTO, and none of the code here copies one into the other.
             */
            private int IsStart = -1;//线上还是线下;
            private boolean ischeck = false;


            private boolean isBuy = false;

            private boolean isAdd = false;

            /**
             * Starts as an empty string rather than null, so getCusContent is non-null unless
             * setCusContent is given null.
             */
            private String  cusContent =  "";

            public String getCusContent() {
                return cusContent;
            }

            public void setCusContent(String cusContent) {
                this.cusContent = cusContent;
            }

            /**
             * Replaces the list reference outright; getRewardOrderModelNumberList returns that
             * same reference, so edits made through either side are shared.
             */
            public void setRewardOrderModelNumberList(List<RewardOrderModelNumberListDTO> rewardOrderModelNumberList) {
                RewardOrderModelNumberList = rewardOrderModelNumberList;
            }

            public void setIsNeedImg(Integer isNeedImg) {
                IsNeedImg = isNeedImg;
            }

            public Integer getIsNeedImg() {
                return IsNeedImg;
            }

            public boolean isBuy() {
                return isBuy;
            }

            public boolean isAdd() {
                return isAdd;
            }

            public void setAdd(boolean add) {
                isAdd = add;
            }

            public void setBuy(boolean buy) {
                isBuy = buy;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public int getIsStart() {
                return IsStart;
            }

            public void setIsStart(int isStart) {
                IsStart = isStart;
            }

            public int getCheckPos() {
                return checkPos;
            }

            public void setCheckPos(int checkPos) {
                this.checkPos = checkPos;
            }

            public Integer getId() {
                return id;
            }

            public Integer getRewardMode() {
                return RewardMode;
            }

            public String getTitle() {
                return Title;
            }

            public int getPriceMode() {
                return PriceMode;
            }

            public Integer getTaskType() {
                return TaskType;
            }

            public List<RewardOrderModelNumberListDTO> getRewardOrderModelNumberList() {
                return RewardOrderModelNumberList;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setRewardMode(Integer rewardMode) {
                RewardMode = rewardMode;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public void setPriceMode(int priceMode) {
                PriceMode = priceMode;
            }

            public void setTaskType(Integer taskType) {
                TaskType = taskType;
            }

            public static class RewardOrderModelNumberListDTO implements Serializable {

                /**
                 * All five fields use wrapper types, so any key missing from the JSON reads back
                 * as null; arithmetic on the Double values from getSessionPrice or getRewardPrice
                 * unboxes them and throws on null.
                 */
                @SerializedName("SessionNumber")
                private Integer SessionNumber;
                @SerializedName("SessionPrice")
                private Double SessionPrice;
                @SerializedName("RewardPrice")
                private Double RewardPrice;
                @SerializedName("IsStart")
                private Integer IsStart;
                @SerializedName("Message")
                private String Message;

                public void setSessionNumber(Integer sessionNumber) {
                    SessionNumber = sessionNumber;
                }

                public void setSessionPrice(Double sessionPrice) {
                    SessionPrice = sessionPrice;
                }

                public void setIsStart(Integer isStart) {
                    IsStart = isStart;
                }

                public void setMessage(String message) {
                    Message = message;
                }

                public void setRewardPrice(Double rewardPrice) {
                    RewardPrice = rewardPrice;

                }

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
}
