/*
 * Models a keyed lookup read from JSON: the top level holds a KeyList object and a KindList
 * object, and each of these maps the fixed string keys "1000" to "1029" onto one field per key
 * through Gson's @SerializedName. KeyListBean keeps one String per key. KindListBean keeps a list
 * of ValueBean entries per key, and each ValueBean may hold a list of OptionValue wrappers.
 * ValueBean extends LitePal's DataSupport, so entries can also be stored in the local database.
 * Every class implements Serializable, so a whole dictionary can be written out with Java
 * serialization.
 */
package io.dcloud.H514D19D6.activity.user.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 描述：数据字典
 */

public class DictListBean implements Serializable {

    private KeyListBean KeyList;
    /**
     * KindList follows the same exact-name rule for the "KindList" property, and getKindList()
     * likewise returns null when the JSON omits it.
     */
    private KindListBean KindList;

    public KeyListBean getKeyList() {
        return KeyList;
    }

    /**
     * The parameter is lower-case and the field upper-case, so this plain assignment writes the
     * field. Renaming the parameter to KeyList would turn it into a self-assignment that leaves
     * the field unchanged.
     */
    public void setKeyList(KeyListBean keyList) {
        KeyList = keyList;
    }

    public KindListBean getKindList() {
        return KindList;
    }

    public void setKindList(KindListBean kindList) {
        KindList = kindList;
    }

    /**
     * The class is static, so Gson and Java serialization can create it without an enclosing
     * DictListBean. It covers exactly the thirty keys "1000" through "1029", one String each. A
     * key outside that range has no field, and Gson skips it.
     */
    public static class KeyListBean implements Serializable{

        @SerializedName("1000")
        private String key1000;
        @SerializedName("1001")
        private String key1001;
        @SerializedName("1002")
        private String key1002;
        @SerializedName("1003")
        private String key1003;
        @SerializedName("1004")
        private String key1004;
        @SerializedName("1005")
        private String key1005;
        @SerializedName("1006")
        private String key1006;
        @SerializedName("1007")
        private String key1007;
        @SerializedName("1008")
        private String key1008;
        @SerializedName("1009")
        private String key1009;
        @SerializedName("1010")
        private String key1010;
        @SerializedName("1011")
        private String key1011;
        @SerializedName("1012")
        private String key1012;
        @SerializedName("1013")
        private String key1013;
        @SerializedName("1014")
        private String key1014;
        @SerializedName("1015")
        private String key1015;
        @SerializedName("1016")
        private String key1016;
        @SerializedName("1017")
        private String key1017;
        @SerializedName("1018")
        private String key1018;
        @SerializedName("1019")
        private String key1019;
        @SerializedName("1020")
        private String key1020;
        @SerializedName("1021")
        private String key1021;
        @SerializedName("1022")
        private String key1022;
        @SerializedName("1023")
        private String key1023;
        @SerializedName("1024")
        private String key1024;
        @SerializedName("1025")
        private String key1025;
        @SerializedName("1026")
        private String key1026;
        @SerializedName("1027")
        private String key1027;
        @SerializedName("1028")
        private String key1028;
        @SerializedName("1029")
        private String key1029;

        /**
         * Returns the stored value, or null when "1029" was absent or null in the JSON. The
         * accessor order differs from the field order and has no effect, because Gson reads
         * fields, not methods.
         */
        public String getKey1029() {
            return key1029;
        }

        /**
         * Gson fills fields by reflection and does not call these setters, so the setters only
         * matter to code that builds or edits a dictionary by hand.
         */
        public void setKey1029(String key1029) {
            this.key1029 = key1029;
        }

        public String getKey1000() {
            return key1000;
        }

        public void setKey1000(String key1000) {
            this.key1000 = key1000;
        }

        public String getKey1001() {
            return key1001;
        }

        public void setKey1001(String key1001) {
            this.key1001 = key1001;
        }

        public String getKey1002() {
            return key1002;
        }

        public void setKey1002(String key1002) {
            this.key1002 = key1002;
        }

        public String getKey1003() {
            return key1003;
        }

        public void setKey1003(String key1003) {
            this.key1003 = key1003;
        }

        public String getKey1004() {
            return key1004;
        }

        public void setKey1004(String key1004) {
            this.key1004 = key1004;
        }

        public String getKey1005() {
            return key1005;
        }

        public void setKey1005(String key1005) {
            this.key1005 = key1005;
        }

        public String getKey1006() {
            return key1006;
        }

        public void setKey1006(String key1006) {
            this.key1006 = key1006;
        }

        public String getKey1007() {
            return key1007;
        }

        public void setKey1007(String key1007) {
            this.key1007 = key1007;
        }

        public String getKey1008() {
            return key1008;
        }

        public void setKey1008(String key1008) {
            this.key1008 = key1008;
        }

        public String getKey1009() {
            return key1009;
        }

        public void setKey1009(String key1009) {
            this.key1009 = key1009;
        }

        public String getKey1010() {
            return key1010;
        }

        public void setKey1010(String key1010) {
            this.key1010 = key1010;
        }

        public String getKey1011() {
            return key1011;
        }

        public void setKey1011(String key1011) {
            this.key1011 = key1011;
        }

        public String getKey1012() {
            return key1012;
        }

        public void setKey1012(String key1012) {
            this.key1012 = key1012;
        }

        public String getKey1013() {
            return key1013;
        }

        public void setKey1013(String key1013) {
            this.key1013 = key1013;
        }

        public String getKey1014() {
            return key1014;
        }

        public void setKey1014(String key1014) {
            this.key1014 = key1014;
        }

        public String getKey1015() {
            return key1015;
        }

        public void setKey1015(String key1015) {
            this.key1015 = key1015;
        }

        public String getKey1016() {
            return key1016;
        }

        public void setKey1016(String key1016) {
            this.key1016 = key1016;
        }

        public String getKey1017() {
            return key1017;
        }

        public void setKey1017(String key1017) {
            this.key1017 = key1017;
        }

        public String getKey1018() {
            return key1018;
        }

        public void setKey1018(String key1018) {
            this.key1018 = key1018;
        }

        public String getKey1019() {
            return key1019;
        }

        public void setKey1019(String key1019) {
            this.key1019 = key1019;
        }

        public String getKey1020() {
            return key1020;
        }

        public void setKey1020(String key1020) {
            this.key1020 = key1020;
        }

        public String getKey1021() {
            return key1021;
        }

        public void setKey1021(String key1021) {
            this.key1021 = key1021;
        }

        public String getKey1022() {
            return key1022;
        }

        public void setKey1022(String key1022) {
            this.key1022 = key1022;
        }

        public String getKey1023() {
            return key1023;
        }

        public void setKey1023(String key1023) {
            this.key1023 = key1023;
        }

        public String getKey1024() {
            return key1024;
        }

        public void setKey1024(String key1024) {
            this.key1024 = key1024;
        }

        public String getKey1025() {
            return key1025;
        }

        public void setKey1025(String key1025) {
            this.key1025 = key1025;
        }

        public String getKey1026() {
            return key1026;
        }

        public void setKey1026(String key1026) {
            this.key1026 = key1026;
        }

        public String getKey1027() {
            return key1027;
        }

        public void setKey1027(String key1027) {
            this.key1027 = key1027;
        }

        public String getKey1028() {
            return key1028;
        }

        public void setKey1028(String key1028) {
            this.key1028 = key1028;
        }
    }

    /**
     * Covers the same thirty keys as KeyListBean, but each key holds a JSON array decoded into a
     * List of ValueBean. Gson supplies an ArrayList for the declared List type.
     */
    public static class KindListBean implements Serializable{

        /**
         * kind1029 comes first here while key1029 comes last in KeyListBean. Field order does not
         * matter to Gson, which matches by name.
         */
        @SerializedName("1029")
        private List<ValueBean> kind1029;
        /**
         * Example: for "1000":[{"ID":5,"Kind":"a","Value":"b"}], this list holds one ValueBean
         * with ID 5, Kind "a" and Value "b". For "1000":[] it is an empty list, and for a missing
         * key it stays null.
         */
        @SerializedName("1000")
        private List<ValueBean> kind1000;
        @SerializedName("1001")
        private List<ValueBean> kind1001;
        @SerializedName("1002")
        private List<ValueBean> kind1002;
        @SerializedName("1003")
        private List<ValueBean> kind1003;
        @SerializedName("1004")
        private List<ValueBean> kind1004;
        @SerializedName("1005")
        private List<ValueBean> kind1005;
        @SerializedName("1006")
        private List<ValueBean> kind1006;
        @SerializedName("1007")
        private List<ValueBean> kind1007;
        @SerializedName("1008")
        private List<ValueBean> kind1008;
        @SerializedName("1009")
        private List<ValueBean> kind1009;
        @SerializedName("1010")
        private List<ValueBean> kind1010;
        @SerializedName("1011")
        private List<ValueBean> kind1011;
        @SerializedName("1012")
        private List<ValueBean> kind1012;
        @SerializedName("1013")
        private List<ValueBean> kind1013;
        @SerializedName("1014")
        private List<ValueBean> kind1014;
        @SerializedName("1015")
        private List<ValueBean> kind1015;
        @SerializedName("1016")
        private List<ValueBean> kind1016;
        @SerializedName("1017")
        private List<ValueBean> kind1017;
        @SerializedName("1018")
        private List<ValueBean> kind1018;
        @SerializedName("1019")
        private List<ValueBean> kind1019;
        @SerializedName("1020")
        private List<ValueBean> kind1020;
        @SerializedName("1021")
        private List<ValueBean> kind1021;
        @SerializedName("1022")
        private List<ValueBean> kind1022;
        @SerializedName("1023")
        private List<ValueBean> kind1023;
        @SerializedName("1024")
        private List<ValueBean> kind1024;
        @SerializedName("1025")
        private List<ValueBean> kind1025;
        @SerializedName("1026")
        private List<ValueBean> kind1026;
        @SerializedName("1027")
        private List<ValueBean> kind1027;
        @SerializedName("1028")
        private List<ValueBean> kind1028;

        /**
         * Returns the field itself, not a copy, so adding to or clearing the returned list changes
         * this bean.
         */
        public List<ValueBean> getKind1029() {
            return kind1029;
        }

        /**
         * Stores the caller's list reference as it is, so later changes to that list show through
         * this bean.
         */
        public void setKind1029(List<ValueBean> kind1029) {
            this.kind1029 = kind1029;
        }

        public List<ValueBean> getKind1000() {
            return kind1000;
        }

        public void setKind1000(List<ValueBean> kind1000) {
            this.kind1000 = kind1000;
        }

        public List<ValueBean> getKind1001() {
            return kind1001;
        }

        public void setKind1001(List<ValueBean> kind1001) {
            this.kind1001 = kind1001;
        }

        public List<ValueBean> getKind1002() {
            return kind1002;
        }

        public void setKind1002(List<ValueBean> kind1002) {
            this.kind1002 = kind1002;
        }

        public List<ValueBean> getKind1003() {
            return kind1003;
        }

        public void setKind1003(List<ValueBean> kind1003) {
            this.kind1003 = kind1003;
        }

        public List<ValueBean> getKind1004() {
            return kind1004;
        }

        public void setKind1004(List<ValueBean> kind1004) {
            this.kind1004 = kind1004;
        }

        public List<ValueBean> getKind1005() {
            return kind1005;
        }

        public void setKind1005(List<ValueBean> kind1005) {
            this.kind1005 = kind1005;
        }

        public List<ValueBean> getKind1006() {
            return kind1006;
        }

        public void setKind1006(List<ValueBean> kind1006) {
            this.kind1006 = kind1006;
        }

        public List<ValueBean> getKind1007() {
            return kind1007;
        }

        public void setKind1007(List<ValueBean> kind1007) {
            this.kind1007 = kind1007;
        }

        public List<ValueBean> getKind1008() {
            return kind1008;
        }

        public void setKind1008(List<ValueBean> kind1008) {
            this.kind1008 = kind1008;
        }

        public List<ValueBean> getKind1009() {
            return kind1009;
        }

        public void setKind1009(List<ValueBean> kind1009) {
            this.kind1009 = kind1009;
        }

        public List<ValueBean> getKind1010() {
            return kind1010;
        }

        public void setKind1010(List<ValueBean> kind1010) {
            this.kind1010 = kind1010;
        }

        public List<ValueBean> getKind1011() {
            return kind1011;
        }

        public void setKind1011(List<ValueBean> kind1011) {
            this.kind1011 = kind1011;
        }

        public List<ValueBean> getKind1012() {
            return kind1012;
        }

        public void setKind1012(List<ValueBean> kind1012) {
            this.kind1012 = kind1012;
        }

        public List<ValueBean> getKind1013() {
            return kind1013;
        }

        public void setKind1013(List<ValueBean> kind1013) {
            this.kind1013 = kind1013;
        }

        public List<ValueBean> getKind1014() {
            return kind1014;
        }

        public void setKind1014(List<ValueBean> kind1014) {
            this.kind1014 = kind1014;
        }

        public List<ValueBean> getKind1015() {
            return kind1015;
        }

        public void setKind1015(List<ValueBean> kind1015) {
            this.kind1015 = kind1015;
        }

        public List<ValueBean> getKind1016() {
            return kind1016;
        }

        public void setKind1016(List<ValueBean> kind1016) {
            this.kind1016 = kind1016;
        }

        public List<ValueBean> getKind1017() {
            return kind1017;
        }

        public void setKind1017(List<ValueBean> kind1017) {
            this.kind1017 = kind1017;
        }

        public List<ValueBean> getKind1018() {
            return kind1018;
        }

        public void setKind1018(List<ValueBean> kind1018) {
            this.kind1018 = kind1018;
        }

        public List<ValueBean> getKind1019() {
            return kind1019;
        }

        public void setKind1019(List<ValueBean> kind1019) {
            this.kind1019 = kind1019;
        }

        public List<ValueBean> getKind1020() {
            return kind1020;
        }

        public void setKind1020(List<ValueBean> kind1020) {
            this.kind1020 = kind1020;
        }

        public List<ValueBean> getKind1021() {
            return kind1021;
        }

        public void setKind1021(List<ValueBean> kind1021) {
            this.kind1021 = kind1021;
        }

        public List<ValueBean> getKind1022() {
            return kind1022;
        }

        public void setKind1022(List<ValueBean> kind1022) {
            this.kind1022 = kind1022;
        }

        public List<ValueBean> getKind1023() {
            return kind1023;
        }

        public void setKind1023(List<ValueBean> kind1023) {
            this.kind1023 = kind1023;
        }

        public List<ValueBean> getKind1024() {
            return kind1024;
        }

        public void setKind1024(List<ValueBean> kind1024) {
            this.kind1024 = kind1024;
        }

        public List<ValueBean> getKind1025() {
            return kind1025;
        }

        public void setKind1025(List<ValueBean> kind1025) {
            this.kind1025 = kind1025;
        }

        public List<ValueBean> getKind1026() {
            return kind1026;
        }

        public void setKind1026(List<ValueBean> kind1026) {
            this.kind1026 = kind1026;
        }

        public List<ValueBean> getKind1027() {
            return kind1027;
        }

        public void setKind1027(List<ValueBean> kind1027) {
            this.kind1027 = kind1027;
        }

        public List<ValueBean> getKind1028() {
            return kind1028;
        }

        public void setKind1028(List<ValueBean> kind1028) {
            this.kind1028 = kind1028;
        }

        /**
         * Holds one dictionary entry. Extending LitePal's DataSupport gives instances its
         * persistence methods such as save(), so entries decoded by Gson can be stored locally.
         * Being static, it needs no enclosing KindListBean.
         */
        public static class ValueBean extends DataSupport implements Serializable{

            /**
             * ID is a primitive int, so an entry whose JSON has no "ID" reads as 0 rather than
             * null.
             */
            private int ID;
            private String Kind;
            private String Value;
            /**
             * The field shares its name with the OptionValue class. Java keeps type and variable
             * names apart, so List<OptionValue> still names the class, while a bare OptionValue
             * inside the methods below names this field.
             */
            private List<OptionValue> OptionValue;//表示选项

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getKind() {
                return Kind;
            }

            public void setKind(String Kind) {
                // Parameter and field are both named Kind, so this. is needed; without it the
                // parameter would be assigned to itself and the field left unchanged.
                this.Kind = Kind;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public List<OptionValue> getOptionValue() {
                return OptionValue;
            }

            public void setOptionValue(List<OptionValue> optionValue) {
                // The parameter here is lower-case, so the bare name OptionValue resolves to the
                // field, because a variable takes precedence over a type of the same name.
                OptionValue = optionValue;
            }
        }

        /**
         * Wraps a single option string. Unlike ValueBean, it does not extend DataSupport, so it
         * carries no LitePal methods of its own.
         */
        public static class OptionValue implements Serializable {

            /**
             * Gson decodes this from an object such as {"OptionValue":"x"}, so each item of the
             * JSON array must be an object with that key. A bare string in the array makes Gson
             * fail with a syntax error.
             */
            private String OptionValue;

            public String getOptionValue() {
                return OptionValue;
            }

            public void setOptionValue(String OptionValue) {
                this.OptionValue = OptionValue;
            }
        }
    }
}
