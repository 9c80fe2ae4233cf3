/*
 * Robolectric tests that drive AppActivity from both ends: script events are raised through
 * JsbBridgeWrapper, the SDK's dialogs are answered by pressing their buttons, and every message
 * the game sends back to the script is recorded by the receiver that setUp installs. Assertions
 * then compare those recorded names and JSON arguments. The helpers that act idle the main looper
 * afterwards, so work posted to the main thread has run before a test checks anything. Payment,
 * Platform and User are single shared instances, which lets tests set flags and call stored
 * notifiers directly.
 */
package com.cocos.game;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cocos.lib.JsbBridge;
import com.cocos.lib.JsbBridgeWrapper;
import com.dreamuc.Payment;
import com.dreamuc.Platform;
import com.dreamuc.User;
import com.dreamuc.entity.GameRoleInfo;
import com.dreamuc.entity.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * An order as the script sends it with pay: Amount is a number and every other value a string;
     * a paid order is expected to come back with ProductOrderId 'cp-1' as cpOrderID.
     */
    private static final String ORDER = "{ServerId:'1',ServerName:'s1',RoleName:'Ann',RoleId:'9',CreateTime:'0',"
            + "RoleLevel:'3',VipLevel:'2',Balance:'5',ClubName:'c',ProductOrderId:'cp-1',OrderSubject:'gems',"
            + "Amount:6,GoodsId:'g1'}";
    /**
     * A role as the script sends it with submitRoleInfo; it has no profession key, and newUser is
     * a boolean rather than a string.
     */
    private static final String ROLE = "{ServerId:'1',ServerName:'s1',RoleName:'Ann',RoleId:'9',Balance:'5',"
            + "VipLevel:'2',RoleLevel:'3',ClubName:'c',CreateTime:'0',ClubId:'7',Gender:'f',Power:'99',newUser:true}";

    /**
     * Names of all messages sent to the script, in order, from every activity a test starts.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Only the newest argument for each message name, so after a repeated message sentJson reads
     * the latest one.
     */
    private final Map<String, String> lastArg = new HashMap<>();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    /**
     * Reports a chosen package name so that answers that depend on the package can be tested; the
     * name is static because Robolectric builds the activity from its class, which leaves no way
     * to pass it in, and startAs sets it just before building.
     */
    public static class OtherPackageActivity extends AppActivity {
        static String packageName;

        @Override
        public String getPackageName() {
            return packageName;
        }
    }

    @Before
    public void setUp() {
        // The receiver is static in JsbBridge, so it is pointed at this test instance's empty
        // lists before anything can send.
        JsbBridge.setReceiver((name, arg) -> {
            sent.add(name);
            lastArg.put(name, arg);
        });
        // Payment keeps its flag from one test to the next and payReportsOnlyPaidOrders turns it
        // on, so it is cleared before any order.
        Payment.getInstance().setPaying(false);
        // setup() takes the activity through create, start and resume, which is why a test can
        // assert isResumed right away.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Plays the script side: calls the listeners registered under event with arg, then idles the
     * main looper.
     */
    private void fromScript(String event, String arg) {
        JsbBridgeWrapper.getInstance().dispatchEventToNative(event, arg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button on the most recently shown dialog, whichever activity showed it; button is
     * a constant such as AlertDialog.BUTTON_POSITIVE.
     */
    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject sentJson(String name) throws Exception {
        return new JSONObject(lastArg.get(name));
    }

    /**
     * Starts a second activity next to the first; later answers that depend on the package are
     * expected to use this one.
     */
    private void startAs(String packageName) {
        OtherPackageActivity.packageName = packageName;
        Robolectric.buildActivity(OtherPackageActivity.class).setup();
    }

    @Test
    public void startRegistersTheScriptListenersOnce() {
        assertTrue(activity.getApplication() instanceof GameApplication);
        assertTrue(activity.isResumed());
        // A second activity starts here; had it added its listeners again, getAppId would be
        // answered twice.
        Robolectric.buildActivity(AppActivity.class).setup();
        fromScript("getAppId", "");
        assertEquals(List.of("getAppIdCallback"), sent);
    }

    @Test
    public void getAppIdSendsThePackageAndItsGameId() throws Exception {
        fromScript("getAppId", "");
        JSONObject appId = sentJson("getAppIdCallback");
        assertEquals("com.cocos.game", appId.getString("appId"));
        // The default package com.cocos.game is expected to map to gameId 1.
        assertEquals(1, appId.getInt("gameId"));
        assertEquals("https://cdn.example/game/agreement.html", appId.getString("agreementUrl"));
        assertEquals(Build.MODEL, appId.getString("model"));
    }

    @Test
    public void getAppIdChoosesGameIdAndCpyrByPackage() throws Exception {
        // Each package brings its own gameId, 2 here and 24 below; the second startAs overwrites
        // the static name, and sentJson reads the newest callback.
        startAs("com.chumengcn.wxbb.huawei");
        fromScript("getAppId", "");
        JSONObject huawei = sentJson("getAppIdCallback");
        assertEquals(2, huawei.getInt("gameId"));
        assertTrue(huawei.getString("cpyr").contains("2018SR606136"));

        startAs("com.dream.color.nxcn.honor");
        fromScript("getAppId", "");
        JSONObject honor = sentJson("getAppIdCallback");
        assertEquals(24, honor.getInt("gameId"));
        assertTrue(honor.getString("cpyr").contains("2025SR1444514"));
    }

    @Test
    public void reqDeviceInfoSendsModelCpuAndAndroidId() throws Exception {
        // Sets Build.SUPPORTED_ABIS in the order given; deviceCpu is expected to join them with
        // commas, giving 'arm64-v8a,armeabi-v7a'.
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a", "armeabi-v7a"});
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        fromScript("reqDeviceInfo", "");
        JSONObject info = sentJson("onDeviceInfo");
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals("arm64-v8a,armeabi-v7a", info.getString("deviceCpu"));
        assertEquals("a1b2c3", info.getString("androidId"));
    }

    @Test
    public void backKeyAsksBeforeItExits() {
        // A full press, down then up: the exit question must appear while the activity keeps
        // running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals("是否退出游戏?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(sent.isEmpty());

        // Only a key down this time, which is enough to raise the dialog again.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("EXIT_SUCCESS"), sent);
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // Drops the entries logged while setUp started the activity, so only the calls below are
        // counted.
        ShadowLog.clear();
        controller.pause().stop().restart().resume().newIntent(new Intent());
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        List<String> calls = new ArrayList<>();
        // Sdk logs each lifecycle call under tag 'Sdk', so this list is the order in which the
        // calls reached it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sdk")) {
            calls.add(item.msg);
        }
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onPause", "onStop", "onDestroy"), calls);
    }

    @Test
    public void initAgreedWithPermissionsSucceedsAndDeclinedFails() {
        // With these three granted, agreeing to the privacy dialog is expected to init at once,
        // with no permission request.
        shadowOf(activity.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, ACCESS_WIFI_STATE);
        fromScript("init", "");
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("INIT_SUCCESS"), sent);

        fromScript("init", "");
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("INIT_SUCCESS", "INIT_FAIL"), sent);
    }

    @Test
    public void missingPermissionIsRequestedAndEitherAnswerInitsTheSdk() {
        // Nothing is granted here, so agreeing is expected to request permissions under code 10233
        // and send nothing yet.
        fromScript("init", "");
        click(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10233, request.requestCode);
        assertTrue(sent.isEmpty());

        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // A result under any other request code is expected to be ignored.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {granted, granted, granted});
        assertTrue(sent.isEmpty());
        // Both results under 10233 are expected to init the SDK, even the one with a denied
        // permission, so INIT_SUCCESS is sent twice.
        activity.onRequestPermissionsResult(10233, request.requestedPermissions, new int[] {granted, denied, granted});
        activity.onRequestPermissionsResult(10233, request.requestedPermissions, new int[] {granted, granted, granted});
        assertEquals(List.of("INIT_SUCCESS", "INIT_SUCCESS"), sent);
    }

    @Test
    public void initFailureShowsADialogWhoseButtonExits() {
        // Calls the init notifier registered on Platform directly, as the SDK would after a failed
        // init.
        Platform.getInstance().initNotifier.onFailed("bad key", "");
        assertEquals("SDK初始化失败，请退出游戏后再试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("EXIT_SUCCESS"), sent);
    }

    @Test
    public void loginSendsTheUserOrFails() throws Exception {
        fromScript("login", "");
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("ann");
        click(AlertDialog.BUTTON_POSITIVE);
        JSONObject user = sentJson("LOGIN_SUCCESS");
        assertEquals("ann", user.getString("UserName"));
        assertFalse(user.getString("UID").isEmpty());
        assertFalse(user.getString("Token").isEmpty());

        fromScript("login", "");
        // Cancelling makes User call onCancel, which is expected to reach the script as
        // LOGIN_FAIL.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("LOGIN_SUCCESS", "LOGIN_FAIL"), sent);
    }

    @Test
    public void payReportsOnlyPaidOrders() throws Exception {
        // Payment starts unpaid, so it answers through onFailed and nothing reaches the script.
        fromScript("pay", ORDER);
        assertTrue(sent.isEmpty());

        Payment.getInstance().setPaying(true);
        fromScript("pay", ORDER);
        assertEquals("cp-1", sentJson("PAY_SUCCESS").getString("cpOrderID"));
        // Without GoodsId the order is expected to send nothing.
        fromScript("pay", ORDER.replace("GoodsId", "Goods"));
        // From this package a paid order is expected to send nothing as well, so exactly one
        // PAY_SUCCESS remains.
        startAs("com.dream.color.nxcn.hykb");
        fromScript("pay", ORDER);
        assertEquals(List.of("PAY_SUCCESS"), sent);
    }

    @Test
    public void submitRoleInfoHandsTheRoleToTheSdk() {
        fromScript("submitRoleInfo", ROLE);
        GameRoleInfo role = User.getInstance().gameRoleInfo;
        assertEquals("Ann", role.gameRoleName);
        assertEquals("9", role.partyRoleId);
        assertEquals("99", role.gameRolePower);
        // ROLE has no profession, and '无' is expected in its place.
        assertEquals("无", role.profession);
        assertTrue(User.getInstance().newUser);

        // Without Power the submission is expected not to reach User, so the stored role stays the
        // same object.
        fromScript("submitRoleInfo", ROLE.replace("Power", "Strength"));
        assertSame(role, User.getInstance().gameRoleInfo);
    }

    @Test
    public void sdkLogoutAndAccountSwitchReachTheScript() throws Exception {
        // Invokes the stored notifiers as the SDK would; each is expected to become one message,
        // in this order.
        Platform.getInstance().logoutNotifier.onSuccess();
        Platform.getInstance().switchAccountNotifier.onSuccess(new UserInfo("2", "bob", "t2"));
        assertEquals(List.of("LOGOUT_SUCCESS", "SWITCH_ACCOUNT_SUCCESS"), sent);
        assertEquals("bob", sentJson("SWITCH_ACCOUNT_SUCCESS").getString("UserName"));
    }
}
