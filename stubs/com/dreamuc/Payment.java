// Stand-in for the channel SDK's (com.dreamuc) Payment, a billing service: every order is
// answered unpaid unless a test itself calls setPaying(true).
package com.dreamuc;

import android.app.Activity;

import com.dreamuc.entity.GameRoleInfo;
import com.dreamuc.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    private static final Payment instance = new Payment();

    private boolean paying;

    public static Payment getInstance() {
        return instance;
    }

    /** For tests alone: whether the next orders are paid. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        if (paying) {
            Platform.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), order.cpOrderID, "");
        } else {
            Platform.getInstance().payNotifier.onFailed(order.cpOrderID, "未支付", "");
        }
    }
}
