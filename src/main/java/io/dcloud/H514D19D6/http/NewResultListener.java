/*
 * Reports an outcome through complete or error, both typed T2.
 */
package io.dcloud.H514D19D6.http;

public interface NewResultListener<T2> {
    public void complete(T2 succ);
    public void error(T2 error);
}
