/*
 * Gson maps a game-list response into this class: a return code, a message and a list of entries
 * that carry only a game ID. It has getters only, so the fields are set by Gson and not by
 * callers.
 */
package io.dcloud.H514D19D6.activity.zero.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameListEntity implements Serializable {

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

    /**
     * Also Serializable, so the whole object graph, list entries included, can go through Java
     * serialization.
     */
    public static class ResultDTO implements Serializable {
        @SerializedName("GameID")
        private Integer GameID;

        public Integer getGameID() {
            return GameID;
        }
    }


}
