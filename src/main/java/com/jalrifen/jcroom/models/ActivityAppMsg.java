package com.jalrifen.jcroom.models;

import java.io.Serializable;

/**
 * App-wide activity notice carried by AppNoticeModel. Nothing reads its content yet, so it has
 * no fields.
 */
public class ActivityAppMsg implements Serializable {
}
