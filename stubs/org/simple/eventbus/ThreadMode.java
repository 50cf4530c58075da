// Stand-in for AndroidEventBus (org.simple.eventbus), not served by any registry here:
// the thread a subscriber runs on. MAIN: the main looper; POST: the posting thread; ASYNC: a background thread.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
