// Stand-in for the channel SDK's (com.dreamuc) general callback.
package com.dreamuc;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
