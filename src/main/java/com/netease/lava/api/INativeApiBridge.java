/*
 * Contract for passing a finished NativeAPIEvent on for reporting.
 */
package com.netease.lava.api;

import com.netease.lava.api.model.NativeAPIEvent;

public interface INativeApiBridge {

    void reportNativeApiEvent(NativeAPIEvent nativeAPIEvent);
}
