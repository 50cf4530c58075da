/*
 * Gson-mapped reply holding a list of named groups, each with its id, sort order, count and a list
 * of followed users. It also holds per-group and per-user boolean flags that the JSON need not
 * contain. Every class here implements Serializable, because Java serialization needs each object
 * reachable from a serialized AgentData, nested lists included, to be serializable. The flags
 * default to false, and their setters change them on the parsed objects in place.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgentData implements Serializable{

    /**
     * Object, so Gson fills it with a map, list, string, Double, boolean or null to match the JSON
     * shape; for Java serialization of the reply, that value must be serializable too.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    @SerializedName("Message")
    private String Message;
    @SerializedName("ReturnCode")
    private int ReturnCode;
    /**
     * Null, not empty, when the key is absent, so it needs a check before iterating.
     */
    @SerializedName("Result")
    private List<Result> Result;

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

    public static class Result implements Serializable{

        private int IsDefault;
        @SerializedName("Id")
        private int Id;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Sort")
        private int Sort;
        @SerializedName("Count")
        private int Count;
        /**
         * The field and the nested class share the name FocusUserList; the type reference resolves
         * to the nested class below.
         */
        @SerializedName("FocusUserList")
        private List<FocusUserList> FocusUserList;

        /**
         * Not annotated and not transient, so Gson also writes it out with the object and, under
         * default naming, reads it back only from a key named isUnfold; otherwise it starts false.
         */
        private boolean isUnfold;

        /**
         * Like isUnfold, a flag that starts false on each parsed group unless the JSON carries a
         * key of the same name.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int isDefault) {
            IsDefault = isDefault;
        }

        public boolean isUnfold() {
            return isUnfold;
        }

        public void setUnfold(boolean unfold) {
            isUnfold = unfold;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public List<FocusUserList> getFocusUserList() {
            return FocusUserList;
        }

        public void setFocusUserList(List<FocusUserList> FocusUserList) {
            this.FocusUserList = FocusUserList;
        }

        /**
         * Followed-user entry inside a group; it is Serializable so that a serialized group can
         * include its users.
         */
        public static class FocusUserList implements Serializable{
            /**
             * Unannotated, so under Gson's default naming it is read from the key FocusUserID; the
             * annotated FocusId and Id are separate keys.
             */
            private int FocusUserID;
            @SerializedName("AcceptCount")
            private int AcceptCount;
            /**
             * Parsed as a double, so any JSON number fits; no scaling is applied here.
             */
            @SerializedName("AcceptCancelRate")
            private double AcceptCancelRate;
            @SerializedName("Id")
            private int Id;
            @SerializedName("Name")
            private String Name;
            @SerializedName("Sort")
            private int Sort;
            @SerializedName("FocusId")
            private int FocusId;
            @SerializedName("Nickname")
            private String Nickname;
            /**
             * Read from the key UID and kept as a String, unlike the int ids.
             */
            @SerializedName("UID")
            private String uid;
            @SerializedName("IconUrl")
            private String IconUrl;
            @SerializedName("Level")
            private String Level;
            /**
             * An int, not a boolean, and 0 when the key is missing or null.
             */
            @SerializedName("IsEachFocus")
            private int IsEachFocus;

            /**
             * Starts false on each parsed user and changes through setCheck, or through a JSON key
             * named isCheck.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * Local flag, true once this row's user is unfollowed here, so a rebind shows the
             * follow button again.
             */
            private boolean isTakeOff;

            public boolean isTakeOff() {
                return isTakeOff;
            }

            public void setTakeOff(boolean takeOff) {
                isTakeOff = takeOff;
            }

            public int getAcceptCount() {
                return AcceptCount;
            }

            public void setAcceptCount(int AcceptCount) {
                this.AcceptCount = AcceptCount;
            }

            public double getAcceptCancelRate() {
                return AcceptCancelRate;
            }

            public void setAcceptCancelRate(double AcceptCancelRate) {
                this.AcceptCancelRate = AcceptCancelRate;
            }

            public int getFocusUserID() {
                return FocusUserID;
            }

            public void setFocusUserID(int FocusUserID) {
                this.FocusUserID = FocusUserID;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getFocusId() {
                return FocusId;
            }

            public void setFocusId(int FocusId) {
                this.FocusId = FocusId;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getIconUrl() {
                return IconUrl;
            }

            public void setIconUrl(String IconUrl) {
                this.IconUrl = IconUrl;
            }

            public String getLevel() {
                return Level;
            }

            public void setLevel(String Level) {
                this.Level = Level;
            }

            public int getIsEachFocus() {
                return IsEachFocus;
            }

            public void setIsEachFocus(int IsEachFocus) {
                this.IsEachFocus = IsEachFocus;
            }
        }
    }
}
