/*
 * Immutable wrapper around one message string; getInstance always creates a new wrapper.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

public class MessageWrap {
    public final String message;

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }

    private MessageWrap(String message) {
        this.message = message;
    }
}
