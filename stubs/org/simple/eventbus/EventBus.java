// Stand-in for AndroidEventBus (org.simple.eventbus), not served by any registry here:
// a process-wide bus. register() collects the object's @Subscriber methods; post(event, tag) calls every
// registered method whose tag equals the tag and whose parameter type accepts the event, on the thread
// named by the annotation's mode. Subscribers are held weakly, so a screen that never unregisters is not kept alive.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static volatile EventBus sDefault;

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private Handler mMainHandler;
    private ExecutorService mAsync;

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) sDefault = new EventBus();
            }
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) return;
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.target.get() == subscriber) return; // already registered
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) break;
                Method[] methods;
                try {
                    methods = c.getDeclaredMethods();
                } catch (LinkageError e) {
                    continue; // a library class whose signatures name absent types holds no subscribers
                }
                for (Method m : methods) {
                    Subscriber a = m.getAnnotation(Subscriber.class);
                    if (a == null || m.getParameterTypes().length != 1) continue;
                    if (isOverriddenBelow(subscriber.getClass(), c, m)) continue;
                    m.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, m, a.tag(), a.mode()));
                }
            }
        }
    }

    /** true when a subclass between the object's class and c redeclares m (that declaration is registered instead). */
    private static boolean isOverriddenBelow(Class<?> top, Class<?> declaring, Method m) {
        for (Class<?> c = top; c != null && c != declaring; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod(m.getName(), m.getParameterTypes());
                return true;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return false;
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) return;
        synchronized (mSubscriptions) {
            Iterator<Subscription> it = mSubscriptions.iterator();
            while (it.hasNext()) {
                Subscription s = it.next();
                Object t = s.target.get();
                if (t == null || t == subscriber) {
                    s.active = false;
                    it.remove();
                }
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) return;
        if (tag == null) tag = DEFAULT_TAG;
        List<Subscription> matches = new ArrayList<>();
        synchronized (mSubscriptions) {
            Iterator<Subscription> it = mSubscriptions.iterator();
            while (it.hasNext()) {
                Subscription s = it.next();
                if (s.target.get() == null) {
                    it.remove();
                } else if (s.tag.equals(tag) && s.paramType.isInstance(event)) {
                    matches.add(s);
                }
            }
        }
        for (final Subscription s : matches) {
            dispatch(s, event);
        }
    }

    private void dispatch(final Subscription s, final Object event) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        switch (s.mode) {
            case POST:
                s.invoke(event);
                break;
            case ASYNC:
                asyncExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        s.invoke(event);
                    }
                });
                break;
            case MAIN:
            default:
                if (onMain) {
                    s.invoke(event);
                } else {
                    mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            s.invoke(event);
                        }
                    });
                }
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) mMainHandler = new Handler(Looper.getMainLooper());
        return mMainHandler;
    }

    private synchronized ExecutorService asyncExecutor() {
        if (mAsync == null) mAsync = Executors.newCachedThreadPool();
        return mAsync;
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> paramType;
        volatile boolean active = true;

        Subscription(Object target, Method method, String tag, ThreadMode mode) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.paramType = boxed(method.getParameterTypes()[0]);
        }

        void invoke(Object event) {
            Object t = target.get();
            if (t == null || !active) return; // unregistered meanwhile
            try {
                method.invoke(t, event);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            }
        }
    }
}
