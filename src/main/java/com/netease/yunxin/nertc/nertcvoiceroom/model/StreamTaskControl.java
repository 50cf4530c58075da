package com.netease.yunxin.nertc.nertcvoiceroom.model;

/**
 * Control of the host's CDN push task. The room keeps a slot for it; pushing to CDN is not started
 * by this app, so there is nothing to control yet.
 */
public interface StreamTaskControl {
}
