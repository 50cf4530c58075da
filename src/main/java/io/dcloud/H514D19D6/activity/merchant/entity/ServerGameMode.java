/*
 * Gson mapping of a three-level game catalogue: each top-level game entry holds a list of groups,
 * and each group holds a list of order game types with level, training, trusteeship, hot and sort
 * values. Only the group list getter guards against null, returning a fresh empty list; the
 * top-level Result and each group's type list come back null when their keys are absent. All
 * numeric fields are primitive ints, so missing numbers read as 0.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerGameMode implements Serializable {
    /**
     * Declared before ReturnCode, but Gson matches by key name, so field order does not affect
     * parsing.
     */
    @SerializedName("Result")
    private List<ResultDTO> Result;
    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        @SerializedName("GameID")
        private int GameID;
        @SerializedName("Game")
        private String Game;
        @SerializedName("GameSort")
        private int GameSort;
        @SerializedName("IsHot")
        private int IsHot;
        @SerializedName("TbGameGroupModelList")
        private List<TbGameGroupModelListDTO> TbGameGroupModelList;

        public int getGameID() {
            return GameID;
        }

        public String getGame() {
            return Game;
        }

        public int getGameSort() {
            return GameSort;
        }

        public int getIsHot() {
            return IsHot;
        }

        public List<TbGameGroupModelListDTO> getTbGameGroupModelList() {
            // Returns a new empty list on each call when the field is null, so loops over it need
            // no null check, but additions to that list are lost.
            if (TbGameGroupModelList == null) {
                return new ArrayList<>();
            }
            return TbGameGroupModelList;
        }

        /**
         * One group inside a game entry, with its own GameID, IsTrusteeship value and Game name,
         * plus its list of order game types.
         */
        public static class TbGameGroupModelListDTO implements Serializable {

            @SerializedName("GameID")
            private int GameID;
            @SerializedName("IsTrusteeship")
            private int IsTrusteeship;
            @SerializedName("Game")
            private String Game;
            @SerializedName("MerchantOrderGameTypeList")
            private List<MerchantOrderGameTypeListDTO> MerchantOrderGameTypeList;

            public int getGameID() {
                return GameID;
            }

            public int getIsTrusteeship() {
                return IsTrusteeship;
            }

            public String getGame() {
                return Game;
            }

            /**
             * No null guard here, unlike getTbGameGroupModelList; a group without the key gives
             * null.
             */
            public List<MerchantOrderGameTypeListDTO> getMerchantOrderGameTypeList() {
                return MerchantOrderGameTypeList;
            }

            /**
             * One orderable type within a group, carrying its own GameID, GameSort, IsTrusteeship
             * and IsHot alongside the game name, so those values are available without walking
             * back to the parent entries.
             */
            public static class MerchantOrderGameTypeListDTO implements Serializable {

                @SerializedName("Game")
                private String Game;
                @SerializedName("GameID")
                private int GameID;
                /**
                 * LevelType is an int while LevelTypes below is a separate String field; each is
                 * read from its own JSON key.
                 */
                @SerializedName("LevelType")
                private int LevelType;

                /**
                 * Sort and GameSort are separate keys, each read as its own int.
                 */
                @SerializedName("Sort")
                private int Sort;
                @SerializedName("GameSort")
                private int GameSort;
                @SerializedName("TrainingType")
                private int TrainingType;

                @SerializedName("IsTrusteeship")
                private int IsTrusteeship;
                @SerializedName("IsHot")
                private int IsHot;
                @SerializedName("LevelTypes")
                private String LevelTypes;
                @SerializedName("Pic")
                private String Pic;

                public int getGameID() {
                    return GameID;
                }

                public String getPic() {
                    return Pic;
                }

                public int getTrainingType() {
                    return TrainingType;
                }

                public int getLevelType() {
                    return LevelType;
                }

                public int getIsTrusteeship() {
                    return IsTrusteeship;
                }

                public int getSort() {
                    return Sort;
                }

                public String getGame() {
                    return Game;
                }

                public String getLevelTypes() {
                    return LevelTypes;
                }

                public int getGameSort() {
                    return GameSort;
                }

                public int getIsHot() {
                    return IsHot;
                }
            }
        }
    }
}
