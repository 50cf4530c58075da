/*
 * Gson-mapped response holding a return code, a message and a list of per-game entries, each with
 * a game id, two names, an icon and an order count. The class has only getters, so its values come
 * solely from deserialization.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserGameOrderEntity implements Serializable
{

    /**
     * Boxed Integer fields stay null when the key is missing from the JSON, so callers that unbox
     * them need a null check first.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }



    public String getMessage() {
        return Message;
    }



    public List<ResultDTO> getResult() {
        return Result;
    }


    public static class ResultDTO implements Serializable
    {

        @SerializedName("GameId")
        private Integer GameId;
        @SerializedName("Xh")
        private Integer Xh;
        @SerializedName("Game")
        private String Game;
        @SerializedName("EnGame")
        private String EnGame;
        /**
         * The JSON key ICON maps to the lowercase field icon; the annotation, not the field name,
         * decides the match.
         */
        @SerializedName("ICON")
        private String icon;
        @SerializedName("OrderCount")
        private Integer OrderCount;

        public Integer getGameId()
        {
            return GameId;
        }

        public String getGame()
        {
            return Game;
        }


        public String getIcon()
        {
            return icon;
        }

        public String getEnGame()
        {
            return EnGame;
        }

        public Integer getOrderCount()
        {
            return OrderCount;
        }

        public Integer getXh()
        {
            return Xh;
        }
    }
}
