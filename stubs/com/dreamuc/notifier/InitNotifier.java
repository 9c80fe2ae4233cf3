// Stand-in for the channel SDK's (com.dreamuc) InitNotifier.
package com.dreamuc.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
