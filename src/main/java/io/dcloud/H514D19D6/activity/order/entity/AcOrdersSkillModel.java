/*
 * Holds a named group with two status strings and a list of question/answer children, each child
 * also carrying an Imgs string. It has no setters or constructor, so its values can only be filled
 * by reflection, as a JSON mapper or Java deserialization does.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;
import java.util.List;

public class AcOrdersSkillModel implements Serializable {
    private List<ChildItemDTO> ChildItem;
    private String MultiCancelStatus;
    private String MultiStatus;
    private String Name;

    public List<ChildItemDTO> getChildItem() {
        return ChildItem;
    }

    public String getMultiCancelStatus() {
        return MultiCancelStatus;
    }

    public String getMultiStatus() {
        return MultiStatus;
    }

    public String getName() {
        return Name;
    }

    /**
     * One question with its answer; Imgs is a single string, not a list.
     */
    public static class ChildItemDTO implements Serializable {
        private String Answer;
        private String Imgs;
        private String Question;

        public String getAnswer() {
            return Answer;
        }

        public String getImgs() {
            return Imgs;
        }

        public String getQuestion() {
            return Question;
        }
    }
}
