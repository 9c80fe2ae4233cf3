// Stand-in for the channel SDK's (com.dreamuc) SwitchAccountNotifier.
package com.dreamuc.notifier;

import com.dreamuc.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo user);

    void onCancel();

    void onFailed(String msg, String trace);
}
