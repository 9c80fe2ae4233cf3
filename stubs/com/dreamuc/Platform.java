// Stand-in for the channel SDK's (com.dreamuc) Platform: keeps the screen orientation and the
// notifiers, which the other stand-in classes answer through.
package com.dreamuc;

import com.dreamuc.notifier.ExitNotifier;
import com.dreamuc.notifier.InitNotifier;
import com.dreamuc.notifier.LoginNotifier;
import com.dreamuc.notifier.LogoutNotifier;
import com.dreamuc.notifier.PayNotifier;
import com.dreamuc.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform instance = new Platform();

    public boolean isLandScape;
    public InitNotifier initNotifier;
    public LoginNotifier loginNotifier;
    public LogoutNotifier logoutNotifier;
    public SwitchAccountNotifier switchAccountNotifier;
    public PayNotifier payNotifier;
    public ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return instance;
    }

    public void setIsLandScape(boolean isLandScape) {
        this.isLandScape = isLandScape;
    }

    /** No platform exit dialog here: the game asks before it exits. */
    public boolean isShowExitDialog() {
        return false;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }
}
