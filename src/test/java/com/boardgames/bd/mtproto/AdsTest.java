/*
 * Drives the ad features of MainActivity under Robolectric, with every network source pointed at
 * local ports that serve nothing. arrange() writes ten local proxy links plus a 3-hour reward
 * cooldown into the Remote Config file and marks the tour as seen. It also resets each AdManager
 * static, so every test starts from the same ad state whatever ran before. launch() builds the
 * screen and idles the main looper until the Connect button is bound. The tests then click Connect
 * and read the latest dialog, the AdManager statics and the ad_manager_prefs file. The reward test
 * shifts adFreeUntilMs by hand, because the window is measured on the wall clock.
 */
package com.boardgames.bd.mtproto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.trial.TrialTimer;
import app.ui2.AdFlags;
import app.ui2.AdManager;
import app.ui2.MainActivityAction;
import app.vip.VipStatusStore;

import com.google.android.material.button.MaterialButton;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Rewarded ad before Connect, ad-free hours, app-open ads and VIP, driven from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-rRU-w411dp-h860dp")
public class AdsTest {
    /**
     * One hour in milliseconds (60 × 60 × 1000), used to check the bounds of the 3-hour ad-free
     * window.
     */
    private static final long HOUR = 3600000L;
    /**
     * Listener sockets opened by LocalProxyList.serve; close() releases them after each test.
     */
    private final List<ServerSocket> ports = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void arrange() throws Exception {
        // The extra line is appended after proxy_urls in the settings file; the reward test
        // expects a 3-hour window, so it relies on this value and not on the 4 set in
        // cooldownHours below.
        LocalProxyList.serve(ports, "reward_cooldown_hours=3\n" /* the cooldown from Remote Config: no cooldown file fetched from the network */);
        // With the tour marked as shown, no tour covers the list, so launch() can find the Connect
        // button.
        RuntimeEnvironment.getApplication().getSharedPreferences("mtproto_prefs", 0).edit().putBoolean("tour_shown", true).commit();
        // AdManager keeps process-wide state in statics: start each test from a fresh process.
        AdManager.sdkInitialized = false;
        AdManager.adLoadStarted = false;
        // Set to 4, which differs from the 3 in the settings, so the 3-hour assertion shows which
        // value the app applied.
        AdManager.cooldownHours = 4L;
        AdManager.lifecycleRegistered = false;
        AdManager.adFreeUntilMs = 0L;
        AdManager.rewardedAd = null;
        AdManager.rewardedLoading = false;
        AdManager.pendingAction = null;
        AdManager.appOpenShowing = false;
        AdManager.appOpenAd = null;
        AdManager.appOpenRequested = false;
        AdManager.appOpenLastFailedAt = 0L;
        AdManager.adCounter = 0;
        AdManager.adsSuppressed = false;
        // Ads start enabled; the VIP test expects a stored VIP answer to switch this off.
        AdFlags.enabled = true;
        // The rewarded loader yields no ad unless a test sets this to true before launch, as the
        // reward test does.
        RewardedAdLoader.fillForTest = false;
    }

    @After
    public void close() throws Exception {
        // Besides the sockets, the fill flag and the settings-file property are reset, so later
        // tests do not read this test's temp file.
        for (ServerSocket socket : ports) socket.close();
        RewardedAdLoader.fillForTest = false;
        System.clearProperty("mtproto.remoteconfig");
    }

    /**
     * Setup alone is not enough, because the list loads off the main thread and btnSet exists only
     * once a row is bound. The method therefore polls for up to 20 s of real time and idles the
     * looper every 100 ms. The final idle runs work posted after the row appeared; if the deadline
     * passes, connectButton() returns null.
     */
    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        long deadline = System.currentTimeMillis() + 20000L;
        while (activity.getRecyclerView().findViewById(R.id.btnSet) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100L);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Finds the Connect button of the first bound row anywhere in the list.
     */
    private MaterialButton connectButton() {
        return activity.getRecyclerView().findViewById(R.id.btnSet);
    }

    /**
     * The preferences file where a reward persists ad_free_until_ms.
     */
    private SharedPreferences adPrefs() {
        return activity.getSharedPreferences("ad_manager_prefs", 0);
    }

    /**
     * With no fill, Connect does not wait for an ad: pendingConnectItem stays null, the connect
     * dialog opens after one idle, and no ad-free time is granted or stored.
     */
    @Test
    public void withNoFillConnectOpensTheDialogAtOnce() throws Exception {
        launch();
        // Captures the previous dialog so that assertNotSame proves the click opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        connectButton().performClick();
        assertNull(activity.pendingConnectItem);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertNotNull(dialog.findViewById(R.id.btnDialogConnect));
        assertEquals(0L, AdManager.remainingAdFreeMs());
        assertFalse(adPrefs().contains("ad_free_until_ms"));
    }

    @Test
    public void rewardGrantsAdFreeHoursUntilTheyExpire() throws Exception {
        RewardedAdLoader.fillForTest = true;
        launch();
        // The first Connect finds no ad loaded yet: the dialog opens and an ad is fetched.
        connectButton().performClick();
        ShadowLooper.idleMainLooper();
        // With fill enabled, the first Connect opened the dialog and also loaded an ad into
        // rewardedAd.
        assertNotNull(AdManager.rewardedAd);
        ShadowDialog.getLatestDialog().dismiss();

        // The timestamps before and after bracket the reward. With before = T, until must lie
        // between T + 10 800 000 ms and after + 10 800 000 ms.
        long before = System.currentTimeMillis();
        connectButton().performClick();
        // A loaded ad makes Connect wait for it, so the item is parked until the reward comes
        // through.
        assertNotNull(activity.pendingConnectItem);
        ShadowLooper.idleMainLooper();
        long after = System.currentTimeMillis();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConnect));
        // The grant is written to preferences asynchronously, so the test polls for up to 5 s.
        long deadline = System.currentTimeMillis() + 5000L;
        while (!adPrefs().contains("ad_free_until_ms") && System.currentTimeMillis() < deadline) Thread.sleep(20L);
        long until = adPrefs().getLong("ad_free_until_ms", 0L);
        // Remote Config's 3 h already at the first reward: the session started with the screen.
        assertTrue(until >= before + 3 * HOUR && until <= after + 3 * HOUR);

        // Advancing the looper 1.1 s lets the countdown tick at least once; because just under 3 h
        // remain, the label starts with "2:59:".
        ShadowLooper.idleMainLooper(1100L, TimeUnit.MILLISECONDS);
        assertTrue(activity.getMainAdapter().countdownMillis > 0L);
        assertTrue(connectButton().getText().toString(), connectButton().getText().toString().startsWith("2:59:"));

        ShadowDialog.getLatestDialog().dismiss();
        connectButton().performClick();
        // Inside the window, Connect goes straight to the dialog, and no rewarded ad is kept
        // loaded.
        assertNull(activity.pendingConnectItem);
        assertNull(AdManager.rewardedAd);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().dismiss();

        // The window runs on the wall clock, which Robolectric does not move: as if 3 h had passed.
        AdManager.adFreeUntilMs -= 3 * HOUR + 1000L;
        // Moving the end back 3 h and 1 s puts it one second in the past; remainingAdFreeMs
        // reports 0 for this, not a negative number.
        assertEquals(0L, AdManager.remainingAdFreeMs());
        // After expiry the cycle restarts: the first click loads an ad, and the second parks the
        // item to wait for it.
        connectButton().performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(AdManager.rewardedAd);
        ShadowDialog.getLatestDialog().dismiss();
        connectButton().performClick();
        assertNotNull(activity.pendingConnectItem);
    }

    /**
     * On a fresh launch the app-open request fails against the empty local setup, which stamps
     * appOpenLastFailedAt. A return after 10 s of idled looper time must not ask again. A return
     * after another 25 s must ask again, which places the retry gap between those two idles.
     */
    @Test
    public void appOpenAdIsAskedForOnReturnOnlyAfterItsCooldown() throws Exception {
        launch();
        long firstAsk = AdManager.appOpenLastFailedAt;
        assertTrue(firstAsk > 0L);

        controller.pause().stop();
        ShadowLooper.idleMainLooper(10L, TimeUnit.SECONDS);
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(firstAsk, AdManager.appOpenLastFailedAt);

        controller.pause().stop();
        ShadowLooper.idleMainLooper(25L, TimeUnit.SECONDS);
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(AdManager.appOpenLastFailedAt > firstAsk);
    }

    /**
     * The VIP answer is saved with the current time before launch, so the screen starts as VIP. In
     * that state ads are disabled, the Connect icon is gone, the disable-ads button reads VIP, and
     * the banner container is hidden.
     */
    @Test
    public void vipFromAStoredAnswerHidesTheAdsAndTheOffer() throws Exception {
        VipStatusStore.INSTANCE.save(RuntimeEnvironment.getApplication(), true, System.currentTimeMillis());
        launch();
        assertTrue(activity.isVip);
        assertFalse(AdFlags.enabled);
        assertNull(connectButton().getIcon());
        assertEquals("VIP", ((TextView) activity.findViewById(R.id.btnDisableAds)).getText().toString());
        assertEquals(android.view.View.GONE, activity.bannerOverlayContainer.getVisibility());
    }

    /**
     * The VIP URL points at a closed local port, so the check fails. The test first waits up to 5
     * s for the start-up request to finish, then issues its own request and hands the answer on to
     * MainActivityAction as well. The result must be FALSE, with no VIP flag, no vip_last_check_ts
     * stored, and the Connect icon still shown.
     */
    @Test
    public void aFailedCheckFallsBackToTrialTimerAndStaysNotVip() throws Exception {
        launch();
        long deadline = System.currentTimeMillis() + 5000L;
        while (activity.requestInFlight && System.currentTimeMillis() < deadline) Thread.sleep(20L);
        Boolean[] answer = new Boolean[1];
        activity.requestDeviceCheck(value -> {
            answer[0] = value;
            new MainActivityAction(activity, 3).invoke(value);
            return Unit.INSTANCE;
        });
        // This second wait reuses the earlier deadline plus 5 s, so at most about 10 s pass in
        // total.
        while (answer[0] == null && System.currentTimeMillis() < deadline + 5000L) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20L);
        }
        assertEquals(Boolean.FALSE, answer[0]);
        assertFalse(activity.isVip);
        assertFalse(TrialTimer.isVip(activity));
        assertFalse(TrialTimer.prefs(activity).contains("vip_last_check_ts"));
        assertNotNull(connectButton().getIcon());
    }
}
