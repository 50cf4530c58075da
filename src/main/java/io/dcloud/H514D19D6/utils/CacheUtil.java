package io.dcloud.H514D19D6.utils;

import android.content.Context;

import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel2;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TgSelectCacheModel2;

/**
 * Clears the cached choices of the trusteeship (托管) publish screens.
 * type 1: after an order was published (the game selections); type 0: on logout (also the
 * cached pick-up settings).
 */
public class CacheUtil {

    public static void clearAllTGCache(Context context, int type) {
        SPHelper.removeFiexd(context, SelectCacheModel.CACHNAME);
        SPHelper.removeFiexd(context, SelectCacheModel2.CACHNAME);
        SPHelper.removeFiexd(context, TgSelectCacheModel2.CACHNAME2);
        if (type == 0) {
            SPHelper.removeFiexd(context, "ysCache");
        }
    }
}
