/*
 * Callback reporting success with a string and a GameZoneServerListBean list, or failure with an
 * error string.
 */
package io.dcloud.H514D19D6.listener;

import io.dcloud.H514D19D6.entity.GameZoneServerListBean;

import java.util.List;

/**
 * 返回结果
 */

public interface ResultGamesListener {

    void complete(String s, List<GameZoneServerListBean> list);

    void error(String s);
}
