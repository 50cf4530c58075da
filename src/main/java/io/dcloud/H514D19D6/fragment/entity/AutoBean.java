/*
 * Maps a JSON reply through Gson, where the @SerializedName keys, not the Java field names, decide
 * which members are read. The nested Result holds three settings. There are only plain getters and
 * setters.
 */
package io.dcloud.H514D19D6.fragment.entity;

import com.google.gson.annotations.SerializedName;

public class AutoBean {


    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private Result Result;
    /**
     * Typed as Object, so Gson fills these with whatever shape the JSON has (a map, a list, a
     * string, or a Double for numbers); check the type before casting.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public Object getResult2() {
        return Result2;
    }

    public void setResult2(Object Result2) {
        this.Result2 = Result2;
    }

    /**
     * IsOpen is a string while Isb and UrlType are ints, which read as 0 when their keys are
     * absent.
     */
    public static class Result {
        @SerializedName("IsOpen")
        private String IsOpen;
        @SerializedName("Isb")
        private int Isb;
        @SerializedName("UrlType")
        private int UrlType;

        public String getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(String IsOpen) {
            this.IsOpen = IsOpen;
        }

        public int getIsb() {
            return Isb;
        }

        public void setIsb(int Isb) {
            this.Isb = Isb;
        }

        public int getUrlType() {
            return UrlType;
        }

        public void setUrlType(int UrlType) {
            this.UrlType = UrlType;
        }
    }
}
