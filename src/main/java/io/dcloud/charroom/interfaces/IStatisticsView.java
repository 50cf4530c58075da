/*
 * View contract that hands presenters an RxJava ObservableTransformer to apply.
 */
package io.dcloud.charroom.interfaces;

import io.reactivex.ObservableTransformer;

public interface IStatisticsView {
    ObservableTransformer getObservableTransformer();
}
