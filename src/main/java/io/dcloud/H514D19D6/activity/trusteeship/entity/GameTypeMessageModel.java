/*
 * Builds the hint text and input limits for a score or points field from a game code, a rank name
 * and extra level values. checkGameMessage branches first on gameCode, then on which substring
 * gameName contains. Each case uses a fixed range, a range computed from wzxp and dwdj, or an
 * upper bound taken from wgbl minus an offset. maxleng is set to the digit count of the upper
 * bound, and maxvalue is set only in the gameCode 239 branch.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

public class GameTypeMessageModel {
    /**
     * Callers get these defaults (0, an empty string, 0) when no branch matches.
     */
    private int maxleng = 0;
    private String message = "";
    private int maxvalue = 0;

    public int getMaxvalue() {
        return maxvalue;
    }

    public void setMaxvalue(int maxvalue) {
        this.maxvalue = maxvalue;
    }

    public int getMaxleng() {
        return maxleng;
    }

    public void setMaxleng(int maxleng) {
        this.maxleng = maxleng;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * gameName must not be null, because contains is called on it for every listed code except
     * 121. wgbl must be a decimal integer wherever it is parsed, or Integer.parseInt throws
     * NumberFormatException. Only the "大师" paths of codes 100/138 and 239 check wgbl for an empty
     * string first.
     */
    public static GameTypeMessageModel checkGameMessage(int gameCode, String gameName, String wgbl, int wzxp, int dwdj) {
        GameTypeMessageModel result = new GameTypeMessageModel();

        if (gameCode == 100 || gameCode == 138) {
            if (!gameName.contains("大师")) {
                result.setMaxleng(2);
                result.setMessage("请输入当前胜点0-99");
            } else {
                if (!"".equals(wgbl)) {
                    // The upper bound is wgbl minus 1: wgbl "500" gives c = 499, the message range
                    // 0-499 and maxleng 3.
                    int c = Integer.parseInt(wgbl) - 1;
                    result.setMessage("请输入当前胜点0-" + c);
                    result.setMaxleng(String.valueOf(c).length());
                } else {
                    // An empty wgbl falls back to a fixed 0-999 range with three digits.
                    result.setMaxleng(3);
                    result.setMessage("请输入当前胜点0-999");
                }
            }
        } else if (gameCode == 133) {
            // The substring checks run in order and the first match wins, so a name containing two
            // of these substrings takes the earlier branch; a name that matches none leaves the
            // defaults.
            if (gameName.contains("新锐")) {
                result.setMessage("请输入当前分数1000-1299");
                result.setMaxleng(4);
            } else if (gameName.contains("精英")) {
                result.setMessage("请输入当前分数1300-1499");
                result.setMaxleng(4);
            } else if (gameName.contains("专家")) {
                // Each step of dwdj adds 200: dwdj = 2 gives a = 1900, b = 2099 and maxleng 4.
                int a = 1500 + dwdj * 200;
                int b = a + 199;
                result.setMessage("请输入当前分数" + a + "-" + b);
                result.setMaxleng(String.valueOf(b).length());
            } else if (gameName.contains("大师")) {
                // Same pattern with 100-point steps: dwdj = 1 gives 2000-2099.
                int a = 1900 + dwdj * 100;
                int b = a + 99;
                result.setMessage("请输入当前分数" + a + "-" + b);
                result.setMaxleng(String.valueOf(b).length());
            } else if (gameName.contains("枪王")) {
                int a = 2200 + dwdj * 100;
                int b = a + 99;
                result.setMessage("请输入当前分数" + a + "-" + b);
                result.setMaxleng(String.valueOf(b).length());
            } else if (gameName.contains("枪皇")) {
                int a = 2600 + dwdj * 100;
                int b = a + 99;
                result.setMessage("请输入当前分数" + a + "-" + b);
                result.setMaxleng(String.valueOf(b).length());
            } else if (gameName.contains("枪圣")) {
                int a = 3000 + dwdj * 100;
                int b = a + 99;
                result.setMessage("请输入当前分数" + a + "-" + b);
                result.setMaxleng(String.valueOf(b).length());
            } else if (gameName.contains("枪神")) {
                // A fixed range; its upper bound alone sets maxleng to 4.
                int b = 3599;
                result.setMessage("请输入当前分数3400-" + b);
                result.setMaxleng(String.valueOf(b).length());
            } else if (gameName.contains("传奇")) {
                int c = Integer.parseInt(wgbl) - 1;
                result.setMessage("请输入当前分数3600-" + c);
                result.setMaxleng(String.valueOf(c).length());
            }
        } else if (gameCode == 156) {
            if (gameName.contains("传说")) {
                int c = Integer.parseInt(wgbl) - 1;
                result.setMessage("请输入当前分数4000-" + c);
                result.setMaxleng(String.valueOf(c).length());
            } else {
                // wzxp = 1 and dwdj = 2 give a = 1200, b = 1399 and maxleng 4; with both at 0 the
                // range is 0-199 and maxleng is 3.
                int a = wzxp * 800 + dwdj * 200;
                int b = a + 199;
                result.setMessage("请输入当前分数" + a + "-" + b);
                result.setMaxleng(String.valueOf(b).length());
            }
        } else if (gameCode == 121) {
            // There is no empty-string check here, so wgbl must parse.
            int c = Integer.parseInt(wgbl) - 1;
            result.setMessage("请输入当前分数0-" + c);
            result.setMaxleng(String.valueOf(c).length());
        } else if (gameCode == 110) {
            if (gameName.contains("超影")) {
                int c = Integer.parseInt(wgbl) - 1;
                result.setMessage("请输入当前分数2400-" + c);
                result.setMaxleng(String.valueOf(c).length());
            } else {
                // wzxp = 2 and dwdj = 1 give 600 + 600 + 100 = 1300, so the range is 1300-1399.
                int a = 600 + wzxp * 300 + dwdj * 100;
                int b = a + 99;
                result.setMessage("请输入当前分数" + a + "-" + b);
                result.setMaxleng(String.valueOf(b).length());
            }
        } else if (gameCode == 124) {
            if (gameName.contains("王牌")) {
                int c = Integer.parseInt(wgbl) - 1;
                result.setMessage("请输入当前分数4200-" + c);
                result.setMaxleng(String.valueOf(c).length());
            } else {
                // wzxp = 1 and dwdj = 0 give the range 1700-1799.
                int a = 1200 + wzxp * 500 + dwdj * 100;
                int b = a + 99;
                result.setMessage("请输入当前分数" + a + "-" + b);
                result.setMaxleng(String.valueOf(b).length());
            }
        } else if (gameCode == 314 || gameCode == 430) {
            if (!gameName.contains("无畏战魂")) {
                result.setMessage("请输入当前分数0-99");
                result.setMaxleng(2);
            } else {
                int c = Integer.parseInt(wgbl) - 1;
                result.setMessage("请输入当前分数0-" + c);
                result.setMaxleng(String.valueOf(c).length());
            }
        } else if (gameCode == 239) {
            if (!gameName.contains("大师")) {
                result.setMaxleng(2);
                result.setMessage("请输入当前胜点0-99");
            } else {
                if (!"".equals(wgbl)) {
                    // The offset here is 40, not 1: wgbl "140" gives c = 100, maxvalue 100 and
                    // maxleng 3.
                    int c = Integer.parseInt(wgbl) - 40;
                    result.setMessage("请输入当前胜点0-" + c);
                    // A zero bound is stored as -1, which keeps it apart from the 0 every other
                    // branch leaves; wgbl "40" gives the range 0-0, maxvalue -1 and maxleng 1.
                    // Below 40 c is negative: "30" gives -10, and maxleng is 3 because the sign is
                    // counted.
                    if (c == 0) {
                        result.setMaxvalue(-1);
                    } else {
                        result.setMaxvalue(c);
                    }
                    result.setMaxleng(String.valueOf(c).length());
                } else {
                    result.setMaxleng(3);
                    result.setMessage("请输入当前胜点0-999");
                }
            }
        }
        return result;
    }
}
