/*
 * A read-only game list reply deserialized by Gson; each ResultDTO carries an ID, a name and an
 * icon string. Every field is boxed or a string, so missing keys read as null.
 */
package io.dcloud.H514D19D6.fragment.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IndexGameEntity implements Serializable {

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

    public static class ResultDTO implements Serializable {
        @SerializedName("ID")
        private Integer id;
        @SerializedName("Game")
        private String Game;
        /**
         * Read from the uppercase "ICON" key through the annotation, even though the field is
         * named icon.
         */
        @SerializedName("ICON")
        private String icon;

        public Integer getId() {
            return id;
        }

        public String getGame() {
            return Game;
        }

        public String getIcon() {
            return icon;
        }
    }
}
