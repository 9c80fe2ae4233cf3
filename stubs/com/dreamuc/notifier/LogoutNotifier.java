// Stand-in for the channel SDK's (com.dreamuc) LogoutNotifier.
package com.dreamuc.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
