// Stand-in for the channel SDK's (com.dreamuc) PayNotifier.
package com.dreamuc.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String msg, String trace);
}
