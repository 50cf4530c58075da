/*
 * A read-only model holding a title, an explanation, a type string and a list of strings; every
 * field starts null, and there are no setters.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.List;

public class ScreenMultitType implements Serializable {
    private String Explain;
    private List<String> List;
    private String Title;
    private String Type;

    public String getExplain() {
        return Explain;
    }

    public List<String> getList() {
        return List;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }
}
