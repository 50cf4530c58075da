/*
 * Maps a JSON reply through Gson into a return code, a message, two untyped extra results and a
 * list of decoration entries. Each entry holds strings for frames, animation, homepage, entry
 * effect, colours, bubble, medal, nameplate and sound, plus one untyped SVG value. Getters return
 * the parsed values as they are, with no defaults or checks, so any missing key reads as null.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WheatFrameData {

    @SerializedName("ReturnCode") private int ReturnCode;
    @SerializedName("Message") private String Message;
    /**
     * Result1 and Result2 are untyped, so Gson stores whatever JSON arrives in its generic form.
     * The caller must check the type before use.
     */
    @SerializedName("Result1") private Object Result1;
    @SerializedName("Result2") private Object Result2;
    /**
     * Null when "Result" is absent, and an empty array gives an empty list.
     */
    @SerializedName("Result") private List<Result> Result;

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

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public static class Result {

        /**
         * Every String field in an entry is null when its key is missing or its JSON value is
         * null, so callers must test before use.
         */
        @SerializedName("WheatFrame") private String WheatFrame;
        /**
         * Declared as Object, unlike its neighbours, so a JSON string, number, object or array
         * here parses without error. The value is kept in Gson's generic form.
         */
        @SerializedName("WheatFrameSvg") private Object WheatFrameSvg;

        @SerializedName("Animation") private String Animation;
        @SerializedName("Homepage") private String Homepage;
        @SerializedName("EntrySE") private String EntrySE;
        /**
         * FontColor and NicknameColor are plain strings, and nothing here parses them into colour
         * values.
         */
        @SerializedName("FontColor") private String FontColor;

        @SerializedName("NicknameColor") private String NicknameColor;
        @SerializedName("AvatarFrame") private String AvatarFrame;
        @SerializedName("ChatBubble") private String ChatBubble;
        @SerializedName("Medal") private String Medal;
        @SerializedName("Nameplate") private String Nameplate;

        /**
         * Declared last although its getter and setter sit earlier; field order has no effect on
         * how Gson maps keys.
         */
        @SerializedName("SoundMovement") private String SoundMovement;

        public String getEntrySE() {
            return EntrySE;
        }

        public void setEntrySE(String entrySE) {
            EntrySE = entrySE;
        }

        public String getWheatFrame() {
            return WheatFrame;
        }

        public void setWheatFrame(String WheatFrame) {
            this.WheatFrame = WheatFrame;
        }

        public Object getWheatFrameSvg() {
            return WheatFrameSvg;
        }

        public void setWheatFrameSvg(Object WheatFrameSvg) {
            this.WheatFrameSvg = WheatFrameSvg;
        }

        public String getSoundMovement() {
            return SoundMovement;
        }

        public void setSoundMovement(String SoundMovement) {
            this.SoundMovement = SoundMovement;
        }

        public String getChatBubble() {
            return ChatBubble;
        }

        public void setChatBubble(String ChatBubble) {
            this.ChatBubble = ChatBubble;
        }

        public String getFontColor() {
            return FontColor;
        }

        public void setFontColor(String FontColor) {
            this.FontColor = FontColor;
        }

        public String getNicknameColor() {
            return NicknameColor;
        }

        public void setNicknameColor(String NicknameColor) {
            this.NicknameColor = NicknameColor;
        }

        public String getAnimation() {
            return Animation;
        }

        public void setAnimation(String Animation) {
            this.Animation = Animation;
        }

        public String getMedal() {
            return Medal;
        }

        public void setMedal(String Medal) {
            this.Medal = Medal;
        }

        public String getNameplate() {
            return Nameplate;
        }

        public void setNameplate(String Nameplate) {
            this.Nameplate = Nameplate;
        }

        public String getHomepage() {
            return Homepage;
        }

        public void setHomepage(String Homepage) {
            this.Homepage = Homepage;
        }

        public String getAvatarFrame() {
            return AvatarFrame;
        }

        public void setAvatarFrame(String AvatarFrame) {
            this.AvatarFrame = AvatarFrame;
        }
    }
}
