/*
 * Walks the main screen's dialogs and sheets under Robolectric. Every source is first pointed at a
 * dead local port by LocalProxyList.serve, and then VIP, notice, tips and help are repointed at a
 * per-test HttpServer. The /notice handler answers the test's current notice body with an ETag
 * derived from it, and it records each request's If-None-Match, so tests can check that a repeat
 * launch sends the tag and gets 304. The notice and tips bodies are volatile fields that a test
 * may replace before launching. waitFor polls the main looper on real time, because fetches
 * complete on other threads and post back.
 */
package com.boardgames.bd.mtproto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The main screen's dialogs and sheets, reached as a new user would; all network is a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-rRU-w411dp-h860dp")
public class MainJobsTest {
    /**
     * Proxy listener sockets from LocalProxyList.serve, closed in close().
     */
    private final List<ServerSocket> ports = new ArrayList<>();
    /**
     * One entry per /notice request, in arrival order; a request without the header is stored as
     * the string "null". It is guarded by its own lock because the server thread appends while the
     * test thread reads.
     */
    private final List<String> noticeTags = new ArrayList<>();
    private HttpServer http;
    private String base;
    // Hidden unless a test serves a visible one, so it does not cover the other dialogs.
    private volatile String notice = "{\"id\":1,\"title\":\"-\",\"message\":\"-\",\"show\":false}";
    private volatile String tips = "[\"Совет один\", \"Совет два\"]";

    @Before
    public void serve() throws Exception {
        InetAddress local = InetAddress.getLoopbackAddress();
        LocalProxyList.serve(ports, "");
        http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        http.createContext("/notice", exchange -> {
            String tag = exchange.getRequestHeaders().getFirst("If-None-Match");
            synchronized (noticeTags) { noticeTags.add(String.valueOf(tag)); }
            // The tag is the hex form of the body's hashCode in quotes. It stays the same for the
            // same body and changes when a test swaps the body, so a repeat launch with an
            // unchanged notice gets 304 with no body.
            String etag = "\"" + Integer.toHexString(notice.hashCode()) + "\"";
            exchange.getResponseHeaders().add("ETag", etag);
            byte[] body = notice.getBytes(StandardCharsets.UTF_8);
            if (etag.equals(tag)) {
                exchange.sendResponseHeaders(304, -1);
            } else {
                // A length of -1 means no body; 0 would announce a chunked body of unknown length,
                // so an empty notice is sent with -1.
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        http.createContext("/tips", exchange -> {
            byte[] body = tips.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("mtproto.vip_url", base + "/vip");
        System.setProperty("mtproto.notice_url", base + "/notice");
        System.setProperty("mtproto.tips_url", base + "/tips");
        System.setProperty("mtproto.help_url", base + "/help.html");
        RuntimeEnvironment.getApplication().getSharedPreferences("mtproto_prefs", 0).edit().putBoolean("tour_shown", true).commit();
    }

    @After
    public void close() throws Exception {
        http.stop(0);
        for (ServerSocket socket : ports) socket.close();
        // Clears the properties this class or serve() set directly, so the next test class starts
        // without them.
        for (String key : new String[] {"remoteconfig", "vip_url", "notice_url", "tips_url", "help_url"}) System.clearProperty("mtproto." + key);
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Gives up after 20 s without failing; the final idle runs on either path, and the caller's
     * assertions report a timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50L);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rateDialogButtons() throws Exception {
        MainActivity activity = launch();
        waitFor(() -> activity.getRecyclerView().findViewById(R.id.btnSet) != null);
        SharedPreferences prefs = activity.getSharedPreferences("rating_prefs", 0);
        // Closing the connect dialog prompts for a rating; "later" keeps the user unrated.
        activity.getRecyclerView().findViewById(R.id.btnSet).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogCancel).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRateLater).performClick();
        assertFalse(prefs.getBoolean("user_already_rated", false));
        assertTrue(prefs.getLong("last_rating_prompt_time", 0L) > 0L);

        // Zeroing the stamp makes the prompt due again, so maybePromptRating shows the dialog at
        // once.
        prefs.edit().putLong("last_rating_prompt_time", 0L).commit();
        activity.maybePromptRating(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRateShare).performClick();
        // The share text is wrapped in a chooser, so the real SEND intent is read from
        // EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.rate_dialog_share_text, activity.getPackageName()), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(prefs.getBoolean("user_already_rated", false));

        // Clearing the file also drops user_already_rated, which lets the dialog appear a third
        // time.
        prefs.edit().clear().commit();
        activity.maybePromptRating(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRateNow).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void helpSheetLoadsAndFallsBack() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnSideToggle).performClick();
        RecyclerView menu = activity.findViewById(R.id.sideMenuList);
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView row = (TextView) menu.getChildAt(i);
            if (activity.getString(R.string.side_menu_help).contentEquals(row.getText())) row.performClick();
        }
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        WebView web = sheet.findViewById(R.id.helpWebView);
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals(base + "/help.html", shadow.getLastLoadedUrl());
        // At 40 % progress the bar is visible; finishing the page hides both the bar and the
        // loading text.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.helpProgress).getVisibility());
        shadow.getWebViewClient().onPageFinished(web, base + "/help.html");
        assertEquals(View.GONE, sheet.findViewById(R.id.helpLoadingText).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.helpProgress).getVisibility());
        // An HTTP error of a subresource keeps the page; a failed load goes to the fixed help page, once.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> false);
        shadow.getWebViewClient().onReceivedHttpError(web, image, null);
        assertEquals(base + "/help.html", shadow.getLastLoadedUrl());
        // A failed load switches to the fixed help page built into the app.
        shadow.getWebViewClient().onReceivedError(web, null, null);
        assertEquals("https://storage.example/help-v1ess/index.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void flexibleUpdateShowsDownloadedDialogOnce() throws Exception {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        activity.appUpdateManager = fake;
        controller.start().postCreate(null).resume().visible();
        waitFor(fake::isConfirmationDialogVisible);
        assertTrue(fake.isConfirmationDialogVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = activity.updateDialog;
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
        // The listener was unregistered at status 11: Play's install-state broadcast shows no second dialog.
        activity.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", activity.getPackageName()).putExtra("install.status", 11));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.updateDialog == dialog && !dialog.isShowing());
    }

    @Test
    public void notificationPermissionAskedOnStart() {
        MainActivity activity = launch();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog rationale = (androidx.appcompat.app.AlertDialog) ShadowDialog.getShownDialogs().get(0);
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(1002, Shadows.shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void tipsFromServerRotateOnTap() throws Exception {
        MainActivity activity = launch();
        TextView tip = activity.findViewById(R.id.manualSectionDescription);
        waitFor(() -> "Совет один".contentEquals(tip.getText()));
        assertEquals("Совет один", tip.getText().toString());
        tip.performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("Совет два", tip.getText().toString());
    }

    @Test
    public void malformedTipsLeaveTheBuiltInOnes() throws Exception {
        tips = "{oops";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        List<String> atStart = activity.tipList;
        controller.start().postCreate(null).resume().visible();
        waitFor(() -> activity.tipList != atStart);
        assertEquals(activity.tipMessages, activity.tipList);
    }

    @Test
    public void noticeShownOnce() throws Exception {
        notice = "{\"id\":7,\"title\":\"Новости\",\"message\":\"Новый список\",\"show\":true}";
        MainActivity activity = launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Новый список", Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        ShadowAlertDialog.reset();
        // The next start sends the ETag back, gets 304 and shows nothing new.
        MainActivity again = launch();
        waitFor(() -> noticeTags.size() >= 2);
        // The 300 ms sleep lets a late reply post its work before the final idle and the
        // assertion.
        Thread.sleep(300L);
        ShadowLooper.idleMainLooper();
        assertEquals("\"" + Integer.toHexString(notice.hashCode()) + "\"", noticeTags.get(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(again);
    }

    @Test
    public void emptyOrMalformedNoticeIgnored() throws Exception {
        for (String body : new String[] {"", "{not json", "{\"id\":3,\"title\":\"\",\"message\":\"\",\"show\":true}"}) {
            notice = body;
            int before = noticeTags.size();
            launch();
            waitFor(() -> noticeTags.size() > before);
            Thread.sleep(300L);
            ShadowLooper.idleMainLooper();
            assertNull(body, ShadowAlertDialog.getLatestAlertDialog());
        }
    }
}
