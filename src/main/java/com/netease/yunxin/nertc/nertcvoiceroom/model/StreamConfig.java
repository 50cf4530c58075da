package com.netease.yunxin.nertc.nertcvoiceroom.model;

import java.io.Serializable;

/**
 * CDN addresses of a room's live stream. Audience members that do not join the RTC channel play
 * rtmpPullUrl.
 */
public class StreamConfig implements Serializable {

    public String rtmpPullUrl;
}
