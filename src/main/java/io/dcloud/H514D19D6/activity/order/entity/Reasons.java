package io.dcloud.H514D19D6.activity.order.entity;

public class Reasons {

    /**
     * Key : 1
     * Value : 装备的图片和实际不相符（我们为您退现金）
     */

    private String Key;
    private String Value;
    /**
     * Absent from the sample above. Hint is filled only by the three-argument constructor or
     * setHint.
     */
    private String Hint;


    public String getHint() {
        return Hint;
    }

    public void setHint(String hint) {
        Hint = hint;
    }


    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public Reasons(String Key,String Value){
        this.Key = Key;
        this.Value = Value;
    }

    public Reasons(String Key, String Value, String Hint) {
        this.Key = Key;
        this.Value = Value;
        this.Hint = Hint;
    }
}
