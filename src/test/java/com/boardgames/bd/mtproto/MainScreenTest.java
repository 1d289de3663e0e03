/*
 * Drives the proxy list screen through taps on a device configured for Russian and checks what
 * each tap starts or changes. Each test starts after launch() has served the list from local
 * sockets and polled the main looper until a row with a connect button exists. Most checks read
 * the next intent the activity started, or the latest dialog, from Robolectric's shadows. Because
 * dialogs and menu actions run as main-looper messages, each tap is followed by idling the looper
 * before anything is asserted. close() releases the sockets and clears the config property after
 * every test.
 */
package com.boardgames.bd.mtproto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.proxy2.ProxyItem;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen driven as a user would: a list served from local ports, then taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-rRU-w411dp-h860dp")
public class MainScreenTest {
    /**
     * Sockets that LocalProxyList.serve opens for this test's list; close() shuts each one after
     * every test so ports do not pile up across tests.
     */
    private final List<ServerSocket> ports = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        LocalProxyList.serve(ports, "");
        Context app = RuntimeEnvironment.getApplication();
        // The flag is committed before setup() so the activity already sees the tour as shown when
        // it is created.
        app.getSharedPreferences("mtproto_prefs", 0).edit().putBoolean("tour_shown", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list loads off the main thread, so the loop idles the looper and sleeps in 100 ms
        // steps for up to 20 s until a row's btnSet is laid out; if the deadline passes, the test
        // goes on and fails at its first lookup.
        long deadline = System.currentTimeMillis() + 20000L;
        while (activity.getRecyclerView().findViewById(R.id.btnSet) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100L);
        }
        // One more idle runs anything queued by the pass that found the row.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void close() throws Exception {
        for (ServerSocket socket : ports) socket.close();
        // Clears the config-file property if a run in the same JVM set it, so it does not reach
        // the next test class.
        System.clearProperty("mtproto.remoteconfig");
    }

    /**
     * findViewById returns the first btnSet in the tree, so this opens the dialog for the first
     * listed proxy; the click posts work, hence the idle before reading the dialog.
     */
    private Dialog openConnectDialog() {
        activity.getRecyclerView().findViewById(R.id.btnSet).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void connectOpensTelegramAndGoesToHistory() {
        Dialog dialog = openConnectDialog();
        assertNotNull(dialog.findViewById(R.id.btnDialogConnect));
        // The dialog shows the server shortened to "127...", while the link built from it below
        // carries the full 127.0.0.1.
        assertEquals("127...", ((TextView) dialog.findViewById(R.id.tvServerValue)).getText().toString());
        dialog.findViewById(R.id.btnDialogConnect).performClick();
        ShadowLooper.idleMainLooper();
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertTrue(sent.getDataString(), sent.getDataString().startsWith("tg://proxy?server=127.0.0.1"));

        activity.findViewById(R.id.btnHistoryFab).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerHistory);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(sent.getDataString(), activity.getHistoryAdapter().getItems().get(0).getId());
    }

    @Test
    public void shareSendsTheProxyLink() {
        Dialog dialog = openConnectDialog();
        dialog.findViewById(R.id.btnDialogShareAction).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("tg://proxy?server=127.0.0.1"));
    }

    @Test
    public void starAddsToFavorites() {
        // The star of the first bound row belongs to the first item of the adapter's current list,
        // which is what the next line reads.
        View star = activity.getRecyclerView().findViewById(R.id.btnFavorite);
        ProxyItem first = activity.getMainAdapter().getCurrentItems().get(0);
        assertFalse(activity.viewModel.isFavorite(first));
        star.performClick();
        // The favourite flag changes during the click itself, with no looper idling needed.
        assertTrue(activity.viewModel.isFavorite(first));

        activity.findViewById(R.id.btnFavoritesFab).performClick();
        // The favourites adapter fills asynchronously, so this spins on the looper for up to 5 s
        // until it holds an item.
        long deadline = System.currentTimeMillis() + 5000L;
        while (activity.getFavoritesAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tvFavoritesEmpty).getVisibility());
        assertEquals(first.getId(), activity.getFavoritesAdapter().getItems().get(0).getId());
    }

    @Test
    public void sideMenuItemsDoTheirJobs() {
        // The toggle opens the side menu synchronously; sideMenuOpen and the list's visibility are
        // both set by the time the click returns.
        activity.findViewById(R.id.btnSideToggle).performClick();
        RecyclerView menu = activity.findViewById(R.id.sideMenuList);
        assertTrue(activity.sideMenuOpen);
        assertEquals(View.VISIBLE, menu.getVisibility());

        clickMenuItem(R.string.side_menu_contact);
        Intent contact = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals(activity.getString(R.string.contact_telegram_url), contact.getDataString());
        // Choosing a menu item closes the menu, which is why clickMenuItem reopens it before each
        // later choice.
        assertFalse(activity.sideMenuOpen);

        clickMenuItem(R.string.side_menu_email);
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        // The email item starts a chooser; the SENDTO intent is inside it as EXTRA_INTENT.
        assertEquals(Intent.ACTION_SENDTO, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        clickMenuItem(R.string.side_menu_privacy);
        assertEquals(activity.getString(R.string.privacy_policy_url), Shadows.shadowOf(activity).getNextStartedActivity().getDataString());

        clickMenuItem(R.string.side_menu_rate);
        // The rate link is expected to start with the market scheme and this app's own package
        // name.
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id=" + activity.getPackageName()));

        clickMenuItem(R.string.side_menu_share);
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));

        clickMenuItem(R.string.side_menu_about);
        assertEquals("v8.3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAboutVersion)).getText().toString());

        clickMenuItem(R.string.side_menu_support);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnSupportDonate));

        // Clear all data: history and preferences go, the screen restarts.
        activity.viewModel.addToHistory(activity.getMainAdapter().getCurrentItems().get(0));
        // A history entry is added first so the clear has stored data to remove.
        clickMenuItem(R.string.side_menu_clear_cache);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClearAll).performClick();
        ShadowLooper.idleMainLooper();
        // Clearing finishes this activity and starts a fresh MainActivity, and history_list is no
        // longer among the preferences.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.viewModel.getPrefs().contains("history_list"));
    }

    /**
     * Finds a side-menu row by its visible text and clicks it, opening the menu first if an
     * earlier choice closed it.
     */
    private void clickMenuItem(int titleRes) {
        if (!activity.sideMenuOpen) activity.findViewById(R.id.btnSideToggle).performClick();
        RecyclerView menu = activity.findViewById(R.id.sideMenuList);
        // RecyclerView creates its child rows only during layout, so the list is measured (at most
        // 800 by 2000 px) and laid out by hand before its children are read.
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        String title = activity.getString(titleRes);
        // Each row is cast to TextView and compared against the localized title; the first match
        // is clicked and the looper idled.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView row = (TextView) menu.getChildAt(i);
            if (title.contentEquals(row.getText())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // No row matched the title, for example when the menu omits the item or its text differs
        // from the string resource.
        throw new AssertionError("no menu row " + title);
    }
}
