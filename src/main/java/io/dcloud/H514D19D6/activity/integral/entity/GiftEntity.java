/*
 * Models a gift response: ReturnCode, Message, a single Integer Result1 and a Result list of
 * ResultDTO gift entries. Gson maps JSON keys to fields through @SerializedName. Unlike most
 * envelopes in this package, Result1 and every entry field have setters, so parsed data can be
 * adjusted afterwards. toString on the envelope nests each entry's own toString.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Result1 is a single Integer next to the list, and it is the only envelope field with a
     * setter, so callers can overwrite it after parsing.
     */
    @SerializedName("Result1")
    private Integer Result1;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public Integer getResult1() {
        return Result1;
    }

    public void setResult1(Integer result1) {
        Result1 = result1;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    @Override
    public String toString() {
        // Concatenating Result calls each ResultDTO.toString in turn, so the output holds one
        // nested block per entry, or null if the list is absent.
        return "GiftEntity{" +
                "ReturnCode=" + ReturnCode +
                ", Message='" + Message + '\'' +
                ", Result1=" + Result1 +
                ", Result=" + Result +
                '}';
    }

    /**
     * Every field here has a setter, so entries can be built or edited by hand as well as parsed
     * from JSON.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("Id")
        private Integer Id;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Images")
        private String Images;
        @SerializedName("Type")
        private Integer Type;
        /**
         * FlopPosition and Type are boxed, so an absent key leaves null, which must be checked
         * before unboxing.
         */
        @SerializedName("FlopPosition")
        private Integer FlopPosition;
        @SerializedName("SerialNo")
        private String SerialNo;

        public Integer getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getImages() {
            return Images;
        }

        public Integer getType() {
            return Type;
        }

        public Integer getFlopPosition() {
            return FlopPosition;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setId(Integer id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setImages(String images) {
            Images = images;
        }

        public void setType(Integer type) {
            Type = type;
        }

        public void setFlopPosition(Integer flopPosition) {
            FlopPosition = flopPosition;
        }

        public void setSerialNo(String serialNo) {
            SerialNo = serialNo;
        }


        @Override
        public String toString() {
            return "ResultDTO{" +
                    "Id=" + Id +
                    ", Name='" + Name + '\'' +
                    ", Images='" + Images + '\'' +
                    ", Type=" + Type +
                    ", FlopPosition=" + FlopPosition +
                    ", SerialNo='" + SerialNo + '\'' +
                    '}';
        }
    }
}
