/*
 * Maps a rank name to its inclusive score band and packs the result into a string joined with
 * ampersands. The bands rise in steps from 1000. Both public methods keep their own copy of the
 * same rank chain, so a change to one band must be made in both. The first method also carries the
 * numeric score from the hint and returns "-1" when the hint is empty. The second returns only the
 * band, taking the top rank's upper bound from text in the hint. The two private methods ignore
 * their arguments and return true.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

public class RlsHintPresenters {
    // Returns "value&upper&lower" for the given rank; for the top rank the upper bound is the passed value.
    public String setCFGamenHint(String hint, String leames, int vulue) {
        // An empty or null hint skips all parsing and yields "-1", so the caller can tell that no
        // score was entered.
        if (!TextUtils.isEmpty(hint)) {
            // A non-numeric hint throws NumberFormatException here, and nothing in this method
            // catches it.
            int current = Integer.parseInt(hint);
            int start = 0;
            // end starts as the passed value so that only the top rank, which sets no upper bound
            // of its own, keeps it. start stays 0 unless some rank matches.
            int end = vulue;

            if (leames.equals("新锐")) {
                end = 1299;
                start = 1000;
            } else if (leames.equals("精英")) {
                end = 1499;
                start = 1300;
            } else if (leames.equals("专家")) {
                end = 1699;
                start = 1500;
            } else if (leames.equals("专家S")) {
                end = 1899;
                start = 1700;
            } else if (leames.equals("大师")) {
                end = 1999;
                start = 1900;
            } else if (leames.equals("大师S")) {
                end = 2099;
                start = 2000;
            } else if (leames.equals("大师SS")) {
                end = 2199;
                start = 2100;
            } else if (leames.equals("枪王")) {
                end = 2299;
                start = 2200;
            } else if (leames.equals("枪王S")) {
                end = 2399;
                start = 2300;
            } else if (leames.equals("枪王SS")) {
                end = 2499;
                start = 2400;
            } else if (leames.equals("枪王SSS")) {
                end = 2599;
                start = 2500;
            } else if (leames.equals("枪皇")) {
                end = 2699;
                start = 2600;
            } else if (leames.equals("枪皇S")) {
                end = 2799;
                start = 2700;
            } else if (leames.equals("枪皇SS")) {
                end = 2899;
                start = 2800;
            } else if (leames.equals("枪皇SSS")) {
                end = 2999;
                start = 2900;
            } else if (leames.equals("枪圣")) {
                end = 3099;
                start = 3000;
            } else if (leames.equals("枪圣S")) {
                end = 3199;
                start = 3100;
            } else if (leames.equals("枪圣SS")) {
                end = 3299;
                start = 3200;
            } else if (leames.equals("枪圣SSS")) {
                end = 3399;
                start = 3300;
            } else if (leames.equals("枪神")) {
                end = 3599;
                start = 3400;
            } else if (leames.equals("传奇")) {
                start = 3600;
            } else {
                // An unknown rank yields upper 0 and lower 0, so hint "1450" with an unmatched
                // rank gives "1450&0&0".
                end = 0;
            }
            // Example: hint "1450" with the second rank in the chain gives "1450&1499&1300". The
            // score is not checked against the band.
            return current + "&" + end + "&" + start;
        }
        return "-1";
    }

    // Returns "upper&lower" for the given rank; for the top rank the upper bound is parsed from hint.
    public String setCFGamenHint(String levels, String hint) {
        // Both bounds start at 0, so an unmatched rank returns "0&0". A null levels throws on the
        // first equals call.
        int start = 0;
        int end = 0;

        if (levels.equals("新锐")) {
            end = 1299;
            start = 1000;
        } else if (levels.equals("精英")) {
            end = 1499;
            start = 1300;
        } else if (levels.equals("专家")) {
            end = 1699;
            start = 1500;
        } else if (levels.equals("专家S")) {
            end = 1899;
            start = 1700;
        } else if (levels.equals("大师")) {
            end = 1999;
            start = 1900;
        } else if (levels.equals("大师S")) {
            end = 2099;
            start = 2000;
        } else if (levels.equals("大师SS")) {
            end = 2199;
            start = 2100;
        } else if (levels.equals("枪王")) {
            end = 2299;
            start = 2200;
        } else if (levels.equals("枪王S")) {
            end = 2399;
            start = 2300;
        } else if (levels.equals("枪王SS")) {
            end = 2499;
            start = 2400;
        } else if (levels.equals("枪王SSS")) {
            end = 2599;
            start = 2500;
        } else if (levels.equals("枪皇")) {
            end = 2699;
            start = 2600;
        } else if (levels.equals("枪皇S")) {
            end = 2799;
            start = 2700;
        } else if (levels.equals("枪皇SS")) {
            end = 2899;
            start = 2800;
        } else if (levels.equals("枪皇SSS")) {
            end = 2999;
            start = 2900;
        } else if (levels.equals("枪圣")) {
            end = 3099;
            start = 3000;
        } else if (levels.equals("枪圣S")) {
            end = 3199;
            start = 3100;
        } else if (levels.equals("枪圣SS")) {
            end = 3299;
            start = 3200;
        } else if (levels.equals("枪圣SSS")) {
            end = 3399;
            start = 3300;
        } else if (levels.equals("枪神")) {
            end = 3599;
            start = 3400;
        } else if (levels.equals("传奇")) {
            start = 3600;
            // The rank name is stripped from hint and the rest is parsed, so "传奇3800" gives end
            // 3800 and the result "3800&3600". Any non-numeric remainder throws
            // NumberFormatException.
            end = Integer.parseInt(hint.replace("传奇",""));
        }

        // The order is upper then lower, with no score in front as in the first method.
        return end + "&" + start;
    }

    /**
     * Ignores both arguments and always returns true.
     */
    private boolean setHuoyingHint(int vulue, int huoyingvulue) {

        return true;
    }
    private boolean setHyGamenHint(String hint, String iden) {
        return true;
    }
}
