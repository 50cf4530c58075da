package com.jalrifen.jcroom.models.label;

import java.io.Serializable;

/**
 * One personal label of a room user (RoomUserInfo.userPersonalLabelList). Nothing reads its
 * content yet, so it has no fields.
 */
public class UserInfoLabelModel implements Serializable {
}
