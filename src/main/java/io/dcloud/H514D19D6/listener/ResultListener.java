/*
 * Callback reporting success with a string and a tag, or failure with an error string.
 */
package io.dcloud.H514D19D6.listener;

/**
 * 返回结果
 */

public interface ResultListener {

    void complete(String s, String tag);

    void error(String s);
}
