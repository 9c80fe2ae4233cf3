/*
 * Application subclass that adds nothing to its parent: onCreate only runs the inherited setup.
 */
package com.cocos.game;

public class GameApplication extends com.dreamuc.GameApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
