/*
 * Robolectric tests that drive the SDK services against a local HTTP stub server and a stubbed HMS
 * agent. Each test starts a stub server and points ServerApi at it, so every server reply follows
 * StubServer's rules. ServerApi answers on worker threads, so results are gathered in a blocking
 * queue and read with a timeout. The push and redeem tests idle the main looper so that posted
 * work and broadcasts run before the checks.
 */
package com.zeus.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.huawei.android.hms.agent.HMSAgent;
import com.zeus.analytics.Impl;
import com.zeus.core.ZeusSDK;
import com.zeus.core.module.debug.DebugManager;
import com.zeus.core.module.net.ServerApi;
import com.zeus.core.plugin.PluginManager;
import com.zeus.message.huawei.HuaweiPush;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.service.entity.PayResult;
import com.zeus.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Success data and failure codes share this queue, so each answer() returns whichever result
     * came next.
     */
    private final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    /**
     * A raw DataCallback lets one instance serve every result type; a failure records only its
     * integer code, which is what the tests compare.
     */
    private final DataCallback callback = new DataCallback() {
        public void onSuccess(Object data) {
            answers.add(data);
        }

        public void onFailed(int code, String msg) {
            answers.add(code);
        }
    };

    /**
     * Gives null if nothing arrives within ten seconds, so the assertion fails instead of the test
     * hanging.
     */
    private Object answer() throws InterruptedException {
        return answers.poll(10, TimeUnit.SECONDS);
    }

    @Before
    public void setUp() throws Exception {
        // Comes first because the services read their Context from ZeusSDK.
        ZeusSDK.getInstance().init(app);
        // A new server on a free port for each test.
        ServerApi.setBaseUrl(StubServer.start());
    }

    @Test
    public void pluginManagerLoadsModulesAndForwardsLifecycle() {
        PluginManager manager = PluginManager.getInstance();
        manager.init(app);
        // Only module classes that can be found are expected to load: the analytics Impl is found,
        // the config one is not.
        assertNotNull(manager.getPlugin("com.zeus.analytics.Impl"));
        assertNull(manager.getPlugin("com.zeus.config.Impl"));
        manager.loadData();
        manager.onCreate(new Activity());
        manager.onResume();
        manager.onPause();
        manager.onStop();
        manager.onDestroy();
        manager.destroy();
        // The exact string checks that each call reached Impl once, in the order made here.
        assertEquals("init loadData onCreate onResume onPause onStop onDestroy destroy ", Impl.CALLS.toString());
        // After destroy, the manager is expected to drop its plugins.
        assertNull(manager.getPlugin("com.zeus.analytics.Impl"));
    }

    @Test
    public void huaweiPushDeliversTokenAndSwitchesHms() throws Exception {
        HuaweiPush push = new HuaweiPush();
        // Each token the listener receives is queued like a callback answer.
        push.setPushListener(answers::add);
        push.init(Robolectric.buildActivity(Activity.class).get());
        // Runs the work posted to the main looper, including delivery of the stub's token
        // broadcast, before answer() is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Any non-null token passes, since the stub makes up a random one.
        assertNotNull(answer());
        push.enablePush();
        // The stub agent's static flags show that enablePush turned on both notification and
        // normal messages.
        assertEquals("true true", HMSAgent.Push.notifyMsg + " " + HMSAgent.Push.normalMsg);
        push.disablePush();
        assertEquals("false false", HMSAgent.Push.notifyMsg + " " + HMSAgent.Push.normalMsg);
    }

    @Test
    public void payNeedsTokenThenUnifiesOrder() throws Exception {
        PayParams params = new PayParams();
        params.setOrderID("order-1");
        params.setPrice(6);
        params.setBuyNum(2);
        SdkService.pay(params, callback);
        // The stub server answers only 0, 1105 or 2001, so 7 means a pay request without a token
        // is refused on the client.
        assertEquals(7, answer());

        // With the phone-state permission denied, getDeviceId throws, and DeviceUtils falls back
        // to ANDROID_ID, which is set to device-1 next.
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SdkService.requestToken(null, callback);
        // The stub copies deviceID into userID, so this shows the fallback id reached the token
        // request.
        assertEquals("device-1", ((AresToken) answer()).getUserId());

        // With a token now saved, the same params reach the server.
        SdkService.pay(params, callback);
        PayResult result = (PayResult) answer();
        assertEquals("order-1", result.getOrderId());
        // The stub echoes the request body as data, so 1200 is the money the client sent for price
        // 6 and buyNum 2.
        assertEquals(1200, result.getData().getIntValue("money"));
    }

    @Test
    public void redeemCodeAsksServerOrActsAtOnceInTestEnv() throws Exception {
        SdkService.redeemCode("abc", null, callback);
        // The stub server never gives 1104, so "abc" is rejected before any request is sent.
        assertEquals(1104, answer());
        SdkService.redeemCode("Test_area_asia", null, callback);
        // Outside a debuggable build this code goes to the server, which answers 1105 for a code
        // not in CODES.
        assertEquals(1105, answer());
        StubServer.CODES.add("ABCDE");
        // The stub removes a code once it is used, so redeeming ABCDE a second time would get
        // 1105.
        SdkService.redeemCode("ABCDE", null, callback);
        // RedeemCallback turns the echoed data into JSON text, which contains the code.
        assertTrue(answer().toString().contains("ABCDE"));

        // FLAG_DEBUGGABLE makes ZeusSDK.isTestEnv true for the calls that follow.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SdkService.redeemCode("Test_area_asia", null, callback);
        SdkService.redeemCode("open_all", null, callback);
        // Both calls are expected to act locally: the first shows "asia" as a Toast, the second
        // switches debug logging on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("asia", ShadowToast.getTextOfLatestToast());
        assertTrue(DebugManager.isEnabled());
    }

    @Test
    public void checkPayCallbackAnswersOnceOrderIsPaid() throws Exception {
        SdkService.checkPayCallback("order-2", callback);
        // 2001 is the stub's answer for an order not yet in PAID_ORDERS.
        assertEquals(2001, answer());
        StubServer.PAID_ORDERS.add("order-2");
        SdkService.checkPayCallback("order-2", callback);
        // Once the order is paid, the echoed orderID appears in the data text.
        assertTrue(answer().toString().contains("order-2"));
    }
}
