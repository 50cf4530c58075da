/*
 * Gson target for a reply listing role records. Each Result entry holds four string fields:
 * SerialNo, NActor, Zone and Server. Result1 is typed Object and is left loosely typed.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoleData {

    @SerializedName("Message")
    private String Message;
    @SerializedName("ReturnCode")
    private int ReturnCode;
    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON shape. An object becomes
     * a map, an array becomes a list, and a number becomes a Double. Callers must check the type
     * before casting.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result")
    private List<Result> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    /**
     * Null when "Result" is absent; the entries keep the server's order.
     */
    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * All four fields are strings, so numeric-looking values such as a serial number keep any
     * leading zeros and are not parsed.
     */
    public static class Result {

        @SerializedName("SerialNo")
        private String SerialNo;
        @SerializedName("NActor")
        private String NActor;
        @SerializedName("Zone")
        private String Zone;
        @SerializedName("Server")
        private String Server;

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getNActor() {
            return NActor;
        }

        public void setNActor(String NActor) {
            this.NActor = NActor;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String Zone) {
            this.Zone = Zone;
        }

        public String getServer() {
            return Server;
        }

        public void setServer(String Server) {
            this.Server = Server;
        }
    }
}
