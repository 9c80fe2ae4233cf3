// Stand-in for the Cocos engine's JsbBridge (no script engine runs here): each message to the
// script is logged and handed to the receiver, when one is set.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public interface ScriptReceiver {
        void onMessage(String name, String arg);
    }

    private static ScriptReceiver receiver;

    public static void setReceiver(ScriptReceiver scriptReceiver) {
        receiver = scriptReceiver;
    }

    public static void sendToScript(String name) {
        sendToScript(name, null);
    }

    public static void sendToScript(String name, String arg) {
        Log.i("JsbBridge", "to script: " + name + " " + arg);
        if (receiver != null) {
            receiver.onMessage(name, arg);
        }
    }
}
