// Stand-in for the channel SDK's (com.dreamuc) User: a dialog asks for an account name, and the
// role the game submits is kept.
package com.dreamuc;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.dreamuc.entity.GameRoleInfo;
import com.dreamuc.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public GameRoleInfo gameRoleInfo;
    public boolean newUser;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        EditText name = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> {
                    String userName = name.getText().toString().trim();
                    if (userName.isEmpty()) {
                        Platform.getInstance().loginNotifier.onFailed("账号为空", "");
                    } else {
                        Platform.getInstance().loginNotifier.onSuccess(new UserInfo(
                                UUID.nameUUIDFromBytes(userName.getBytes()).toString(), userName,
                                UUID.randomUUID().toString()));
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> Platform.getInstance().loginNotifier.onCancel())
                .show();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean newUser) {
        this.gameRoleInfo = gameRoleInfo;
        this.newUser = newUser;
    }
}
