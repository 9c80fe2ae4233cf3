/*
 * Bridges the Cocos script layer to a channel SDK for privacy consent, permission checks, login,
 * payment, role reporting and exit. init stores the Activity, registers script event listeners
 * through JsbBridgeWrapper and installs the SDK result notifiers, and each script event is moved
 * to the UI thread and handed to a private handler. The SDK is initialised only after the script
 * sends "init", the privacy prompt succeeds and the permission check or permission request
 * completes. Results go back to script through JsbBridge.sendToScript as named events such as
 * INIT_SUCCESS, LOGIN_SUCCESS and PAY_SUCCESS, while the lifecycle callbacks forward to the SDK
 * with the stored Activity.
 */
package com.cocos.game;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.cocos.lib.JsbBridge;
import com.cocos.lib.JsbBridgeWrapper;
import com.cocos.service.SDKWrapper;
import com.dreamuc.BaseCallBack;
import com.dreamuc.Payment;
import com.dreamuc.Platform;
import com.dreamuc.Sdk;
import com.dreamuc.User;
import com.dreamuc.entity.GameRoleInfo;
import com.dreamuc.entity.OrderInfo;
import com.dreamuc.entity.UserInfo;
import com.dreamuc.notifier.ExitNotifier;
import com.dreamuc.notifier.InitNotifier;
import com.dreamuc.notifier.LoginNotifier;
import com.dreamuc.notifier.LogoutNotifier;
import com.dreamuc.notifier.PayNotifier;
import com.dreamuc.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSdk implements SDKWrapper.SDKInterface {
    /**
     * Host Activity stored by init; every SDK call, dialog and runOnUiThread below dereferences
     * it, so init must run before any other callback of this class.
     */
    Activity mActivity;

    private static String TAG = "MyQuickSdk";


    /**
     * Credentials passed to every Sdk.init call, whether it is reached directly from onJsInitCall
     * or after the permission result arrives.
     */
    private String productCode = "YOUR_PRODUCT_CODE";
    private String productKey = "YOUR_PRODUCT_KEY";

    /**
     * Request code for the permission request made in onJsInitCall; onRequestPermissionsResult
     * ignores results carrying any other code.
     */
    private int REQUESTCODE = 10233;

    /**
     * mActivity must be assigned first, because jsbSetCallback reads its package name to decide
     * whether a pay listener is registered.
     */
    @Override
    public void init(Context context) {
        mActivity = (Activity)context;
        initUrlMap();

        jsbSetCallback();

        Platform.getInstance().setIsLandScape(false);


        // SDK回调
        initQkNotifiers();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
        // Only results for this class's own request are handled; other request codes return
        // without touching the SDK.
        if (requestCode != REQUESTCODE ) {
                    return;
                }
                // allSuccess only chooses the log line: both branches below initialise the SDK and
                // call onCreate, so startup continues even when a permission is denied.
                // permissions and grantResults are walked by the same index, so each status lines
                // up with its permission name.
                boolean allSuccess = true;
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int status = grantResults[i];
                    Log.i(TAG, permission + ": " + (status == PackageManager.PERMISSION_GRANTED ? "成功" : status+""));
                    if(status != PackageManager.PERMISSION_GRANTED ) {
                        allSuccess = false;
                    }
                }
                if(allSuccess) {
                    Log.i(TAG, "申请成功");
                    Sdk.getInstance().init(mActivity, productCode, productKey);
                    Sdk.getInstance().onCreate(mActivity);
                } else {
                    Log.i(TAG,  "申请失败");
                    Sdk.getInstance().init(mActivity, productCode, productKey);
                    Sdk.getInstance().onCreate(mActivity);

                }
    }

    /**
     * Each lifecycle callback forwards to the SDK with the Activity stored by init, so they depend
     * on init having run first.
     */
    @Override
    public void onStart() {
        Sdk.getInstance().onStart(mActivity);
    }

    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(mActivity);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(mActivity);
    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(mActivity);
    }

    @Override
    public void onStop() {
        Sdk.getInstance().onStop(mActivity);
    }

    @Override
    public void onDestroy() {
        Sdk.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new Intent goes to the SDK on its own, without the Activity the other forwarders
        // pass.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void onKeyDown(int keycode, KeyEvent event) {
        // Only the back key is handled and other keys are ignored; the work is posted to the UI
        // thread because it may build and show a dialog.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the platform reports that it shows its own exit dialog, exit is
                    // requested straight away; otherwise a local confirmation dialog is shown and
                    // exit is requested only when its positive button is pressed.
                    if (Platform.getInstance().isShowExitDialog()) {
                        Log.d(TAG, "onKeyDown");
                        Sdk.getInstance().exit(mActivity);
                    } else {
                        Log.d(TAG, "Back key pressed handled in onKeyDown");
                        // The negative button has a null listener, so pressing it only dismisses
                        // the dialog and the game keeps running.
                        new AlertDialog.Builder(mActivity)
                                .setTitle("退出")
                                .setMessage("是否退出游戏?")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                Sdk.getInstance().exit(mActivity);
                                            }
                                        }).setNegativeButton("取消", null).show();
                    }
                }
            });
        }

    }

    /**
     * Maps a package name to a {privacy URL, agreement URL} pair; getUrlPair's callers read index
     * 0 and 1, so each entry needs that order and at least two elements.
     */
    private Map<String, String[]> urlMap = new HashMap<>();

    private void initUrlMap() {

        // 每有新的appID，需要在这里加上该appID的隐私协议和用户协议配对的URL，否则采用默认的URL

    }

    /**
     * Default {privacy, agreement} pair returned for any package missing from urlMap.
     */
    private String[] defUrlPair = new String[]{
            "https://cdn.example/game/privacy.html",
            "https://cdn.example/game/agreement.html"};

    /**
     * Returns the stored array itself, not a copy, so a caller that changed it would change the
     * result of every later call for that package.
     */
    private String[] getUrlPair(String packageName) {
        if (urlMap.containsKey(packageName)) {
            return urlMap.get(packageName);
        } else {
            return defUrlPair;
        }
    }

    /**
     * Registers one handler per script event name. removeAllListeners runs first so that calling
     * init again replaces the handlers instead of adding a second set. Every handler only logs the
     * message and posts the real work to the UI thread, where the SDK calls and dialogs are made.
     */
    private void jsbSetCallback() {
        JsbBridgeWrapper jbw = JsbBridgeWrapper.getInstance();
        jbw.removeAllListeners();

        jbw.addScriptEventListener("getAppId", msg -> {
            Log.i(TAG, "jbw getAppId, " + msg);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onGetAppId();
                }
            });
        });

        jbw.addScriptEventListener("init", msg -> {
            Log.i(TAG, "jbw init, " + msg);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onJsInitCall();
                }
            });
        });

        // The login argument is passed along, but login ignores it.
        jbw.addScriptEventListener("login", arg -> {
            Log.i(TAG, "jbw login, " + arg);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    login(arg);
                }
            });
        });

        // The pay event is registered for every package except this one; in that build no pay
        // listener is added here, so script pay requests are not handled by this class.
        if (!"com.dream.color.nxcn.hykb".equals(mActivity.getPackageName())) {
            jbw.addScriptEventListener("pay", arg -> {
                Log.i(TAG, "jbw pay, " + arg);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pay(arg);
                    }
                });
            });
        }

        jbw.addScriptEventListener("submitRoleInfo", arg -> {
            Log.i(TAG, "jbw submitRoleInfo, " + arg);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    submitRoleInfo(arg);
                }
            });

        });

        jbw.addScriptEventListener("reqDeviceInfo", arg -> {
            Log.i(TAG, "jbw reqDeviceInfo, " + arg);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reqDeviceInfo(arg);
                }
            });
        });

    }

    /**
     * Answers getAppId with a JSON description of the device and build. Every field is first given
     * a default, then a package-specific branch overwrites gameId (and for one package also cpyr),
     * because JSONObject.put replaces an existing key. For example, a package matching the last
     * branch sends gameId 24, while a package matching no branch keeps the default gameId 1.
     */
    private void onGetAppId() {

        try {
            String packageName = mActivity.getPackageName();
            // Index 0 is sent as privacyUrl and index 1 as agreementUrl; a shorter array would
            // throw ArrayIndexOutOfBoundsException, which the JSONException catch below does not
            // cover.
            String[] urlPair = getUrlPair(packageName);
            JSONObject jo = new JSONObject();
            jo.put("brand", android.os.Build.BRAND);
            jo.put("model", android.os.Build.MODEL);
            jo.put("appId", packageName);
            jo.put("whichSdk", "");
            jo.put("privacyUrl", urlPair[0]);
            jo.put("agreementUrl", urlPair[1]);
            // These ids are fixed numeric constants for every package; only gameId is changed by
            // the branches below.
            jo.put("channelPlatformId", 5501);
            jo.put("platformId", 5501);
            jo.put("channel", 550101);
            jo.put("userFrom", 101001);
            jo.put("gameId", 1);
            jo.put("partner", 1);
            jo.put("platformURL", "https://server.example/server/getserver.php");
            jo.put("cpyr", "运营单位: 示例运营有限公司 出版单位: 示例出版有限公司 审批文号: 国新出审[2020]49号\n" +
                    "著作权人: 示例运营有限公司 著作权登记号: 2025SR1444514  出版物号: ISBN 978-7-498-07237-5\n" +
                    "ICP备案号: 粤ICP备14072287号-37A");

            // 按包名区分游戏编号
            if (packageName.equals("com.chumengcn.wxbb.huawei")) {
                jo.put("gameId", 2);
                jo.put("cpyr", "运营单位: 示例运营有限公司 出版单位: 示例出版有限公司 " +
                        "审批文号: 国新出审[2020]49号\n" +
                        "著作权人: 示例版权有限公司 著作权登记号: 2018SR606136  " +
                        "出版物号: ISBN 978-7-498-07237-5\nICP备案号: 粤ICP备14072287号-37A");
            } else if (packageName.equals("com.dream.color.nxcn.com.uc.aligames")) {
                jo.put("gameId", 3);
            } else if (packageName.equals("com.dream.color.nxcn")) {
                jo.put("gameId", 4);
            } else if (packageName.equals("com.dream.color.nxcn.baidu")) {
                jo.put("gameId", 5);
            } else if (packageName.equals("com.dream.color.nxcn.mi")) {
                jo.put("gameId", 6);
            } else if (packageName.equals("com.dream.color.nxcn.vivo")) {
                jo.put("gameId", 7);
            } else if (packageName.equals("com.dream.color.nxcn.s4399")) {
                jo.put("gameId", 9);
            } else if (packageName.equals("com.tencent.tmgp.wxbb")) {
                jo.put("gameId", 10);
            } else if (packageName.equals("com.dream.color.nxcn.com.flyme.gamecenter")) {
                jo.put("gameId", 11);
            } else if (packageName.equals("com.dream.color.nxcn.honor")) {
                jo.put("gameId", 24);
            }

            // Sent only if building the object succeeded; on a JSONException the error is logged
            // and the script receives no getAppIdCallback.
            JsbBridgeWrapper.getInstance().dispatchEventToScript("getAppIdCallback", jo.toString());
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

    }

    /**
     * Startup step triggered by the script's init event: the SDK privacy prompt runs first, and
     * only its success path goes on to permissions and Sdk.init; a privacy failure sends INIT_FAIL
     * with an empty payload, and this class then makes no Sdk.init call.
     */
    private void onJsInitCall() {
        Sdk.getInstance().showPrivace(mActivity, new BaseCallBack() {
            @Override
            public void onSuccess(Object... objects) {
                String[] permissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};
                Boolean isHasPermission = false;
                try {
                    // When every permission is already granted, the SDK is initialised right here;
                    // otherwise the request goes out and onRequestPermissionsResult finishes
                    // initialisation. Any exception during the check is treated like a missing
                    // permission and falls back to requesting them.
                    isHasPermission = checkPermissions(permissions);
                    if (isHasPermission) {
                        // 有权限直接初始化
                        Log.i(TAG, "权限都有，初始化");
                        Sdk.getInstance().init(mActivity, productCode, productKey);
                        Sdk.getInstance().onCreate(mActivity);
                    } else {
                        Log.i(TAG, "申请权限");
                        ActivityCompat.requestPermissions(mActivity, permissions, REQUESTCODE);
                    }
                } catch (Exception e) {
                    Log.i(TAG, "异常，申请权限");
                    ActivityCompat.requestPermissions(mActivity, permissions, REQUESTCODE);
                }
            }

            @Override
            public void onFailed(Object... objects) {
                JsbBridge.sendToScript("INIT_FAIL", "");
            }
        });
    }

    /**
     * Stops at the first permission that is not granted and returns false; an empty array returns
     * true.
     */
    private Boolean checkPermissions(String[] permissions) {
        for (String s: permissions) {
            int hasPermission = ContextCompat.checkSelfPermission(mActivity, s);
            if(hasPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The script argument is unused; the outcome arrives later through the LoginNotifier installed
     * in initQkNotifiers.
     */
    private void login(String params) {
        User.getInstance().login(mActivity);
    }

    private void freeLogin(String params) {
    }

    private void logout(String params) {
    }

    private void enterUserCenter(String params) {
    }

    /**
     * Builds the role and order from the script's JSON and starts payment. Each field is read with
     * getString or getDouble, which throw JSONException on a missing key; the exception is caught
     * and printed, so one missing field means Payment.pay is not called and no pay event reaches
     * the script. Amount feeds both amount and price with count fixed at 1, so {"Amount": 6} gives
     * amount 6.0 and price 6.0; OrderSubject fills both goods name and description.
     */
    private void pay(String params) {
        GameRoleInfo gameRole = new GameRoleInfo();
        OrderInfo order = new OrderInfo();
        try{
            JSONObject jbo = new JSONObject(params);
            gameRole.setServerID(jbo.getString("ServerId"));
            gameRole.setServerName(jbo.getString("ServerName"));
            gameRole.setGameRoleName(jbo.getString("RoleName"));
            gameRole.setGameRoleID(jbo.getString("RoleId"));
            gameRole.setRoleCreateTime(jbo.getString("CreateTime"));
            gameRole.setGameUserLevel(jbo.getString("RoleLevel"));
            gameRole.setVipLevel(jbo.getString("VipLevel"));
            gameRole.setGameBalance(jbo.getString("Balance"));
            gameRole.setPartyName(jbo.getString("ClubName"));

            order.setCpOrderID(jbo.getString("ProductOrderId"));
            order.setGoodsName(jbo.getString("OrderSubject"));
            order.setCount(1);
            order.setAmount(jbo.getDouble("Amount"));
            order.setGoodsID(jbo.getString("GoodsId"));
            order.setGoodsDesc(jbo.getString("OrderSubject"));
            order.setPrice(jbo.getDouble("Amount"));
            Payment.getInstance().pay(mActivity,order,gameRole);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reports the current role to the SDK. It needs more keys than pay (ClubId, Gender, Power and
     * the boolean newUser), and any missing key throws JSONException before setGameRoleInfo is
     * reached, so nothing is reported.
     */
    private void submitRoleInfo(String params) {
        try{
            JSONObject jbo = new JSONObject(params);
            GameRoleInfo gameRole = new GameRoleInfo();
            gameRole.setServerID(jbo.getString("ServerId"));
            gameRole.setServerName(jbo.getString("ServerName"));

            gameRole.setGameRoleName(jbo.getString("RoleName"));
            gameRole.setGameRoleID(jbo.getString("RoleId"));
            gameRole.setGameBalance(jbo.getString("Balance"));

            gameRole.setVipLevel(jbo.getString("VipLevel"));
            gameRole.setGameUserLevel(jbo.getString("RoleLevel"));
            gameRole.setPartyName(jbo.getString("ClubName"));
            gameRole.setRoleCreateTime(jbo.getString("CreateTime"));

            gameRole.setPartyId(jbo.getString("ClubId"));
            gameRole.setGameRoleGender(jbo.getString("Gender"));
            gameRole.setGameRolePower(jbo.getString("Power"));

            // RoleId and RoleName are reused as the party role id and name, while profession and
            // friend list get fixed values instead of script input.
            gameRole.setPartyRoleId(jbo.getString("RoleId"));
            gameRole.setPartyRoleName(jbo.getString("RoleName"));
            gameRole.setProfessionId("0");
            gameRole.setProfession("无");
            gameRole.setFriendlist("无");
            User.getInstance().setGameRoleInfo(mActivity, gameRole, jbo.getBoolean("newUser"));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

    }

    private void initVideoAd(String params) {
        Log.i(TAG, "initVideoAd start");

    }

    private void loadVideoAd(String params) {
    }

    private void showVideoAd(String params) {
    }

    /**
     * Unlike onGetAppId, the dispatch sits outside the try, so onDeviceInfo is still sent when a
     * put fails, carrying only the fields added before the failure.
     */
    private void reqDeviceInfo(String params) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("model", android.os.Build.MODEL);
            jo.put("deviceCpu", getDeviceCpu());
            jo.put("androidId", getAndroidId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsbBridgeWrapper.getInstance().dispatchEventToScript("onDeviceInfo", jo.toString());
    }

    /**
     * Joins the supported ABIs with commas and no trailing separator, e.g. [arm64-v8a,
     * armeabi-v7a] becomes "arm64-v8a,armeabi-v7a"; an empty array gives an empty string.
     */
    private String getDeviceCpu() {
        String[] abis = android.os.Build.SUPPORTED_ABIS;
        StringBuilder cpuInfo = new StringBuilder();
        for (int i = 0; i < abis.length; i++) {
            cpuInfo.append(abis[i]);
            if (i < abis.length - 1) {
                cpuInfo.append(',');
            }
        }

        return cpuInfo.toString();
    }

    /**
     * Never returns null: a lookup exception and a null result both leave the empty string, so the
     * androidId field is always a string.
     */
    private String getAndroidId() {
        String androidId = "";
        try {
            androidId = android.provider.Settings.Secure.getString(mActivity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Installs each SDK result listener through chained setters on the Platform singleton. Each
     * listener turns an SDK outcome into a named script event; outcomes with no sendToScript call
     * below are only logged, and the script is not told about them.
     */
    private void initQkNotifiers() {
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "初始化成功");
                JsbBridge.sendToScript("INIT_SUCCESS", "");
            }

            @Override
            public void onFailed(String msg, String trace) {
                // Initialisation failure is not sent to the script; the user instead gets a dialog
                // whose only button requests exit.
                Log.i(TAG, "初始化失败:" + msg);

                new AlertDialog.Builder(mActivity)
                        .setTitle("提示")
                        .setMessage("SDK初始化失败，请退出游戏后再试。")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Sdk.getInstance().exit(mActivity);
                            }
                        })
                        .show();
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo user) {
                // A null user sends nothing. UID, UserName and Token are forwarded as JSON, while
                // cancel and failure both map to the same LOGIN_FAIL event with an empty payload.
                if (user != null) {
                    Log.i(TAG, "登陆成功" + "\n\r" + "UserID: " + " " + user.getUID() + "\n\r" +
                            "UserName: " + " " + user.getUserName());

                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("UID", user.getUID());
                        jo.put("UserName", user.getUserName());
                        jo.put("Token", user.getToken());
                        JsbBridge.sendToScript("LOGIN_SUCCESS", jo.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "取消登陆");
                JsbBridge.sendToScript("LOGIN_FAIL", "");

            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.i(TAG, "登陆失败:" + msg);
                JsbBridge.sendToScript("LOGIN_FAIL", "");
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "注销成功");
                JsbBridge.sendToScript("LOGOUT_SUCCESS", "");
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.i(TAG, "注销失败:" + msg);
            }

        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            // Same payload shape as login success, sent as SWITCH_ACCOUNT_SUCCESS; the failure and
            // cancel callbacks below are only logged.
            @Override
            public void onSuccess(UserInfo user) {
                if (user != null) {
                    Log.i(TAG, "切换账号成功" + "\n\r" + "UserID: " + " " + user.getUID() + "\n\r" +
                            "UserName: " + " " + user.getUserName());
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("UID", user.getUID());
                        jo.put("UserName", user.getUserName());
                        jo.put("Token", user.getToken());

                        JsbBridge.sendToScript("SWITCH_ACCOUNT_SUCCESS", jo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.i(TAG, "切换账号失败: " + msg);
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "取消切换账号");
            }

        }).setPayNotifier(new PayNotifier() {

            // Forwards the SDK order id, the cpOrderID passed in and the extras string as JSON
            // under PAY_SUCCESS.
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Log.i(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ", cpOrderID:" + cpOrderID + ", extrasParams:" + extrasParams);
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("sdkOrderID", sdkOrderID);
                    jo.put("cpOrderID", cpOrderID);
                    jo.put("extrasParams", extrasParams);

                    JsbBridge.sendToScript("PAY_SUCCESS", jo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Cancellation and failure are only logged, so the script gets no event for them.
            @Override
            public void onCancel(String cpOrderID) {
                Log.i(TAG, "支付取消，cpOrderID:" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String trace) {
                Log.i(TAG, "支付失败:" + "pay failed,cpOrderID:" + cpOrderID + ",message:"
                        + msg);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "ExitNotifier .onSuccess()");
                // Uses the single-argument sendToScript overload, unlike the other events, which
                // pass a payload string.
                JsbBridge.sendToScript("EXIT_SUCCESS");
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.i(TAG, "退出失败：" + msg);
            }
        });

    }
}
