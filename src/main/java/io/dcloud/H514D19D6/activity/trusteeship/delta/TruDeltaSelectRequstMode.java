/*
 * Serializable bundle of request parameters. It carries game identifiers and names, paired value
 * strings, a flag, a title, layout settings, a task list, an area entity and a free-form
 * attachMap. All fields are public and are set directly, with no accessors.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TruDeltaSelectRequstMode implements Serializable {

    public String gameId = "";                  // 游戏id
    public String gameName = "";                // 游戏名称
    public String gameTypeName = "";            // 游戏类型
    public String orderTypeName = "";
    public String leftvalue = "";
    public String rightvalue = "";
    public String leftvalue2 = "";
    public boolean ishuhangda = false;          // 是否是护航达


    public String title = "";                    // 标题
    public LayoutModle layoutModle;
    public List<String> taskList = new ArrayList<>(); // 任务列表
    public AreaEntity areaEntity;

    /**
     * The values are typed as Object, so serialization fails at runtime if any value stored here
     * does not implement Serializable.
     */
    public Map<String, Object> attachMap = new HashMap<>();

    /**
     * Static, so it holds no reference to an enclosing request and can be serialized along with
     * its own fields.
     */
    static class LayoutModle implements Serializable {
        public int layoutype = 0;
        public String tite1 = "";
        public String tite2 = "";
        public String tite3 = "";

    }

}
