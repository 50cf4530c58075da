/*
 * Models a reply with an integer result and a list of summaries, each holding total, win, loss and
 * leave counts plus queue, tier and battle_type codes.
 */
package io.dcloud.H514D19D6.activity.tgp.entity;

import java.io.Serializable;
import java.util.List;

public class RecordBean implements Serializable {
    /**
     * Stays null when the reply lacks the list; the entries keep the reply's order.
     */
    private List<BattSumInfoBean> batt_sum_info;
    private int result;

    public List<BattSumInfoBean> getBatt_sum_info() {
        return batt_sum_info;
    }

    public int getResult() {
        return result;
    }

    public static class BattSumInfoBean implements Serializable {
        private int battle_type;
        private int leave_num;
        private int lose_num;
        private int queue;
        private int tier;
        private int total_num;
        private int win_num;
        /**
         * win_point is text while the counts are int, so it is kept as sent and is not computed
         * from win_num and total_num here.
         */
        private String win_point;

        public int getBattle_type() {
            return battle_type;
        }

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
}
