/*
 * Holds suggested price figures as text and trims their decimal part by cutting the string at the
 * last ".". It does not parse them as numbers. There are no setters except setBasePrice, and only
 * getBasePrice guards against null.
 */
package io.dcloud.H514D19D6.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class RecommendPrice implements Serializable {

    /**
     * MinPrice : 0.0
     * BasePrice : 1.0
     * MinPrice2 : 0.0
     * Task : 铜牌
     * Ensure1 : 1.0
     * Ensure2 : 0.0
     * TimeLimit : 1
     */

    private String MinPrice;
    private String BasePrice="";
    private String MinPrice2;
    private String Task;
    private String Ensure1;
    private String Ensure2;
    private String TimeLimit;

    /**
     * 伙伴的等级 最低价格
     * @return
     */
    public String getMinPrice2() {
        // Keeps the text before the last ".", so "12.50" gives "12" and "1.2.3" gives "1.2". Text
        // without a dot is returned as is, except empty text, which becomes "0". MinPrice2 must be
        // non-null before this call.
        if ( MinPrice2.indexOf(".") != -1) {
            return MinPrice2.substring(0, MinPrice2.lastIndexOf("."));
        }else{
            return  MinPrice2.isEmpty()?"0":MinPrice2;
        }


    }


    public String getMinPrice() {
        // Same cutting as getMinPrice2, but empty text comes back as "" rather than "0". MinPrice
        // must be non-null.
        if ( MinPrice.indexOf(".") != -1) {
            return MinPrice.substring(0, MinPrice.lastIndexOf("."));
        }

        return MinPrice;
    }

    public String getTask() {
        return Task;
    }

    /**
     * 底价(只显示数字
     * @return
     */
    public String getBasePrice() {
        // Null or empty BasePrice yields "" before any dot search; otherwise "1.0" gives "1".
        if(TextUtils.isEmpty(BasePrice)){
            return "";
        }
        if ( BasePrice.indexOf(".") != -1) {
            return BasePrice.substring(0, BasePrice.lastIndexOf("."));

        }

        return BasePrice;
    }

    public void setBasePrice(String basePrice) {
        BasePrice = basePrice;
    }

    public String getEnsure1() {
        // "1.0" gives "1". Ensure1 must be non-null, and the same holds for Ensure2 below.
        if ( Ensure1.indexOf(".") != -1) {
            return Ensure1.substring(0, Ensure1.lastIndexOf("."));
        }

        return Ensure1;
    }

    public String getEnsure2() {
        if ( Ensure2.indexOf(".") != -1) {
            return Ensure2.substring(0, Ensure2.lastIndexOf("."));
        }

        return Ensure2;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }
}
