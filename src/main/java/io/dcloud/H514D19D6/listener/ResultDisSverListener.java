/*
 * Callback that hands back a list of GameZoneServerListBean entries through returndata.
 */
package io.dcloud.H514D19D6.listener;

import io.dcloud.H514D19D6.entity.GameZoneServerListBean;

import java.util.List;

/**
 * 返回结果
 */

public interface ResultDisSverListener {

    void returndata(List<GameZoneServerListBean> list);
}
