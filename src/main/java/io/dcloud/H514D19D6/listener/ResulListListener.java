/*
 * Generic callback reporting either a string with a typed list, or an error string.
 */
package io.dcloud.H514D19D6.listener;

import java.util.List;

/**
 * 返回结果 List
 */

public interface ResulListListener<T>{

    void complete(String s, List<T> list);

    void error(String s);

}
