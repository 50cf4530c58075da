/*
 * Serializable holder for a list of entries, each with a title, an image url and two integers,
 * BelongingLevel and Content. Only getters are declared, so nothing in this class changes the
 * values once they are filled.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.entity;

import java.io.Serializable;
import java.util.List;

public class ActingLeveModel implements Serializable {
    private List<ResultDTO> Result;

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        private int BelongingLevel;
        private int Content;
        private String Img;
        private String Title;

        public int getBelongingLevel() {
            return BelongingLevel;
        }

        public int getContent() {
            return Content;
        }

        public String getImg() {
            return Img;
        }

        public String getTitle() {
            return Title;
        }
    }
}
