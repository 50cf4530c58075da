/*
 * Models a settings reply about group features per game: a return code, a message and result
 * entries. Each entry has an id, a game id, a program switch and link, three numbered switch
 * values and a creation date, all read-only.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every accessor is a getter, so the fields change only through direct assignment, not through
 * this class's methods. Both classes declare Serializable, so the object and its entries can be
 * serialized together.
 */
public class WXGroupSettingEntity implements Serializable {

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

        /**
         * The annotation tells Gson to fill this lowercase field from the JSON key ID. The other
         * fields are matched by their own capitalized names.
         */
        @SerializedName("ID")
        private int id;
        private int GameID;
        private int SwitchProgram;
        private String ProgramUrl;
        private int SwitchType1;
        private int SwitchType2;
        private int SwitchType3;
        /**
         * The creation date is kept as the raw string and is not parsed.
         */
        private String CreateDate;

        public int getId() {
            return id;
        }

        public int getGameID() {
            return GameID;
        }

        public int getSwitchProgram() {
            return SwitchProgram;
        }

        public String getProgramUrl() {
            return ProgramUrl;
        }

        public int getSwitchType1() {
            return SwitchType1;
        }

        public int getSwitchType2() {
            return SwitchType2;
        }

        public int getSwitchType3() {
            return SwitchType3;
        }


        public String getCreateDate() {
            return CreateDate;
        }

    }
}
