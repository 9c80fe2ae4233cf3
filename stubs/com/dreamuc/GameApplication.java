// Stand-in for the channel SDK's application class (com.dreamuc, a sign-in and billing service
// that is not rebuilt here): its base start only logs.
package com.dreamuc;

import android.app.Application;
import android.util.Log;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("GameApplication", "channel SDK base start");
    }
}
