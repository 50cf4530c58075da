/*
 * Read-only reply model nested three levels deep. Result is a list of ResultDTO, each holding a
 * DictList of entries with one Value string. Any level can be null when it was not filled.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;
import java.util.List;

public class SelectWZRoomModel implements Serializable {
    private List<ResultDTO> Result;

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        private List<DictListDTO> DictList;

        public List<DictListDTO> getDictList() {
            return DictList;
        }

        public static class DictListDTO implements Serializable {
            private String Value;

            public String getValue() {
                return Value;
            }
        }
    }
}
