// Stand-in for the vivo push SDK (com.vivo.push.model.UnvarnishedMessage): a pass-through message.
package com.vivo.push.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UnvarnishedMessage implements Serializable {
    private String message;
    private final Map<String, String> params = new HashMap<>();

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
