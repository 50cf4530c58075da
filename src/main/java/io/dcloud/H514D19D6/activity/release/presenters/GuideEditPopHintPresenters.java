/*
 * Checks a score typed by the user against a chosen rank for several games, showing a short toast
 * through ToastUtils and returning false when the score falls outside that rank's range. Empty
 * curPo skips every check, so the validating methods return true for it. Ranges come either from a
 * fixed per-tier table in setCFGamenHint or from a per-tier base plus (mubiao + 1) * 100.
 * setCFGamenHint encodes its result as "score&upper&lower", and setcyhxGameHint splits that string
 * apart again. No state is kept between calls.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.utils.ToastUtils;

/**
 * Holds no fields, so every call depends only on its arguments.
 */
public class GuideEditPopHintPresenters {

    /**
     * Checks only when chengji2 contains "车神" and chengji1 is not -1; then curPo must be strictly
     * below mubiaojifen, e.g. curPo "500" against target "500" fails because 500 >= 500. Both
     * strings must be integers at that point, since Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    public boolean setGoGoCarGameHint(String curPo, int chengji1, String chengji2, String mubiaojifen) {
        if (!"".equals(curPo)) {
            if (chengji2.contains("车神") && chengji1 != -1) {
                int mubiao = Integer.parseInt(mubiaojifen);
                int cur = Integer.parseInt(curPo);
                if (cur >= mubiao) {
                    // Both arguments are the same text because setHintValue toasts only the first;
                    // the return false below is what reports the failure.
                    setHintValue("当前分数不能大于目标分数", "当前分数不能大于目标分数");
                    return false;
                }
            }



        }
        return true;
    }




    /**
     * Combines the tier table in setCFGamenHint with an extra ceiling parsed from yuanshi.
     */
    public boolean setcyhxGameHint(String curPo, String mubiao, String yuanshi) {
        if (!"".equals(curPo)) {
            String sting = "";
            // The match includes a trailing space, so yuanshi must be "传奇 " followed by an
            // integer; that integer minus one becomes the upper bound for the 传奇 tier, e.g. "传奇
            // 3800" gives a ceiling of 3799.
            if (yuanshi.contains("传奇 ")) {
                String s1 = yuanshi.replace("传奇 ", "");
                int chuanqi = Integer.parseInt(s1);
                sting = setCFGamenHint(curPo, mubiao, chuanqi - 1);

            } else {
                // -1 only ends up as the upper bound when mubiao is 传奇, since every other listed
                // tier overwrites it.
                sting = setCFGamenHint(curPo, mubiao, -1);
            }
            // Skips the "-1" result, which has no separator; curPo is already non-empty here, so
            // the encoded form is expected.
            if (sting.contains("&")) {
                // Fields arrive as score, upper, lower, the order built in setCFGamenHint.
                int am = Integer.parseInt(sting.split("&")[0]);
                int ame = Integer.parseInt(sting.split("&")[1]);
                int amec = Integer.parseInt(sting.split("&")[2]);
                String stringb = amec + "-" + ame;
                // Bounds are inclusive: for mubiao 精英 the range is 1300-1499, so 1499 passes and
                // 1500 fails.
                if (am > ame || am < amec) {
                    String s = "您填写的分数与段位不符，" + mubiao + "分数区间在" + stringb + "分，请正确填写";
                    setHintValue(s, s);
                    return false;
                }
            }
        }
        return true;
    }

    // 根据段位计算分数区间，返回 "分数&上限&下限"
    public String setCFGamenHint(String curPo, String mubiao, int chuanqi) {
        // Returns "-1" for null or empty curPo; otherwise curPo must be an integer.
        if (!TextUtils.isEmpty(curPo) ) {
            int score = Integer.parseInt(curPo);
            // ame starts as the caller's ceiling so the 传奇 branch, which sets only the lower
            // bound, keeps it.
            int ame = chuanqi;
            int amec = 0;
            String s = "0";
            // Ranges are consecutive and do not overlap; 新锐 spans 300 points, 精英 through 专家S and
            // 枪神 span 200, and the rest span 100.
            if (mubiao.equals("新锐")) {
                amec = 1000;
                ame = 1299;
            } else if (mubiao.equals("精英")) {
                amec = 1300;
                ame = 1499;
            } else if (mubiao.equals("专家")) {
                amec = 1500;
                ame = 1699;
            } else if (mubiao.equals("专家S")) {
                amec = 1700;
                ame = 1899;
            } else if (mubiao.equals("大师")) {
                amec = 1900;
                ame = 1999;
            } else if (mubiao.equals("大师S")) {
                amec = 2000;
                ame = 2099;
            } else if (mubiao.equals("大师SS")) {
                amec = 2100;
                ame = 2199;
            } else if (mubiao.equals("枪王")) {
                amec = 2200;
                ame = 2299;
            } else if (mubiao.equals("枪王S")) {
                amec = 2300;
                ame = 2399;
            } else if (mubiao.equals("枪王SS")) {
                amec = 2400;
                ame = 2499;
            } else if (mubiao.equals("枪王SSS")) {
                amec = 2500;
                ame = 2599;
            } else if (mubiao.equals("枪皇")) {
                amec = 2600;
                ame = 2699;
            } else if (mubiao.equals("枪皇S")) {
                amec = 2700;
                ame = 2799;
            } else if (mubiao.equals("枪皇SS")) {
                amec = 2800;
                ame = 2899;
            } else if (mubiao.equals("枪皇SSS")) {
                amec = 2900;
                ame = 2999;
            } else if (mubiao.equals("枪圣")) {
                amec = 3000;
                ame = 3099;
            } else if (mubiao.equals("枪圣S")) {
                amec = 3100;
                ame = 3199;
            } else if (mubiao.equals("枪圣SS")) {
                amec = 3200;
                ame = 3299;
            } else if (mubiao.equals("枪圣SSS")) {
                amec = 3300;
                ame = 3399;
            } else if (mubiao.equals("枪神")) {
                amec = 3400;
                ame = 3599;
            } else if (mubiao.equals("传奇")) {
                amec = 3600;
            } else {
                ame = 0;
            }
            // Example: curPo "2150" with mubiao "大师SS" produces "2150&2199&2100".
            s = score + "&" + ame + "&" + amec;
            return s;
        }
        return "-1";
    }

    // 校验分数与段位是否相符
    public boolean setHyGamenHint(String curPo, int mubiao, String value, String yuanshi, String xiangying) {
        int score = 0;
        // mubiao acts as a zero-based sub-rank index; each tier's upper bound rises by 100 per
        // step.
        if (!TextUtils.isEmpty(curPo)) {
            score = Integer.parseInt(curPo);
            // The contains checks run in order and the first match wins, so a value holding two
            // tier names is checked against the earlier one only.
            if (value.contains("见习")) {
                // Example: mubiao 0 gives a = 699, checked as 600-699; mubiao 2 gives 899, checked
                // as 800-899.
                int a = 599 + ((mubiao + 1) * 100);
                String s = value + yuanshi;
                boolean huoyingHint = setHuoyingHint(s, score, a);
                if (!huoyingHint) {
                    return false;
                }
            } else if (value.contains("下忍")) {
                int a = 899 + ((mubiao + 1) * 100);
                String s = value + yuanshi;
                boolean huoyingHint = setHuoyingHint(s, score, a);
                if (!huoyingHint) {
                    return false;
                }
            } else if (value.contains("中忍")) {
                int a = 1199 + ((mubiao + 1) * 100);
                String s = value + yuanshi;
                boolean huoyingHint = setHuoyingHint(s, score, a);
                if (!huoyingHint) {
                    return false;
                }
            } else if (value.contains("上忍")) {
                int a = 1499 + ((mubiao + 1) * 100);
                String s = value + yuanshi;
                boolean huoyingHint = setHuoyingHint(s, score, a);
                if (!huoyingHint) {
                    return false;
                }
            } else if (value.contains("暗部")) {
                int a = 1799 + ((mubiao + 1) * 100);
                String s = value + yuanshi;
                boolean huoyingHint = setHuoyingHint(s, score, a);
                if (!huoyingHint) {
                    return false;
                }
            } else if (value.contains("影级")) {
                int a = 2099 + ((mubiao + 1) * 100);
                String s = value + yuanshi;
                boolean huoyingHint = setHuoyingHint(s, score, a);
                if (!huoyingHint) {
                    return false;
                }
            } else if (value.contains("超影")) {
                // 超影 uses a fixed floor of 2400 and a ceiling from xiangying; when xiangying is
                // empty no range check is made.
                if (!TextUtils.isEmpty(xiangying)) {
                    int aa = Integer.parseInt(xiangying);
                    if (score > aa || score < 2400) {
                        String s1 = "您填写的分数与段位不符，" + value + yuanshi + "分数区间在2400-" + aa + "分，请正确填写";
                        ToastUtils.showShort(s1);
                        return false;
                    }
                }
            }
        }
        return true;
    }
    /**
     * Accepts scores in the inclusive window a-99 to a, 100 values wide, and toasts the mismatch
     * message otherwise.
     */
    private boolean setHuoyingHint(String value, int score, int a) {
        if (score > a || score < a - 99) {
            String as = a - 99 + "-" + a;
            String s1 = "您填写的分数与段位不符，" + value + "分数区间在" + as + "分，请正确填写";
            ToastUtils.showShort(s1);
            return false;
        } else {
            return true;
        }
    }

        //   计算分数段位
        public boolean setCJGamenHint(String curPo, int mubiao, int chuanqi, String value, String yuanshi, String xiangying) {
            // Unlike setHyGamenHint, tier windows here run from a-100 to a inclusive, so adjacent
            // sub-ranks share their boundary score, e.g. 青铜 mubiao 0 covers 1200-1300 and mubiao 1
            // covers 1300-1400.
            if (!TextUtils.isEmpty(curPo)) {
                int score = Integer.parseInt(curPo);
                if (value.contains("青铜")) {
                    // Example: mubiao 1 gives a = 1400, accepting 1300 to 1400.
                    int a = 1200 + ((mubiao + 1) * 100);
                    String s = value + yuanshi;
                    boolean huoyingHint = setCjHint(s, score, a);
                    if (!huoyingHint) {
                        return false;
                    }

                } else if (value.contains("白银")) {
                    int a = 1700 + ((mubiao + 1) * 100);
                    String s = value + yuanshi;
                    boolean huoyingHint = setCjHint(s, score, a);
                    if (!huoyingHint) {
                        return false;
                    }
                } else if (value.contains("黄金")) {
                    int a = 2200 + ((mubiao + 1) * 100);
                    String s = value + yuanshi;
                    boolean huoyingHint = setCjHint(s, score, a);
                    if (!huoyingHint) {
                        return false;
                    }
                } else if (value.contains("白金")) {
                    int a = 2700 + ((mubiao + 1) * 100);
                    String s = value + yuanshi;
                    boolean huoyingHint = setCjHint(s, score, a);
                    if (!huoyingHint) {
                        return false;
                    }
                } else if (value.contains("铂金")) {
                    // 铂金 uses the same base as 白金, so both map to identical windows.
                    int a = 2700 + ((mubiao + 1) * 100);
                    String s = value + yuanshi;
                    boolean huoyingHint = setCjHint(s, score, a);
                    if (!huoyingHint) {
                        return false;
                    }
                } else if (value.contains("星钻")) {
                    // 星钻 and 皇冠 repeat the setCjHint window check inline but report through
                    // setHintValue, which shows only the first argument, so the range text passed
                    // second is not displayed.
                    int a = 3200 + ((mubiao + 1) * 100);
                    if (score > a || score < a - 100) {
                        String as = a - 100 + "-" + a;
                        Boolean showToast = false;
                        String s1 = "您填写的分数与段位不符，" + value + yuanshi + "分数区间在" + as + "分，请正确填写";
                        setHintValue(s1, as);
                        return showToast;
                    }
                } else if (value.contains("皇冠")) {
                    int a = 3700 + ((mubiao + 1) * 100);
                    if (score > a || score < a - 100) {
                        String as = a - 100 + "-" + a;
                        Boolean showToast = false;
                        String s1 = "您填写的分数与段位不符，" + value + yuanshi + "分数区间在" + as + "分，请正确填写";
                        setHintValue(s1, as);
                        return showToast;
                    }
                } else if (value.contains("王牌") || value.contains("战神")) {
                    // 王牌 with chuanqi 2 accepts anything from 4200 to 10000; every other 王牌 or 战神
                    // case reads its ceiling from xiangying.
                    if (value.contains("王牌") && chuanqi==2) {
                        int a=10000;
                        if (score >a || score < 4200) {
                            Boolean showToast = false;
                            String s1 = "您填写的分数与段位不符，" + value + yuanshi + "分数区间在4200-"+a+"分，请正确填写";
                            setHintValue(s1, "4200-"+a);
                            return showToast;
                        }
                    } else {
                        // xiangying must hold an integer in this branch, as Integer.parseInt
                        // throws NumberFormatException on empty or non-numeric text.
                        int aa = Integer.parseInt(xiangying);
                        // Equality is rejected before the range test, so the accepted range is
                        // 4200 up to one below xiangying; e.g. xiangying "4500" rejects 4500 and
                        // accepts 4499.
                        if (score==aa){
                            Boolean showToast = false;
                            String s1 = "您填写的分数与目标段位相同，请正确填写";
                            setHintValue(s1, s1);
                            return showToast;
                        }
                        if (score > aa || score < 4200) {
                            Boolean showToast = false;
                            String s1 = "您填写的分数与段位不符，" + value + yuanshi + "分数区间在4200-"+aa+"分，请正确填写";
                            setHintValue(s1, "4200-"+aa);
                            return showToast;
                        }
                    }
              
                }
            }
            // Values matching none of the tiers fall through and are accepted.
            return true;
        }

        /**
         * Same toast-and-false pattern as setHuoyingHint but with the lower bound at a-100.
         */
        private boolean setCjHint( String value, int score, int a) {
                if (score > a || score < a - 100) {
                    String as = a - 100 + "-" + a;
                    Boolean showToast = false;
                    String s1 = "您填写的分数与段位不符，" + value + "分数区间在" + as + "分，请正确填写";
                    ToastUtils.showShort(s1);
                    return showToast;
                }
                return true;
            }

            /**
             * Always returns false and shows only the first argument as a short toast; the second
             * parameter is not used.
             */
            private boolean setHintValue(String showToast, String as) {
                ToastUtils.showShort(showToast);
                return false;
            }
            
    }
