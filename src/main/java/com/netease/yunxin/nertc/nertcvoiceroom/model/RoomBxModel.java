package com.netease.yunxin.nertc.nertcvoiceroom.model;

import java.io.Serializable;

/**
 * One prize of an opened treasure chest (TreasureChestMsg.giftBeans). The message never fills the
 * list from the wire and nothing reads its items, so the prize carries no fields yet.
 */
public class RoomBxModel implements Serializable {
}
