/*
 * Groups RxJava Disposables under string keys in one shared, lazily created instance, so a whole
 * group can be disposed at once, either by key or all together.
 */
package com.jalrifen.jcroom.http.download;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RxManager {

    private static RxManager rxManager;
    private Map<String, CompositeDisposable> map = new HashMap<String, CompositeDisposable>();

    private RxManager() {
    }

    public static RxManager getInstance() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }

    //对map对添加
    public void add(String key, Disposable d) {
        if (map.keySet().contains(key)) {
            // Reuses the key's existing CompositeDisposable; add("a", d1) followed by add("a", d2)
            // leaves one group holding both.
            map.get(key).add(d);
        } else {
            //不存在
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            compositeDisposable.add(d);
            map.put(key, compositeDisposable);
        }
    }

    //清除达到停止的目的
    public void cancel(String key) {
        if (map.keySet().contains(key)) {
            CompositeDisposable compositeDisposable = map.get(key);
            // clear disposes every member, and removing the entry means a later add for this key
            // starts a fresh group.
            compositeDisposable.clear();
            map.remove(key);
        }
    }

    public void cancelAll() {
        Set<String> keys = map.keySet();
        for (String key : keys) {
            map.get(key).clear();
        }
        // Runs after the loop, because emptying the map while iterating its key set would throw
        // ConcurrentModificationException.
        map.clear();
    }
}
