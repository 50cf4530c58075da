/*
 * Runs a repeating two-second task on the main thread for as long as the service exists, and lets
 * clients in the same process bind and reach the service object directly.
 */
package io.dcloud.H514D19D6.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import io.dcloud.H514D19D6.listener.ShareListener;

import java.util.ArrayList;
import java.util.List;

public class MyService extends Service {
    private Handler handler = new Handler();
    List<ShareListener> listeners = new ArrayList<>();
    int num = 0;
    @Override
    public IBinder onBind(Intent intent) {

        return new MyBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Starts the repeating loop once per creation, and the first run happens as soon as the
        // main looper reaches it.
        handler.post(changeProgress);
    }

    @Override
    public void onDestroy() {
        // Drops the pending repost so the loop ends with the service.
        handler.removeCallbacks(changeProgress);
        super.onDestroy();
    }

    // Reschedules itself every two seconds.
    private Runnable changeProgress = new Runnable() {
        @Override
        public void run() {
            Handler handler = MyService.this.handler;
            MyService.this.handler.postDelayed(this, 2000);

        }
    };

    public class MyBinder extends Binder {

        public MyService getMusicService() {
            return MyService.this;
        }
    }


}
