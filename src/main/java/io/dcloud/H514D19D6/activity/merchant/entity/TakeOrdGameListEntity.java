/*
 * Gson maps a server reply onto these read-only holders: a message, a return code and a list of
 * entries, each pairing a numeric id with a game name. Both classes are Serializable, so a parsed
 * reply can travel in an Intent or Bundle.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TakeOrdGameListEntity  implements Serializable {

    @SerializedName("Message")
    private String Message;
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    /**
     * Boxed Integer, so this is null when the reply has no ReturnCode key, and unboxing it
     * directly would throw.
     */
    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        @SerializedName("Id")
        private int Id;
        @SerializedName("Game")
        private String Game;

        public int getId() {
            return Id;
        }

        public String getGame() {
            return Game;
        }
    }
}
