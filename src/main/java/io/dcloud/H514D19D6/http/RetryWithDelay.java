package io.dcloud.H514D19D6.http;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * retryWhen handler for polling streams: after a failure the stream is subscribed again after a
 * delay. A negative maxRetries retries without limit; otherwise the error passes on after
 * maxRetries attempts.
 */
public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {
    private static final long RETRY_DELAY_SECONDS = 3;
    private final int maxRetries;
    private int retryCount;

    public RetryWithDelay(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable throwable) {
                if (throwable instanceof LoginException) {
                    return Flowable.error(throwable);
                }
                if (maxRetries < 0 || ++retryCount <= maxRetries) {
                    return Flowable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS);
                }
                return Flowable.error(throwable);
            }
        });
    }
}
