// Stand-in for the Cocos engine's JsbBridgeWrapper (no script engine runs here): events go to
// the script through JsbBridge; an event from the script side reaches every listener added under
// its name.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsbBridgeWrapper {
    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    private static final JsbBridgeWrapper instance = new JsbBridgeWrapper();
    private final Map<String, List<OnScriptEventListener>> listeners = new HashMap<>();

    public static JsbBridgeWrapper getInstance() {
        return instance;
    }

    public void addScriptEventListener(String eventName, OnScriptEventListener listener) {
        listeners.computeIfAbsent(eventName, name -> new ArrayList<>()).add(listener);
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    public void dispatchEventToScript(String eventName, String arg) {
        JsbBridge.sendToScript(eventName, arg);
    }

    /** The script side's call: hands the event to every listener added under its name. */
    public void dispatchEventToNative(String eventName, String arg) {
        for (OnScriptEventListener listener : listeners.getOrDefault(eventName, List.of())) {
            listener.onScriptEvent(arg);
        }
    }
}
