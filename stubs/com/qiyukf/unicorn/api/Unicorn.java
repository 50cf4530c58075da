// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.Unicorn). There is no Qiyu service here: the
// conversation is always empty, so there are no unread messages and no last message.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup titleBarView) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        fragment.configure(title, source, titleBarView);
        return fragment;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class)
                .putExtra(ServiceMessageActivity.EXTRA_TITLE, title)
                .putExtra(ServiceMessageActivity.EXTRA_SOURCE, source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** add true registers, false removes. The count never changes, so the listener is not called. */
    public static synchronized void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            listeners.remove(listener);
        }
    }

    /** null: the conversation is empty. */
    public static UnicornMessage queryLastMessage() {
        return null;
    }

    public static void clearCache() {
    }

    public static void logout() {
    }
}
