/*
 * Hosts the game as an Android activity and hands its lifecycle to a QuickSdk created in onCreate:
 * each lifecycle override calls the framework's own version first, then passes the same arguments
 * on. The quickSdk field is the only state, and every override other than onCreate uses it, so
 * they rely on onCreate having run. Keys go to QuickSdk too, and the back key is reported as
 * handled without reaching the framework.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

public class AppActivity extends Activity {
    private QuickSdk quickSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickSdk = new QuickSdk();
        quickSdk.init(this);
        Log.i("AppActivity", "started");
    }

    @Override
    protected void onStart() {
        super.onStart();
        quickSdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        quickSdk.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        quickSdk.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        quickSdk.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        quickSdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        quickSdk.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        quickSdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        quickSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        quickSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key before the return value is chosen, so QuickSdk also sees the keys
        // that the framework goes on to handle.
        quickSdk.onKeyDown(keyCode, event);
        // The back key is left to QuickSdk's exit dialog, so the activity does not finish here.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
