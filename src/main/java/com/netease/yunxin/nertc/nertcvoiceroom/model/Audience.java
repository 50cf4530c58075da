package com.netease.yunxin.nertc.nertcvoiceroom.model;

/**
 * The member side of a team-up (组排) room as NERtcVoiceRoom hands it out; its callback is
 * {@link IAudience.Callback}.
 */
public interface Audience extends IAudience {
}
