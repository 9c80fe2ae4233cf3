// Stand-in for the Cocos engine's SDKWrapper: only the interface of the callbacks that an SDK
// receives from the activity.
package com.cocos.service;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class SDKWrapper {
    public interface SDKInterface {
        void init(Context context);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onStart();

        void onRestart();

        void onPause();

        void onResume();

        void onStop();

        void onDestroy();

        void onNewIntent(Intent intent);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onKeyDown(int keycode, KeyEvent event);
    }
}
