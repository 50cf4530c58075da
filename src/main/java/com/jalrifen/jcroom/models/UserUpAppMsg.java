package com.jalrifen.jcroom.models;

import java.io.Serializable;

/**
 * App-wide user upgrade notice carried by AppNoticeModel. Nothing reads its content yet, so it has
 * no fields.
 */
public class UserUpAppMsg implements Serializable {
}
