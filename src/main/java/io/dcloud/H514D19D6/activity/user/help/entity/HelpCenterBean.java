/*
 * Two-level help data: each instance has an ID, title and icon URL plus a list of Children
 * entries, each with its own ID, title, content and IsChatroom string. Both levels are
 * Serializable and have getters only.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import java.io.Serializable;
import java.util.List;

public class HelpCenterBean implements Serializable {
    private List<Children> Childrens;
    private String ID;
    private String IconUrl;
    private String Title;

    public List<Children> getChildrens() {
        return Childrens;
    }

    public String getID() {
        return ID;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public String getTitle() {
        return Title;
    }

    public static class Children implements Serializable {
        private String Content;
        private String ID;
        /**
         * A String rather than a boolean, so any test of it must compare text.
         */
        private String IsChatroom;
        private String Title;

        public String getContent() {
            return Content;
        }

        public String getID() {
            return ID;
        }

        public String getIsChatroom() {
            return IsChatroom;
        }

        public String getTitle() {
            return Title;
        }
    }
}
