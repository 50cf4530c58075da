package com.netease.yunxin.nertc.nertcvoiceroom.model;

/**
 * The host side of a team-up (组排) room as NERtcVoiceRoom hands it out; its callback is
 * {@link IAnchor.Callback}.
 */
public interface Anchor extends IAnchor {
}
