// Stand-in for the channel SDK's (com.dreamuc) Sdk: a privacy dialog, an init that always
// succeeds, an exit that reports success; lifecycle calls are only logged.
package com.dreamuc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void showPrivace(Activity activity, BaseCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("隐私协议")
                .setMessage("请阅读并同意隐私协议和用户协议。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("拒绝", (dialog, which) -> callBack.onFailed())
                .show();
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.i("Sdk", "init " + productCode);
        Platform.getInstance().initNotifier.onSuccess();
    }

    public void exit(Activity activity) {
        Platform.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.d("Sdk", "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d("Sdk", "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d("Sdk", "onRestart");
    }

    public void onPause(Activity activity) {
        Log.d("Sdk", "onPause");
    }

    public void onResume(Activity activity) {
        Log.d("Sdk", "onResume");
    }

    public void onStop(Activity activity) {
        Log.d("Sdk", "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d("Sdk", "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d("Sdk", "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("Sdk", "onActivityResult");
    }
}
