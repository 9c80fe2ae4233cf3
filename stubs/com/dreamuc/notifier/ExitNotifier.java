// Stand-in for the channel SDK's (com.dreamuc) ExitNotifier.
package com.dreamuc.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
