/*
 * Holds three private strings with no accessors; only requireContent1 starts non-null, as empty.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

public class RequirePopResult {
    public RequirePopResult() {
    }


    private String requireContent1 = "";//陪玩需求类型
    private String price1; //陪玩需求价格

    private String price2;//加价

}
