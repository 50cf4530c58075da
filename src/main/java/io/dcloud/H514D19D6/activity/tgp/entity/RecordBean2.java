/*
 * Holds the same counters as RecordBean, but as single objects: batt_sum_info is one summary
 * instead of a list and has no battle_type, and team_sum_info adds a second summary with the same
 * counts but no win_point.
 */
package io.dcloud.H514D19D6.activity.tgp.entity;

import java.io.Serializable;

public class RecordBean2 implements Serializable {
    /**
     * The nested type names match RecordBean's, but they are separate classes, so values cannot
     * pass between the two models without copying.
     */
    private BattSumInfoBean batt_sum_info;
    private int result;
    private TeamSumInfoBean team_sum_info;

    public BattSumInfoBean getBatt_sum_info() {
        return batt_sum_info;
    }

    public int getResult() {
        return result;
    }

    public TeamSumInfoBean getTeam_sum_info() {
        return team_sum_info;
    }

    public static class BattSumInfoBean implements Serializable {
        private int leave_num;
        private int lose_num;
        private int queue;
        private int tier;
        private int total_num;
        private int win_num;
        private String win_point;

        public int getLeave_num() {
            return leave_num;
        }

        public int getLose_num() {
            return lose_num;
        }

        public int getQueue() {
            return queue;
        }

        public int getTier() {
            return tier;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getWin_num() {
            return win_num;
        }

        public String getWin_point() {
            return win_point;
        }
    }

    /**
     * This summary lacks win_point, so a rate for it has to be derived by the caller from win_num
     * and total_num; for example, 6 of 10 gives 60%.
     */
    public static class TeamSumInfoBean implements Serializable {
        private int leave_num;
        private int lose_num;
        private int queue;
        private int tier;
        private int total_num;
        private int win_num;

        public int getLeave_num() {
            return leave_num;
        }

        public int getLose_num() {
            return lose_num;
        }

        public int getQueue() {
            return queue;
        }

        public int getTier() {
            return tier;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getWin_num() {
            return win_num;
        }
    }
}
