/*
 * Holds a response made of a return code, a message and a list of per-game entries. Each field
 * carries Gson's @SerializedName, which keeps the JSON key bound even if the Java field is
 * renamed. Values are exposed through getters only.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LevelShareEntity implements Serializable{


    /**
     * ReturnCode : 1
     * Message : ok
     * Result : [{"Result":2,"Game":"绝地求生：全军出击","PowerLevel":"5,1414144414141"},{"Result":null,"Game":"绝地求生：全军出击","PowerLevel":"1212"}]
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

    /**
     * Result is an Integer rather than an int, so it can stay null, as in the second sample entry.
     * Callers must check it before unboxing. PowerLevel is kept as text, and the sample holds a
     * comma-separated value in it.
     */
    public static class ResultDTO implements Serializable{
        /**
         * Result : 2
         * Game : 绝地求生：全军出击
         * PowerLevel : 5,1414144414141
         */

        @SerializedName("Result")
        private Integer Result;
        @SerializedName("Game")
        private String Game;
        @SerializedName("PowerLevel")
        private String PowerLevel;


        public Integer getResult() {
            return Result;
        }

        public String getGame() {
            return Game;
        }

        public String getPowerLevel() {
            return PowerLevel;
        }


    }
}
