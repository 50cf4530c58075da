// Stand-in for the Duoyou task-wall SDK (com.duoyou.task.openapi.DyAdApi). There is no task wall here: opening the
// list shows a short "no tasks" toast and opens nothing.
package com.duoyou.task.openapi;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DyAdApi {
    private static final DyAdApi INSTANCE = new DyAdApi();

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void jumpAdList(Context context, String userId, int type) {
        Log.i("DyAdApi", "task wall not available (user " + userId + ", type " + type + ")");
        if (context != null) {
            Toast.makeText(context, "暂无任务", Toast.LENGTH_SHORT).show();
        }
    }
}
