/*
 * Drives the public FusionSDK API end to end under Robolectric. ExampleGame is both the host
 * activity and the listener, and it records each callback as a string in game.callbacks.
 * FusionServer answers on port 18080 and records BI events. setUp resets the stored role and the
 * MKSDK paid flag and then inits the SDK, so every test starts after a successful init. Results
 * that return through the server arrive via other threads and the UI queue, so those tests poll
 * with idleUntil instead of reading the last callback at once.
 */
package com.welbelix.fusionsdk;

import static example.TestSupport.idleUntil;
import static example.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mk.sdk.MKSDK;
import com.welbelix.fusionsdk.adapter.BaseAdapter;
import com.welbelix.fusionsdk.adapter.SDKmikeAdapter;
import com.welbelix.fusionsdk.entity.FsInitParams;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.inf.IAdapterHelperCallback;

import example.ExampleGame;
import fusionserver.FusionServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The jobs through FusionSDK, with the example game as the host and the fusion server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FusionSDKTest {
    /**
     * Role template: String.format fills dataType, so 3 gives an entering role and 4 a level up,
     * while the other fields stay r1, Hero, level 12, server 7 named S7.
     */
    private static final String ROLE = "{\"dataType\":%d,\"roleID\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":12,"
            + "\"serverID\":7,\"serverName\":\"S7\"}";
    /**
     * FusionSDK is a singleton, so state from one test carries into the next unless setUp clears
     * it.
     */
    private final FusionSDK sdk = FusionSDK.getInstance();
    private FusionServer server;
    private ExampleGame game;

    @Before
    public void setUp() throws Exception {
        // A new server is started for each test on the fixed port, and tearDown stops it so the
        // next test can bind that port again.
        server = new FusionServer(18080);
        game = Robolectric.buildActivity(ExampleGame.class).setup().get();
        // Cleared so that payBeforeAnyRoleFails sees no role, even if an earlier test submitted
        // one.
        UsLocalSaveHelper.getInstance().setUsGameRoleInfo(null);
        // With paid set to false, mkPay reports no payment until a test sets it to true.
        MKSDK.getInstance().setPaid(false);
        // The game is passed as the listener, so every result lands in game.callbacks.
        sdk.init(game, new FsInitParams(), game);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The newest callback; it throws on an empty list, so callers either check emptiness first or
     * rely on init having added one.
     */
    private String last() {
        return game.callbacks.get(game.callbacks.size() - 1);
    }

    /**
     * Polls with idleUntil until the newest callback starts with prefix, which covers answers
     * posted back from the server thread.
     */
    private boolean answered(String prefix) {
        return idleUntil(() -> !game.callbacks.isEmpty() && last().startsWith(prefix));
    }

    @Test
    public void initReportsChannelAndCreativeAndStartsReyunAndFirstOpen() {
        // Init's own callback comes first: channel mike from sdk_name and creative default.
        assertEquals("onInitSuccess {\"channelName\":\"mike\",\"creative\":\"default\"}", game.callbacks.get(0));
        // No mk_trackingio_channelid: the sdk name stands in.
        assertTrue(logged("Tracking", "demo_trackingio_key, mike"));
        // The first_open BI event reaches the server asynchronously, so the check polls.
        assertTrue(idleUntil(() -> server.biEvents.contains("first_open")));
    }

    @Test
    public void channelInitFailureAndLoginBeforeInitReachTheGame() throws Exception {
        // Emptying apiKey in the loaded settings and re-running the adapter's init gives a
        // channel-side failure of type 2 with code -1.
        FusionConfigParamsHelper.getInstance().getConfig().put("apiKey", "");
        sdk.adapter.initSDK(game);
        assertEquals("onInitFailed 2 -1 apiKey is empty", last());
        // Login after the failed init is refused at once with type 2 and code 22002, so no wait is
        // needed.
        sdk.login(game);
        assertEquals("onLoginFailed 2 22002 MKSDK is not initialised", last());
    }

    @Test
    public void loginIsCheckedByTheServerAndTellsTheTrackers() {
        // The channel login goes on to the server's check, whose uid mike_10011 reaches both the
        // game and TeaAgent, and the two BI events follow.
        sdk.login(game);
        assertTrue(answered("onLoginSuccess"));
        assertTrue(last().contains("\"uid\":\"mike_10011\""));
        assertTrue(logged("TeaAgent", "setUserUniqueID mike_10011"));
        assertTrue(logged("TeaAgent", "setRegister mike"));
        assertTrue(idleUntil(() -> server.biEvents.contains("login_call") && server.biEvents.contains("login_success")));
    }

    @Test
    public void loginRefusedByTheServerFailsInTheFusionLayer() {
        ((BaseAdapter) sdk.adapter).afterLoginSDK(game, BaseAdapter.getApiLoginAccount(new HashMap()), "{}", null);
        assertTrue(answered("onLoginFailed 1 1 account has no user id"));
    }

    @Test
    public void logoutTellsTheGameAndClearsTheTrackedAccount() {
        // Logout reports synchronously, and TeaAgent is given a null user id.
        sdk.logout(game);
        assertEquals("onLogoutSuccess", last());
        assertTrue(logged("TeaAgent", "setUserUniqueID null"));
    }

    @Test
    public void payBeforeAnyRoleFails() {
        // With no stored role, pay fails at once with type 1 and code 34001.
        sdk.pay(game, new FsPayParams(6, "gem_60", "60 gems", "A pack", ""));
        assertEquals("onPayFailed 1 34001 请先提交角色信息", last());
    }

    @Test
    public void payBuildsTheOrderFromRoleAndParamsAndOnlyAPaidOneSucceeds() throws Exception {
        // A role must be submitted before pay, because the order takes its role_id and server_id
        // from the stored role.
        sdk.submitGameData(game, "enterServer", String.format(ROLE, 3));
        sdk.pay(game, new FsPayParams(6.5, "gem_60", "60 gems", "A pack", "ext"));
        JSONObject order = UsLocalSaveHelper.getInstance().getUsOrderInfo().toJSONObject();
        assertEquals("gem_60", order.getString("goods_id"));
        assertEquals("r1", order.getString("role_id"));
        assertEquals(7, order.getInt("server_id"));
        // The bill number starts with the channel name followed by an underscore.
        assertTrue(order.getString("us_bill_no").startsWith("mike_"));
        assertTrue(logged("MKSDK", "mkPay orderId=" + order.getString("us_bill_no") + ", paid=false"));
        assertTrue(logged("MtjGameSDK", "onOrder " + order.getString("us_bill_no") + ", 6.5, paid=false"));
        // While paid is false, MKSDK and MtjGameSDK record the order but the game gets no pay
        // callback, so only init's callback remains.
        assertTrue(game.callbacks.size() == 1);

        // Once paid is true the second pay succeeds synchronously, and its JSON carries goods_name
        // and pay_money 6.5.
        MKSDK.getInstance().setPaid(true);
        sdk.pay(game, new FsPayParams(6.5, "gem_60", "60 gems", "A pack", "ext"));
        assertTrue(last().startsWith("onPaySuccess"));
        JSONObject paid = new JSONObject(last().substring("onPaySuccess ".length()));
        assertEquals("60 gems", paid.getString("goods_name"));
        assertEquals(6.5, paid.getDouble("pay_money"), 0);
        assertTrue(logged("TeaAgent", "setPurchase 60 gems"));
    }

    @Test
    public void payNoticeIsAcceptedOnlyWithABillNumber() {
        sdk.submitGameData(game, "enterServer", String.format(ROLE, 3));
        sdk.pay(game, new FsPayParams(6, "gem_60", "60 gems", "A pack", ""));
        FsOrderInfo order = UsLocalSaveHelper.getInstance().getUsOrderInfo();
        ((BaseAdapter) sdk.adapter).afterPayNotify(game, order, new JSONObject());
        assertTrue(answered("onPaySuccess"));
        ((BaseAdapter) sdk.adapter).afterPayNotify(game, new FsOrderInfo(6, "60 gems", "", "", 1, "", "", "", 0, 0, ""), new JSONObject());
        assertTrue(answered("onPayFailed 2 1 order has no us_bill_no"));
    }

    @Test
    public void enteringRoleIsStoredSavedToMkAndSentAsBiButALevelUpIsNot() {
        // An entering role (dataType 3) is stored, given to MtjGameSDK, saved to MKSDK and sent as
        // the role_enter BI event.
        sdk.submitGameData(game, "enterServer", String.format(ROLE, 3));
        assertEquals("r1", UsLocalSaveHelper.getInstance().getUsGameRoleInfo().getRoleID());
        assertTrue(logged("MtjGameSDK", "setRole r1, Hero, 12, S7"));
        assertTrue(logged("MKSDK", "mkSaveRole roleId=r1"));
        assertTrue(idleUntil(() -> server.biEvents.contains("role_enter")));

        server.biEvents.clear();
        // The replace works because 12 appears only in roleLevel. The level-up reaches MtjGameSDK
        // but is not saved to MKSDK.
        sdk.submitGameData(game, "levelUp", String.format(ROLE, 4).replace("12", "13"));
        assertTrue(logged("MtjGameSDK", "setRole r1, Hero, 13, S7"));
        assertFalse(logged("MKSDK", "roleLevel=13"));
    }

    @Test
    public void theOtherMkAdapterReportsThroughItsOwnCallbacks() {
        // A second adapter is created on its own and given the activity before initSDK; its
        // results still reach the game's listener.
        SDKmikeAdapter other = new SDKmikeAdapter();
        other.setAppActivity(game);
        other.initSDK(game);
        assertTrue(last().startsWith("onInitSuccess"));
        other.login(game, null);
        assertTrue(answered("onLoginSuccess"));
        other.logout(game);
        assertEquals("onLogoutSuccess", last());
        other.exit(game);
        assertEquals("onExitSuccess", last());
    }

    @Test
    public void exitTellsTheGame() {
        assertTrue(sdk.isShowExitDialog());
        sdk.exit(game);
        assertEquals("onExitSuccess", last());
    }

    @Test
    public void extensionResultsReachTheGame() {
        // Results for extension calls reach the game only through the adapter's after methods,
        // which the test calls directly.
        sdk.callExtMethod(game, "share", "{}");
        assertFalse(sdk.isSupportMethod("share"));
        assertNull(sdk.getExtrasConfig("share"));
        sdk.adapter.afterCallExtMethod("share", true, "done");
        assertEquals("onCallExtMethodResult share true done", last());
        sdk.adapter.afterExtendSDK(3, "data");
        assertEquals("onExtendResult 3 data", last());
    }

    @Test
    public void gettersAnswerFromTheAdapterAndTheSettings() {
        sdk.setIsLandScape(false);
        assertFalse(sdk.adapter.isLandScape());
        sdk.showFloatView(game, true);
        sdk.showUserCenter(game, true);
        assertFalse(sdk.isShowUserCenter());
        assertFalse(sdk.isShowLogoutButton());
        assertNull(sdk.getChannelUserInfo());
        assertEquals("mike", sdk.getSdkName());
        // getFsConfig reads the settings as a string, so the numeric gameId comes back as "1001".
        assertEquals("1001", sdk.getFsConfig("gameId"));
        assertEquals("1.4.1", FusionSDK.getVersion());
    }

    @Test
    public void lifecycleReachesTheAdapterAndEachTracker() {
        sdk.onResume(game);
        sdk.onPause(game);
        // Each of the three trackers has to log both lifecycle calls; the tag is the assertion
        // message so a failure names the tracker.
        for (String tag : new String[] {"TeaAgent", "MtjGameSDK", "GDTAction"}) {
            assertTrue(tag, logged(tag, "onResume"));
            assertTrue(tag, logged(tag, "onPause"));
        }
    }

    @Test
    public void splashStartReportsToTheCallerSetInUsLocalSaveHelper() {
        final List<String> results = new ArrayList<>();
        UsLocalSaveHelper.getInstance().setAdapterHelperCallback(new IAdapterHelperCallback() {
            @Override
            public void onInitSuccess(String msg) {
                results.add(msg);
            }

            @Override
            public void onInitFailed(int type, int code, String msg) {
                results.add(type + " " + code + " " + msg);
            }
        });
        // Success carries StringResource's English fs_init_success text, so the stored language is
        // not "zh" here; the failure arrives as type 2 with the given code and message.
        sdk.adapter.adapterInitSuccessStartFsSplash();
        sdk.adapter.adapterInitFailedStartFsSplash(5, "no network");
        assertEquals("[Init succeeded, 2 5 no network]", results.toString());
    }

    @Test
    public void sendBiDataOnlyLogs() {
        // sendBiData sends nothing and only logs a notice under the FusionSDK tag.
        sdk.sendBiData(game, "event", "{}");
        assertTrue(logged("FusionSDK", "sendBiData is deprecated"));
    }
}
