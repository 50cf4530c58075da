/*
 * Holds a game group list response read with Gson: a return code, a message and a list of
 * ResultDTO entries. Each entry gives a game's id, name, icon address, QR code address, a comment
 * and a creation date as text. The SerializedName values fix the JSON keys, so renaming the Java
 * fields does not change parsing. Both classes are Serializable, so they can be placed in Intent
 * extras or Bundles.
 */
package io.dcloud.H514D19D6.activity.officialgroup.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameWeChatGroupListEntity  implements Serializable {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * Unlike the outer response, entries have setters, so they can be built or changed after
     * parsing.
     */
    public static class ResultDTO implements Serializable{

        @SerializedName("GameID")
        private int GameID;
        @SerializedName("Game")
        private String Game;
        @SerializedName("GameIcon")
        private String GameIcon;
        @SerializedName("QRCodeUrl")
        private String QRCodeUrl;
        @SerializedName("Comment")
        private String Comment;
        /**
         * CreateDate is kept as a String, and no date parsing happens here.
         */
        @SerializedName("CreateDate")
        private String CreateDate;

        public int getGameID() {
            return GameID;
        }

        public String getGame() {
            return Game;
        }

        public String getGameIcon() {
            return GameIcon;
        }

        public String getQRCodeUrl() {
            return QRCodeUrl;
        }

        public String getComment() {
            return Comment;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public void setGame(String game) {
            Game = game;
        }

        public void setGameIcon(String gameIcon) {
            GameIcon = gameIcon;
        }

        public void setQRCodeUrl(String QRCodeUrl) {
            this.QRCodeUrl = QRCodeUrl;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }
    }
}
