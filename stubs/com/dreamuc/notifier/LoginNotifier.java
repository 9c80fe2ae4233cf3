// Stand-in for the channel SDK's (com.dreamuc) LoginNotifier.
package com.dreamuc.notifier;

import com.dreamuc.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo user);

    void onCancel();

    void onFailed(String msg, String trace);
}
