package com.jalrifen.jcroom.models;

import java.io.Serializable;

/**
 * App-wide turntable (lucky wheel) notice carried by AppNoticeModel. Nothing reads its content yet, so it has
 * no fields.
 */
public class TurntableAppMsg implements Serializable {
}
