/*
 * Gson fills this from a JSON object whose keys Total, Data, Tag and Message map onto the fields
 * through @SerializedName, and only getters are exposed. Total and Tag are boxed Integers, so a
 * key absent from the JSON leaves them null.
 */
package io.dcloud.H514D19D6.activity.aliauth.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HumanFaceEntity implements Serializable {

    @SerializedName("Total")
    private Integer Total;
    @SerializedName("Data")
    private String Data;
    @SerializedName("Tag")
    private Integer Tag;
    @SerializedName("Message")
    private String Message;


    public Integer getTotal() {
        return Total;
    }

    public String getData() {
        return Data;
    }

    public Integer getTag() {
        return Tag;
    }

    public String getMessage() {
        return Message;
    }
}
