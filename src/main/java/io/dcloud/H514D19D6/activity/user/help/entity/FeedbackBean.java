/*
 * Only a nested Serializable holder of one feedback entry's body text, image list and send date;
 * the outer class declares no members of its own.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import java.io.Serializable;
import java.util.List;

public class FeedbackBean implements Serializable {

    public static class ResultBean implements Serializable {
        private String Body;
        private List<String> ImgList;
        private String SendDate;

        public String getBody() {
            return Body;
        }

        public List<String> getImgList() {
            return ImgList;
        }

        public String getSendDate() {
            return SendDate;
        }
    }
}
