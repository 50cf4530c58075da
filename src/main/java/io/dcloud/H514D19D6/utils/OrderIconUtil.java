/*
 * Maps an order's isPub code to a head-tag label and colour through one lazily created shared
 * instance. Codes 0 and 4 give red_color with "内部", 1 gives ord_blu_color with "公共", and 2 gives
 * text_color_red with "优质".
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;

public class OrderIconUtil {

    private OrderIconUtil() {
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the instance exactly once.
     */
    private static class OrderIconUtilHolder {
        private static final OrderIconUtil instance = new OrderIconUtil();
    }

    public static OrderIconUtil getInstance() {
        return OrderIconUtilHolder.instance;
    }

    public int getTextHeadColor(Context mActivity, int isPub) {
        if (isPub == 0) {
            return ContextCompat.getColor(mActivity, R.color.red_color);
        } else if (isPub == 1) {
            return ContextCompat.getColor(mActivity, R.color.ord_blu_color);
        } else if (isPub == 4) {
            return ContextCompat.getColor(mActivity, R.color.red_color);
        } else if (isPub == 2) {
            return ContextCompat.getColor(mActivity, R.color.text_color_red);
        } else {
            // Every code not matched above, such as 3 or 99, gets this colour, which pairs with
            // the "陪练" label below.
            return ContextCompat.getColor(mActivity, R.color.text_color_red2);
        }
    }

    public String getTxtOrHeadText(int isPub) {
        if (isPub == 0 || isPub == 4) {
            return "内部";
        } else if (isPub == 1) {
            return "公共";
        } else if (isPub == 2) {
            return "优质";
        } else {
            // Any code other than 0, 1, 2 or 4 falls through to this label.
            return "陪练";
        }
    }


}
