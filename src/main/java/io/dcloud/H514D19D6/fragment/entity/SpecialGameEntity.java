/*
 * A reply that lists games, each with a name, a boxed GameId and a nested list of level types made
 * of an int Id and a Name. Unlike the other replies here, it carries no ReturnCode.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialGameEntity implements Serializable {
    private List<ResultDTO> Result;

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        private String Game;
        private Integer GameId;
        private List<LevelTypeArrayDTO> LevelTypeArray;

        public String getGame() {
            return Game;
        }

        /**
         * The value is boxed, so a missing id reads as null, and unboxing it into an int would
         * throw.
         */
        public Integer getGameId() {
            return GameId;
        }

        public List<LevelTypeArrayDTO> getLevelTypeArray() {
            return LevelTypeArray;
        }

        public static class LevelTypeArrayDTO implements Serializable {

            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
