/*
 * Launches MainActivity on a Russian-locale 411 by 860 dp configuration with a proxy list served
 * from local sockets. It waits until the list shows its connect button and the tour delay has
 * passed, then drives the tour overlay. One test presses Next through each step whose target is
 * visible, checking the step text and that the highlight covers the target. The other presses
 * Skip, then checks the saved finish state and that a second launch shows no tour. Each test
 * resets the view-model factory singleton so it starts as a first launch.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.boardgames.bd.mtproto.LocalProxyList;
import com.boardgames.bd.mtproto.MainActivity;
import com.boardgames.bd.mtproto.R;
import com.boardgames.bd.mtproto.TourHighlightView;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The main-screen tour on a first launch: a list served from local ports, then the overlay's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-rRU-w411dp-h860dp")
public class TourManagerTest {
    // Each step's first target and text, in TourManager's order.
    private static final int[][] STEPS = {
        {R.id.btnRefreshFab, R.string.tour_reload_text}, {R.id.btnHistoryFab, R.string.tour_history_favorites_text},
        {R.id.btnSupportFab, R.string.tour_support_text}, {R.id.btnEmailFab, R.string.tour_email_text},
        {R.id.btnAbout, R.string.tour_about_text}, {R.id.btnSideToggle, R.string.tour_side_panel_text},
        {R.id.btnSet, R.string.tour_connect_text}, {R.id.manualSectionWrapper, R.string.tour_manual_section_text},
        {R.id.btn2Ray, R.string.tour_main_x_text}, {R.id.btnDisableAds, R.string.tour_disable_ads_text}};
    /**
     * Sockets opened for the served list are collected here so close() can shut them after each
     * test.
     */
    private final List<ServerSocket> ports = new ArrayList<>();

    @Before
    public void serveList() throws Exception {
        LocalProxyList.serve(ports, "");
        // The view-model factory is a process-wide singleton that keeps the first test's Application
        // (and so its preferences); each test here starts from a first launch.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // With the private static field set to null, the next activity build creates a new factory
        // holding this test's Application.
        factory.set(null, null);
    }

    @After
    public void close() throws Exception {
        for (ServerSocket socket : ports) socket.close();
        // The mtproto.remoteconfig property is removed so it does not carry into later tests.
        System.clearProperty("mtproto.remoteconfig");
    }

    private static MainActivity launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 20 s until a list row holds btnSet. The sleeps let background loading
        // progress between looper runs.
        long deadline = System.currentTimeMillis() + 20000L;
        while (activity.getRecyclerView().findViewById(R.id.btnSet) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100L);
        }
        // The tour starts 1.5 s after a first launch.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void nextWalksEveryStepOverItsTarget() throws Exception {
        MainActivity activity = launch();
        List<String> shown = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        View content = activity.findViewById(android.R.id.content);
        // The content view's screen position is subtracted below, so target boxes use the same
        // coordinates as the highlight rectangle.
        int[] origin = new int[2];
        content.getLocationOnScreen(origin);
        for (int[] step : STEPS) {
            // btnSet lives in a list row, so it is looked up in the recycler view. Steps with a
            // hidden target are skipped and left out of the expected texts.
            View target = step[0] == R.id.btnSet ? activity.getRecyclerView().findViewById(R.id.btnSet) : activity.findViewById(step[0]);
            if (target.getVisibility() != View.VISIBLE) continue;
            expected.add(activity.getString(step[1]));
            assertNotNull("overlay at " + activity.getString(step[1]), activity.findViewById(R.id.tourHighlight));
            assertEquals(activity.getString(step[1]), text(activity, R.id.tourDescription));
            shown.add(text(activity, R.id.tourDescription));
            if (step[0] != R.id.btnSet) {
                // The highlight holds the whole target, which lies inside the screen (scrolled into view).
                int[] at = new int[2];
                target.getLocationOnScreen(at);
                // The target's box is built from its top-left corner in content coordinates plus
                // its width and height.
                RectF box = new RectF(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + target.getWidth(), at[1] - origin[1] + target.getHeight());
                RectF highlight = ((TourHighlightView) activity.findViewById(R.id.tourHighlight)).getHighlightRect();
                assertTrue(shown.get(shown.size() - 1) + ": " + highlight + " holds " + box, highlight.contains(box));
            }
            // Next advances the tour, and idling runs the change before the next step is checked.
            activity.findViewById(R.id.tourNextButton).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(expected, shown);
        // At least nine of the ten steps must have had a visible target in this layout.
        assertTrue(shown.size() >= 9);
        // After the last step the overlay is gone and the side toggle, locked during the tour, is
        // enabled again.
        assertNull(activity.findViewById(R.id.tourHighlight));
        assertTrue(activity.btnSideToggle.isEnabled());
    }

    @Test
    public void skipEndsTheTourAndASecondLaunchShowsNone() throws Exception {
        MainActivity activity = launch();
        assertEquals(activity.getString(R.string.tour_reload_text), text(activity, R.id.tourDescription));
        // The side toggle stays disabled while the tour is showing.
        assertFalse(activity.btnSideToggle.isEnabled());
        activity.findViewById(R.id.tourSkipButton).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.findViewById(R.id.tourHighlight));
        // The finish action: side menu unlocked, screen state 2, tour_shown saved.
        assertTrue(activity.btnSideToggle.isEnabled());
        assertFalse(activity.sideMenuDisabled);
        assertEquals(2, activity.screenState);
        // The flag must be saved in all three preference files.
        for (String file : new String[] {"mtproto_prefs", "app_prefs", "ad_manager_prefs"}) {
            assertTrue(file, RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).getBoolean("tour_shown", false));
        }
        activity.finish();

        // A second launch in the same test keeps the saved preferences, so no overlay appears and
        // the side toggle starts enabled.
        MainActivity second = launch();
        assertNull(second.findViewById(R.id.tourHighlight));
        assertTrue(second.btnSideToggle.isEnabled());
    }
}
