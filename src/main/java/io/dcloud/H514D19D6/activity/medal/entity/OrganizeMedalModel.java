/*
 * Mutable holder of a list of UserAchieveMedalModel.ResultDTO and an int Type. The field is named
 * List, but Java keeps field names and type names apart, so List<...> here still means
 * java.util.List.
 */
package io.dcloud.H514D19D6.activity.medal.entity;

import java.io.Serializable;
import java.util.List;

public class OrganizeMedalModel implements Serializable {
    private List<UserAchieveMedalModel.ResultDTO> List;
    private int Type;

    public List<UserAchieveMedalModel.ResultDTO> getList() {
        return List;
    }

    public void setList(List<UserAchieveMedalModel.ResultDTO> list) {
        List = list;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
