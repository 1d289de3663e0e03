/*
 * Runs the main proxy screen: onCreate finds every view, builds four list adapters from callback
 * objects that MenuActionHandler returns, attaches numbered click listeners, observes the
 * ProxyViewModel's LiveData and starts the tips line, Remote Config, the ad session, the in-app
 * update wiring and the startup coroutines. The numbered helpers in app.ui2 and elsewhere receive
 * this activity and work through its public fields and methods, so those fields are shared state,
 * not private detail. All four handler fields are one main-looper Handler and all local coroutines
 * run in uiScope, so the cleanup in onDestroy stops the work posted through them. Views must be
 * found before any listener or adapter is wired, and tipRotationTask must exist before
 * updateTipMessages first posts it.
 */
package com.boardgames.bd.mtproto;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.TaggedHolder;
import app.dispatch.ClickHandler;
import app.proxy2.ActionCallbacks;
import app.proxy2.LoadProxiesCoroutineKt;
import app.proxy2.ProxyItem;
import app.proxy2.ProxyListAdapter;
import app.proxy2.SettingsListAdapter;
import app.proxy2.MainProxyListAdapter;
import app.proxy2.ProxyViewModel;
import app.proxy2.SingleActionCallback;
import app.proxy2.YandexCloudProxyFetcherKt;
import app.receiver.MultiplexReceiver;
import app.receiver.UpdateListener;
import app.translation.DispatchRunnable;
import app.ui2.AdManager;
import app.ui2.HelpPageWebClient;
import app.ui2.LaterClickListener;
import app.ui2.MainActivityAction;
import app.ui2.MainActivityClickListener;
import app.ui2.MainScreenClickListener;
import app.ui2.BottomSheetShowListener;
import app.ui2.MainActivityDelayedAction;
import app.ui2.MainActivityListener;
import app.ui2.MenuActionHandler;
import app.ui2.MessageListLoader;
import app.ui2.ProgressChromeClient;
import app.ui2.RateClickListener;
import app.ui2.CopyToClipboardAction;
import app.ui2.ScrollVisibilityListener;
import app.ui2.SectionTextAnimationListener;
import app.ui2.SideMenuAdapter;
import app.ui2.StartupTasks;
import app.ui2.StatsRefreshTask;
import app.ui2.TourManager;
import app.util.IntentHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import playupdate.ListenerRegistry;
import webview.compat.ProviderWrapper;

/**
 * The main screen: the proxy list with its refresh controls, the repo status row, the tips line,
 * the side menu and the dialogs. Most jobs live in the numbered helpers of app.ui2 (MainActivityAction,
 * MainScreenClickListener, MenuActionHandler, MainActivityDelayedAction...); this class owns the
 * views, the adapters and the state they read and write.
 */
public class MainActivity extends AppCompatActivity {

    // Class-init markers read by the merged listeners; both names stand for the same value.
    public static int CLASS_MARKER = 0;
    public static int classInitMarker = 0;

    // The VIP check endpoint; a run may point it at this machine with -Dmtproto.vip_url.
    public static String vipCheckUrl() { return System.getProperty("mtproto.vip_url", "https://storage.example/vip/check"); }

    // The remote notice and the tips list; a run points them at this machine with -Dmtproto.notice_url / -Dmtproto.tips_url.
    public static String noticeUrl() { return System.getProperty("mtproto.notice_url", "https://storage.example/messagemtproto/messageMTProto.json"); }
    public static String tipsUrl() { return System.getProperty("mtproto.tips_url", "https://storage.example/message-main/message_main.json"); }

    /**
     * Taken from ViewModelProvider, so the same instance survives a configuration change while the
     * activity itself is recreated.
     */
    public ProxyViewModel viewModel;
    /**
     * Shows the proxy connect dialog in showProxyConnectDialogs; a separate TaggedHolder serves as
     * the OkHttp callback in requestDeviceCheck.
     */
    public TaggedHolder proxyDialogs;
    public ProviderWrapper adsHelper;
    public Object adController;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Stays null when update set-up throws in onCreate; every use in this class checks for null
     * first.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener appUpdateListener;
    /**
     * The list that installStateReceiver passes install broadcasts to; onCreate adds the
     * UpdateListener and onUpdateDownloaded removes it.
     */
    public final ListenerRegistry updateRegistry = new ListenerRegistry();
    public MultiplexReceiver installStateReceiver;
    /**
     * Holds the last update dialog so that showUpdateDownloadedDialog does not open a second one
     * over a dialog that is still showing.
     */
    public AlertDialog updateDialog;

    // Every handler posts UI work on the main looper.
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Because these are the same object, the removeCallbacksAndMessages(null) in onDestroy also
     * drops tip rotation, auto-scroll, the ads timeout and phase steps posted through any of these
     * names.
     */
    public final Handler uiHandler = mainHandler;
    public final Handler refreshHandler = mainHandler;
    public final Handler adsHandler = mainHandler;
    public final Handler tipHandler = mainHandler;
    public final Runnable adsTimeoutRunnable = new MainActivityDelayedAction(this, 5);
    /**
     * MainScope runs on the main thread and is cancelled in onDestroy, so coroutines started
     * through launch(uiScope, ...) end with this screen.
     */
    public final CoroutineScope uiScope = CoroutineScopeKt.MainScope();

    /**
     * Only mainAdapter is attached to recyclerView here; the other three are exposed through
     * getters.
     */
    public MainProxyListAdapter mainAdapter;
    public ProxyListAdapter favoritesAdapter;
    public ProxyListAdapter historyAdapter;
    public SettingsListAdapter settingsAdapter;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View bigRefreshButton;
    public TextView placeholderText;
    public View progressContainer;
    public View detailsPanel;
    public TextView loadingBanner;
    /**
     * Set as the banner's tag while showLoadingBanner's checking text is up, and cleared by
     * hideStaleLoadingBanner.
     */
    public final Object loadingTag = new Object();
    public View repoStatusIndicator;
    public TextView repoStatusText;
    public View repoPingIndicator;
    public TextView repoPingLabel;
    public TextView lastUpdatedText;
    public TextView manualSectionDescription;
    public View bannerOverlayContainer;
    public View refreshFab;
    public View btnSideToggle;
    public View disableAdsButton;
    public FloatingActionButton scrollTopFab;
    public RecyclerView sideMenu;
    public View sideMenuScrim;

    public boolean initialized;
    /**
     * While true, connectToProxy ignores taps and advanceProxyPhase keeps stepping; finishAdFlow
     * clears it.
     */
    public boolean isCycling;
    public boolean isVip;
    public boolean pinnedScrollDone;
    public boolean scrollScheduled;
    public boolean refreshing;
    public boolean refreshInProgress;
    /**
     * Volatile so that a reset made on another thread, such as an OkHttp callback thread, is seen
     * by the next requestDeviceCheck on the main thread.
     */
    public volatile boolean requestInFlight;
    public boolean sideMenuOpen;
    /**
     * Makes openSideMenu a no-op; onCreate sets it when the tour has not been shown yet.
     */
    public boolean sideMenuDisabled;
    public int screenState;
    /**
     * Number of animation steps taken in the current cycle; applyAdapterFlags passes it to the
     * favorites and history adapters.
     */
    public int proxyPhase;
    public long lastActionTime = -300000L;
    public long lastScrollTime;
    public long lastUserScrollTime;
    public Runnable pendingRefreshRunnable;
    public Runnable slowNetworkBannerTask;
    public Runnable tipRotationTask;
    public ProxyItem pendingConnectItem;
    /**
     * Kept as a single instance so that scheduleAutoScroll can remove the earlier post before
     * adding a new one.
     */
    public final Runnable autoScrollTask = new MainActivityDelayedAction(this, 10);
    /**
     * Posted once at the end of onCreate, right away rather than delayed.
     */
    public final Runnable adFreeTicker = new StatsRefreshTask(this, 0);

    public int tipIndex;
    /**
     * The list being rotated, as a private copy made by updateTipMessages; tipMessages holds the
     * built-in set.
     */
    public List<String> tipList = Collections.emptyList();
    public List<String> tipMessages = Collections.emptyList();
    /**
     * Pause between tips, both before the first rotation and as passed to each new post.
     */
    public long tipRotationDelayMs = 8000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(ProxyViewModel.class);
        proxyDialogs = new TaggedHolder(this);
        adsHelper = new ProviderWrapper(this, 12);

        // Every listener and adapter call further down goes through these fields, so all lookups
        // come first.
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        bigRefreshButton = findViewById(R.id.btnBigRefresh);
        placeholderText = findViewById(R.id.placeholderText);
        progressContainer = findViewById(R.id.progressContainer);
        detailsPanel = findViewById(R.id.detailsPanel);
        loadingBanner = findViewById(R.id.loadingBanner);
        repoStatusIndicator = findViewById(R.id.repoStatusIndicator);
        repoStatusText = findViewById(R.id.repoStatusText);
        repoPingIndicator = findViewById(R.id.repoPingIndicator);
        repoPingLabel = findViewById(R.id.repoPingLabel);
        lastUpdatedText = findViewById(R.id.tvLastUpdated);
        manualSectionDescription = findViewById(R.id.manualSectionDescription);
        bannerOverlayContainer = findViewById(R.id.bannerOverlayContainer);
        refreshFab = findViewById(R.id.btnRefreshFab);
        btnSideToggle = findViewById(R.id.btnSideToggle);
        disableAdsButton = findViewById(R.id.btnDisableAds);
        scrollTopFab = findViewById(R.id.btnScrollTop);
        sideMenu = findViewById(R.id.sideMenuList);
        sideMenuScrim = findViewById(R.id.sideMenuScrim);

        // Menu handler cases 19, 17 and 15 build the callback triples of main (MainActivityAction
        // 16-18), favorites (20-22) and history (25-27); any other case the settings action (19).
        ActionCallbacks mainCallbacks = (ActionCallbacks) new MenuActionHandler(this, 19).invoke();
        ActionCallbacks favoriteCallbacks = (ActionCallbacks) new MenuActionHandler(this, 17).invoke();
        ActionCallbacks historyCallbacks = (ActionCallbacks) new MenuActionHandler(this, 15).invoke();
        SingleActionCallback settingsCallback = (SingleActionCallback) new MenuActionHandler(this, -1).invoke();
        // Each adapter gets the connect, toggle-favorite and is-favorite functions of its own
        // triple, so a tap in favorites goes through the favorites callbacks, not the main ones.
        mainAdapter = new MainProxyListAdapter((Function1) mainCallbacks.getConnect(), (Function1) mainCallbacks.getToggleFavorite(), (Function1) mainCallbacks.isFavorite());
        favoritesAdapter = new ProxyListAdapter((Function1) favoriteCallbacks.getConnect(), (Function1) favoriteCallbacks.getToggleFavorite(), (Function1) favoriteCallbacks.isFavorite());
        historyAdapter = new ProxyListAdapter((Function1) historyCallbacks.getConnect(), (Function1) historyCallbacks.getToggleFavorite(), (Function1) historyCallbacks.isFavorite());
        settingsAdapter = new SettingsListAdapter((MainActivityAction) settingsCallback.getAction());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The main list is the only adapter this RecyclerView shows from onCreate.
        recyclerView.setAdapter(mainAdapter);
        // The listener receives scrollTopFab, the same button that click code 2 below uses.
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this, scrollTopFab));
        sideMenu.setLayoutManager(new LinearLayoutManager(this));
        sideMenu.setAdapter((SideMenuAdapter) new MenuActionHandler(this, 5).invoke());
        // A tap on the scrim slides the menu out and hides the scrim too, since keepScrim is
        // false.
        sideMenuScrim.setOnClickListener(v -> closeSideMenu(true, false));

        // This one listener serves three roles: swipe-to-refresh, window insets on mainRoot, and
        // the Remote Config fetch completion further down.
        MainActivityListener listener = new MainActivityListener(this, 0);
        swipeRefreshLayout.setOnRefreshListener(listener);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainRoot), listener);

        // Button codes 0 to 12 skip 11; the side menu rows reuse this range, and its help row is
        // the one that runs code 11.
        refreshFab.setOnClickListener(new MainScreenClickListener(this, 0));
        findViewById(R.id.btn2Ray).setOnClickListener(new MainScreenClickListener(this, 1));
        scrollTopFab.setOnClickListener(new MainScreenClickListener(this, 2));
        bigRefreshButton.setOnClickListener(new MainScreenClickListener(this, 3));
        findViewById(R.id.btnAbout).setOnClickListener(new MainScreenClickListener(this, 4));
        findViewById(R.id.btnHistoryFab).setOnClickListener(new MainScreenClickListener(this, 5));
        findViewById(R.id.btnFavoritesFab).setOnClickListener(new MainScreenClickListener(this, 6));
        findViewById(R.id.btnSupportFab).setOnClickListener(new MainScreenClickListener(this, 7));
        findViewById(R.id.btnEmailFab).setOnClickListener(new MainScreenClickListener(this, 8));
        btnSideToggle.setOnClickListener(new MainScreenClickListener(this, 9));
        disableAdsButton.setOnClickListener(new MainScreenClickListener(this, 10));
        manualSectionDescription.setOnClickListener(new MainScreenClickListener(this, 12));

        // LiveData -> MainActivityAction cases.
        viewModel.getProxiesLive().observe(this, new MainActivityAction(this, 5)::invoke);
        viewModel.getFavoritesLive().observe(this, new MainActivityAction(this, 6)::invoke);
        viewModel.getHistoryLive().observe(this, new MainActivityAction(this, 7)::invoke);
        viewModel.getLastFetchTimeLive().observe(this, new MainActivityAction(this, 9)::invoke);
        viewModel.getMirrorPingLive().observe(this, new MainActivityAction(this, 10)::invoke);
        viewModel.getMirrorReachableLive().observe(this, new MainActivityAction(this, 11)::invoke);
        viewModel.getRefreshingLive().observe(this, new MainActivityAction(this, 12)::invoke);
        viewModel.getStateLive().observe(this, new MainActivityAction(this, 13)::invoke);
        viewModel.getLoadingLive().observe(this, new MainActivityAction(this, 14)::invoke);

        // Tips: the built-in ones until the loader brings others.
        tipMessages = Arrays.asList(getResources().getStringArray(R.array.tips_builtin));
        // Must exist before the next line, because updateTipMessages posts this task when the list
        // is not empty.
        tipRotationTask = new StatsRefreshTask(this, 1);
        // Outside the Russian-language check the list passed is empty, so the tips wrapper starts
        // hidden; a locale with language "be" or country "RU" shows the built-in tips at once.
        updateTipMessages(isRussianRegion() ? tipMessages : Collections.emptyList());
        // Runs in uiScope, so the loader is cancelled if the screen is destroyed before it
        // finishes.
        launch(uiScope, (scope, cont) -> new MessageListLoader(this, 1).run((Continuation) cont));

        remoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("proxy_visible_limit", 100L);
        defaults.put("Show_Hide_Button_Store", true);
        defaults.put("reward_cooldown_hours", 4L);
        defaults.put("app_open_cooldown_seconds", 120L);
        // These in-app defaults answer reads of the four keys until fetched values are activated,
        // and keep answering when the fetch fails.
        remoteConfig.setDefaultsAsync(defaults);
        // The activity-bound overload removes the completion listener when this activity stops, so
        // a late result does not reach a stopped screen.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, listener);
        // The ad session (ads SDK set-up, reward cooldown hours from Remote Config) starts with the screen.
        AdManager.startAdSession(this);

        // Any RuntimeException while creating the update manager or registering the receiver
        // leaves appUpdateManager null, which turns off every later update check.
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this);
            appUpdateListener = new UpdateListener(this);
            // Adding the listener to the registry lets broadcasts that installStateReceiver
            // receives reach it as well as Play's own callback.
            updateRegistry.listeners.add((UpdateListener) appUpdateListener);
            // Play's install-state broadcast, passed on by the receiver (type 0) to the registry's listeners.
            installStateReceiver = new MultiplexReceiver(updateRegistry, 0);
            IntentFilter installFilter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
            // The install broadcast comes from outside this app, so on API 33 and later it is
            // registered with RECEIVER_EXPORTED; older versions have no flag argument.
            if (Build.VERSION.SDK_INT >= 33) registerReceiver(installStateReceiver, installFilter, Context.RECEIVER_EXPORTED);
            else registerReceiver(installStateReceiver, installFilter);
        } catch (RuntimeException e) {
            appUpdateManager = null;
        }

        // Each launch in uiScope starts at once on the main thread and suspends without blocking
        // onCreate.
        launch(uiScope, (scope, cont) -> new StartupTasks(this, 0).run((Continuation) cont));
        // The stored VIP answer applies at once; the daily check (StartupTasks 0) only refreshes it.
        new MainActivityAction(this, 3).invoke(app.trial.TrialTimer.instance.check(this));
        launch(uiScope, (scope, cont) -> new StartupTasks(this, 3).run((Continuation) cont));
        // Starts the ticker at once on the shared main handler.
        uiHandler.post(adFreeTicker);
        // On first run the menu toggle is locked and MenuActionHandler case 9 runs 1.5 s later;
        // the notification prompt is asked for only when the tour was already shown.
        if (!isTourShown()) {
            sideMenuDisabled = true;
            btnSideToggle.setEnabled(false);
            uiHandler.postDelayed(new MenuActionHandler(this, 9)::invoke, 1500L);
        } else {
            maybeAskNotificationPermission();
        }
    }

    // Android 13+: a short rationale, whose button asks for POST_NOTIFICATIONS (code 1002); asked once.
    public void maybeAskNotificationPermission() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // Returns on API levels below 33, once the prompt has been shown before, or when the
        // permission is already granted; only the rest see the rationale.
        if (Build.VERSION.SDK_INT < 33 || prefs.getBoolean("notification_permission_asked", false)
                || checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return;
        // The flag is stored before the dialog appears, so a user who dismisses it is never shown
        // it again.
        prefs.edit().putBoolean("notification_permission_asked", true).apply();
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setMessage(R.string.notification_permission_message).create();
        // The empty lambda only creates the button; the real listener is set after show(), because
        // getButton returns null before that, and a listener set on the button itself stops the
        // dialog from closing on its own.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), (d, w) -> { });
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MainActivityClickListener(this, dialog, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appUpdateManager != null) {
            try {
                // Runs on every resume with action case 4, while checkForAppUpdate uses case 0; a
                // RuntimeException from the update service is ignored.
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainActivityAction(this, 4)::invoke);
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message of this handler, which covers every name
        // in the handler alias group.
        uiHandler.removeCallbacksAndMessages(null);
        // Cancels MainScope's job together with all the coroutines started in it.
        CoroutineScopeKt.cancel(uiScope, null);
        if (appUpdateManager != null && appUpdateListener != null) {
            appUpdateManager.unregisterListener(appUpdateListener);
        }
        // Unregisters the receiver only when onCreate got as far as creating it.
        if (installStateReceiver != null) unregisterReceiver(installStateReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the Telegram bot: ask the server again and apply the answer.
        if (requestCode == 1003) {
            // MainActivityAction 3 is the same Boolean handler onCreate applies to the stored
            // answer; if a check is still in flight, this call does nothing.
            requestDeviceCheck((Function1) new MainActivityAction(this, 3));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open side menu first; only a second back goes on to the default handling.
        if (sideMenuOpen) {
            closeSideMenu(true, false);
            return;
        }
        super.onBackPressed();
    }

    // ===== accessors used from the helpers

    public RecyclerView getRecyclerView() { return recyclerView; }
    public SwipeRefreshLayout getSwipeRefreshLayout() { return swipeRefreshLayout; }
    public View getBigRefreshButton() { return bigRefreshButton; }
    public TextView getPlaceholderText() { return placeholderText; }
    public Handler getUiHandler() { return uiHandler; }
    public MainProxyListAdapter getMainAdapter() { return mainAdapter; }
    public ProxyListAdapter getFavoritesAdapter() { return favoritesAdapter; }
    public ProxyListAdapter getHistoryAdapter() { return historyAdapter; }
    public SettingsListAdapter getSettingsAdapter() { return settingsAdapter; }

    /**
     * False once the activity is finishing or destroyed; dialogs and connect flows check it before
     * touching the window.
     */
    public boolean isAlive() { return !isFinishing() && !isDestroyed(); }
    public boolean isUiReady() { return isAlive() && recyclerView != null; }
    public boolean isLoadingBannerInitialized() { return loadingBanner != null; }

    public boolean isRussianRegion() {
        String language = Locale.getDefault().getLanguage();
        // Language codes from Locale are lowercase and country codes uppercase; "ru_*", "be_BY"
        // and "en_RU" all give true, "en_US" gives false.
        return "ru".equals(language) || "be".equals(language) || "RU".equals(Locale.getDefault().getCountry());
    }

    /**
     * Either preference store may hold the flag, and true in either one counts as shown.
     */
    public boolean isTourShown() {
        return viewModel.getPrefs().getBoolean("tour_shown", false)
                || getSharedPreferences("app_prefs", MODE_PRIVATE).getBoolean("tour_shown", false);
    }

    // ===== loading

    public void requestRefresh() {
        // Shows the swipe spinner itself, since a programmatic refresh does not show it the way a
        // pull does.
        swipeRefreshLayout.setRefreshing(true);
        reloadProxies(true);
    }

    public void reloadProxies(boolean force) {
        // The button stays disabled until setControlsEnabled(true) turns it back on.
        bigRefreshButton.setEnabled(false);
        ProxyViewModel vm = viewModel;
        // Runs in the ViewModel's scope, not uiScope, so a load started here continues through a
        // configuration change and stops only when the ViewModel is cleared.
        launch(ViewModelKt.getViewModelScope(vm), (scope, cont) -> LoadProxiesCoroutineKt.loadProxies(vm, force, (Continuation) cont));
    }

    public void loadRemoteProxies() {
        // The same path as a forced refresh, with force false.
        reloadProxies(false);
    }

    public void loadManualProxies() {
        ProxyViewModel vm = viewModel;
        // Started on the IO dispatcher explicitly, rather than on the main-thread default that
        // launch() uses.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> YandexCloudProxyFetcherKt.fetchFromYandexCloud(vm, (Continuation) cont));
    }

    public void loadRemoteNotice() {
        // Case 0 of the loader, while onCreate uses case 1 for the tips list.
        launch(uiScope, (scope, cont) -> new MessageListLoader(this, 0).run((Continuation) cont));
    }

    public void checkForAppUpdate() {
        // No update manager means set-up failed, so the check is skipped.
        if (appUpdateManager == null) return;
        try {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainActivityAction(this, 0)::invoke);
        } catch (RuntimeException ignored) {
        }
    }

    public void hideProgressContainer() {
        progressContainer.setVisibility(View.GONE);
    }

    public void showLoadingBanner() {
        loadingBanner.setTag(loadingTag);
        loadingBanner.setText(R.string.checking_proxies);
        loadingBanner.setVisibility(View.VISIBLE);
    }

    // Hides the loading banner and drops a pending slow-network message.
    public void hideStaleLoadingBanner() {
        // Removing the pending task first keeps a delayed post from changing the banner after it
        // has been hidden; the null checks let this run before views are found.
        if (slowNetworkBannerTask != null) {
            mainHandler.removeCallbacks(slowNetworkBannerTask);
            slowNetworkBannerTask = null;
        }
        if (loadingBanner != null) {
            loadingBanner.setTag(null);
            loadingBanner.setVisibility(View.GONE);
        }
    }

    public void showDetailsPanel() {
        // Cancelling the running animation and resetting alpha and offset makes a panel caught
        // mid-animation appear whole.
        detailsPanel.animate().cancel();
        detailsPanel.setAlpha(1f);
        detailsPanel.setTranslationY(0f);
        detailsPanel.setVisibility(View.VISIBLE);
    }

    public void updateOnlineStatus(boolean online) {
        // Only hides the placeholder; going offline leaves it unchanged here.
        if (online) placeholderText.setVisibility(View.GONE);
    }

    public void updateRefreshFab(boolean refreshing, View fab) {
        if (fab == null) return;
        // While refreshing, for example, the FAB is disabled and drawn at half opacity; otherwise
        // it is enabled and fully opaque.
        fab.setEnabled(!refreshing);
        fab.setAlpha(refreshing ? 0.5f : 1f);
    }

    public void updateLastUpdatedText(Long timestamp) {
        // Null, zero or negative means no fetch yet; otherwise 1700 ms past some date prints as
        // that date in day.month.year and 24-hour time.
        if (timestamp == null || timestamp <= 0L) {
            lastUpdatedText.setText(R.string.last_updated_never);
        } else {
            lastUpdatedText.setText(getString(R.string.last_updated, DateFormat.format("dd.MM.yyyy HH:mm", timestamp)));
        }
    }

    // The mirror's ping: shown with the status row when a value is known.
    public void updateStatusFromPing(Long bestPingMs) {
        if (repoPingLabel == null) return;
        // Example: 87 gives the ping label, a space and ping_value_ms filled with 87; null or a
        // negative value leaves the label alone.
        if (bestPingMs != null && bestPingMs >= 0L) {
            repoPingLabel.setText(getString(R.string.repo_ping_label) + " " + getString(R.string.ping_value_ms, bestPingMs.intValue()));
        } else {
            repoPingLabel.setText(R.string.repo_ping_label);
        }
    }

    public void updateRepoPingLabel(boolean show) {
        new MainActivityAction(this, 15).invoke(show);
    }

    public void scrollToFirstItem() {
        // The flag stays true until the posted block runs, so other code can tell that a scroll is
        // queued.
        scrollScheduled = true;
        recyclerView.post(() -> {
            scrollScheduled = false;
            // Scrolls only when the list has rows and is not being dragged or flung, and records
            // when it did.
            if (mainAdapter.getItemCount() > 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.scrollToPosition(0);
                lastScrollTime = System.currentTimeMillis();
            }
        });
    }

    // The first manual (pinned) row sits at the top of the list: jump there once it is bound.
    public void scrollToPinnedItem() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers are skipped, because the posted runnable needs a
        // LinearLayoutManager.
        if (manager instanceof LinearLayoutManager) {
            recyclerView.post(new app.dispatch.MainActivityRunnable(this, (LinearLayoutManager) manager, 0));
        }
    }

    public void scheduleAutoScroll() {
        // Removing before posting keeps one pending auto-scroll at most: three calls 1 s apart
        // scroll once, 5 s after the last call.
        uiHandler.removeCallbacks(autoScrollTask);
        uiHandler.postDelayed(autoScrollTask, 5000L);
    }

    // ===== connect flow (rewarded ad first, then the connect dialog)

    public void connectToProxy(ProxyItem item) {
        // Taps are ignored while the connect animation cycles or once the screen is ending.
        if (isCycling || !isAlive()) return;
        new DispatchRunnable(21, this, item).run();
    }

    public static void connectToProxy(MainActivity activity, ProxyItem item) {
        // This static form goes straight to the dialogs, without the isCycling check.
        showProxyConnectDialogs(activity, item);
    }

    public static void showProxyConnectDialogs(MainActivity activity, ProxyItem item) {
        if (!activity.isAlive()) return;
        // Passes eight callbacks in the order showProxyDialog takes them, each a numbered helper
        // bound to this activity.
        activity.proxyDialogs.showProxyDialog(item,
                new MainActivityAction(activity, 1),
                new MenuActionHandler(activity, 2),
                new MenuActionHandler(activity, 3),
                new MainActivityAction(activity, 2),
                new CopyToClipboardAction(activity, 0),
                new MenuActionHandler(activity, 9),
                new MenuActionHandler(activity, 4));
    }

    public void onRewardedAdShown(ProxyItem item) {
        // Kept until readPendingConnectDialog takes it or onRewardedAdUnavailable drops it.
        pendingConnectItem = item;
    }

    public void onRewardedAdUnavailable() {
        pendingConnectItem = null;
        finishAdFlow();
    }

    public ProxyItem readPendingConnectDialog() {
        // Read-and-clear, so a stored item yields at most one dialog.
        ProxyItem item = pendingConnectItem;
        pendingConnectItem = null;
        return item;
    }

    public void showPendingConnectDialog(ProxyItem item) {
        showProxyConnectDialogs(this, item);
    }

    // One step of the "Connect..." animation on the rows while the cycle runs.
    public void advanceProxyPhase() {
        if (!isCycling) return;
        // Each step adds one to the phase, pushes it to the adapters and queues
        // MainActivityDelayedAction case 6 for 400 ms later; once isCycling is false, a call
        // returns at once.
        proxyPhase++;
        applyAdapterFlags(true);
        uiHandler.postDelayed(new MainActivityDelayedAction(this, 6), 400L);
    }

    public void finishAdFlow() {
        // The flag is cleared before case -1 runs, so anything that case starts already sees the
        // cycle as stopped.
        isCycling = false;
        new MainActivityDelayedAction(this, -1).run();
    }

    public void applyAdapterFlags(boolean connecting) {
        // The main list is rebound only when the flag actually changes, not on every 400 ms phase
        // step.
        if (mainAdapter.isConnecting != connecting) {
            mainAdapter.isConnecting = connecting;
            mainAdapter.notifyDataSetChanged();
        }
        // When not connecting, both lists get phase 0 whatever proxyPhase holds.
        favoritesAdapter.setConnectionState(connecting ? proxyPhase : 0, connecting);
        historyAdapter.setConnectionState(connecting ? proxyPhase : 0, connecting);
    }

    public void setControlsEnabled(boolean enabled) {
        // Covers all three ways to start a refresh: pull, FAB and the big button.
        swipeRefreshLayout.setEnabled(enabled);
        refreshFab.setEnabled(enabled);
        bigRefreshButton.setEnabled(enabled);
    }

    public void setEnabledState(boolean enabled) {
        setControlsEnabled(enabled);
    }

    public void onEnabled() {
        hideTopBanners();
        updateDisableAdsButton();
    }

    public void onDisabled() {
        showTopBanners();
        updateDisableAdsButton();
    }

    public void hideTopBanners() {
        bannerOverlayContainer.setVisibility(View.GONE);
    }

    public void showTopBanners() {
        bannerOverlayContainer.setVisibility(View.VISIBLE);
    }

    public void updateDisableAdsButton() {
        // The label is set only when the view is a TextView; "VIP" replaces the disable-ads text
        // while isVip is true.
        if (disableAdsButton instanceof TextView) {
            ((TextView) disableAdsButton).setText(isVip ? "VIP" : getString(R.string.button_disable_ads));
        }
    }

    public static void setScreenState(MainActivity activity, int state) {
        activity.screenState = state;
        // Every state change re-enables the refresh controls, whatever state is set.
        activity.setControlsEnabled(true);
    }

    // ===== VIP check: {"is_vip": bool} from the server; TaggedHolder is the okhttp callback

    public void requestDeviceCheck(Function1<? super Boolean, Unit> callback) {
        // While a request is in flight, later calls return at once and their callback is never
        // invoked.
        if (requestInFlight) return;
        requestInFlight = true;
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // String.valueOf turns a null ID into the text "null"; the body is a one-key object such
        // as {"device_id":"<id>"}.
        String body = new JSONObject(Collections.singletonMap("device_id", String.valueOf(androidId))).toString();
        Request request = new Request.Builder().url(vipCheckUrl())
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        // enqueue returns at once; OkHttp delivers the result on its own thread to the
        // TaggedHolder, which is given the callback.
        new OkHttpClient().newCall(request).enqueue(new TaggedHolder(30, this, callback));
    }

    // ===== side menu

    public void openSideMenu() {
        if (sideMenuDisabled) return;
        sideMenuOpen = true;
        // The width comes from MenuActionHandler case 7; the menu starts a full width off-screen
        // to the left and slides to 0 in 200 ms.
        int width = (Integer) new MenuActionHandler(this, 7).invoke();
        sideMenuScrim.setVisibility(View.VISIBLE);
        sideMenu.setVisibility(View.VISIBLE);
        sideMenu.setTranslationX(-width);
        sideMenu.animate().translationX(0f).setDuration(200L).start();
    }

    public void closeSideMenu(boolean animate, boolean keepScrim) {
        sideMenuOpen = false;
        // keepScrim leaves the scrim showing, for a caller that covers the screen next.
        if (!keepScrim) sideMenuScrim.setVisibility(View.GONE);
        int width = (Integer) new MenuActionHandler(this, 7).invoke();
        if (animate) {
            // With animation the menu becomes GONE only after the 200 ms slide ends; without it,
            // it goes at once.
            sideMenu.animate().translationX(-width).setDuration(200L).withEndAction(() -> sideMenu.setVisibility(View.GONE)).start();
        } else {
            sideMenu.setVisibility(View.GONE);
        }
    }

    // ===== tips line

    public void updateTipMessages(List<String> messages) {
        // Copying guards against later changes to the caller's list; null becomes empty, and
        // rotation restarts from the first tip with any earlier post removed so only one chain
        // runs.
        tipList = messages == null ? Collections.emptyList() : new ArrayList<>(messages);
        tipIndex = 0;
        tipHandler.removeCallbacks(tipRotationTask);
        // An empty list hides the whole tips wrapper and posts nothing.
        findViewById(R.id.manualSectionWrapper).setVisibility(tipList.isEmpty() ? View.GONE : View.VISIBLE);
        if (!tipList.isEmpty()) {
            manualSectionDescription.setText(tipList.get(0));
            tipHandler.postDelayed(tipRotationTask, tipRotationDelayMs);
        }
    }

    public void rotateTip() {
        if (tipList.isEmpty()) return;
        // Wraps around: with 3 tips and tipIndex 2, next is 0.
        int next = (tipIndex + 1) % tipList.size();
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(manualSectionDescription, View.ALPHA, 1f, 0f);
        fadeOut.setDuration(220L);
        // Only the fade-out starts here; the listener receives the next index and its text for
        // when the fade ends.
        fadeOut.addListener(new SectionTextAnimationListener(this, next, tipList.get(next)));
        fadeOut.start();
    }

    // A JSON array of strings, blanks skipped; anything else gives an empty list (as ProxyMonitorViewModel.parseStringList).
    public static List<String> parseMessageList(String raw) {
        List<String> out = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                // Blank or whitespace-only entries are skipped and a number becomes its text, so
                // ["a", "  ", 5] gives ["a", "5"].
                String message = array.optString(i, "").trim();
                if (!message.isEmpty()) out.add(message);
            }
        } catch (Exception e) {
            // Any failure, including input that is not a JSON array, ends with an empty list.
            out.clear();
        }
        return out;
    }

    public static List<String> parseStringList(String raw) {
        return parseMessageList(raw);
    }

    // ===== small actions

    public void showSnackbar(int textRes) {
        Snackbar.make(findViewById(R.id.mainRoot), textRes, Snackbar.LENGTH_SHORT).show();
    }

    public void showConnectedHost(String host) {
        Snackbar.make(findViewById(R.id.mainRoot), host, Snackbar.LENGTH_SHORT).show();
    }

    // Copy action of the connect dialog: label and value of one row.
    public void copyToClipboard(String label, String value) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, value));
        // The snackbar names the copied row by its label.
        Snackbar.make(findViewById(R.id.mainRoot), getString(R.string.copied_to_clipboard, label), Snackbar.LENGTH_SHORT).show();
    }

    public void openUrl(String url) {
        IntentHelper.openUrl(this, url);
    }

    public static void openRatingPage(Context context) {
        String pkg = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void openMarketPage() {
        openRatingPage(this);
    }

    public void openPaymentSite() {
        IntentHelper.openUrl(this, getString(R.string.payment_url));
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.rate_dialog_share_text, getPackageName()));
        // The chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.rate_dialog_share_chooser_title)));
    }

    public void startTour() {
        // The menu is closed without animation so it is gone before the first tour step is placed.
        if (sideMenuOpen) closeSideMenu(false, false);
        TourManager tour = new TourManager(this);
        // MenuActionHandler case 16 runs when the tour reports that it has finished.
        tour.onFinished = new MenuActionHandler(this, 16);
        tour.showStep(0);
    }

    // Deletes the caches (list caches in the VM prefs and the app's cache dir) but keeps
    // history, favorites and settings.
    public void clearCaches() {
        // Only these three keys are removed; other keys in the ViewModel prefs stay.
        viewModel.getPrefs().edit().remove("proxy_display_cache").remove("last_raw_list").remove("last_fetch_time").apply();
        getSharedPreferences("manual_tips_cache", MODE_PRIVATE).edit().clear().apply();
        // Deletes everything inside the cache directory, while the directory itself stays.
        deleteRecursively(getCacheDir());
    }

    private static void deleteRecursively(java.io.File dir) {
        // listFiles gives null for a plain file or an unreadable folder, which ends that branch.
        java.io.File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (java.io.File file : files) {
            // Children go first because File.delete fails on a folder that is not empty.
            deleteRecursively(file);
            file.delete();
        }
    }

    public void maybePromptRating(Context context) {
        SharedPreferences prefs = getSharedPreferences("rating_prefs", MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // The cooldown is 3 x 24 x 3600 x 1000 = 259,200,000 ms, so a prompt two days after the
        // last one returns here; after the user has rated, the dialog never shows.
        if (prefs.getBoolean("user_already_rated", false) || now - prefs.getLong("last_rating_prompt_time", 0L) < 3L * 24 * 3600 * 1000 || !isAlive()) {
            return;
        }
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(content).create();
        // Both rate buttons get the same prefs, start time and dialog, with case 0 for rating and
        // case 1 for sharing.
        content.findViewById(R.id.btnRateNow).setOnClickListener(new RateClickListener(this, context, prefs, now, dialog, 0));
        content.findViewById(R.id.btnRateShare).setOnClickListener(new RateClickListener(this, context, prefs, now, dialog, 1));
        content.findViewById(R.id.btnRateLater).setOnClickListener(new LaterClickListener(prefs, now, dialog));
        dialog.show();
    }

    // Install status 11, from the listener or the install-state broadcast. Both have just unregistered the
    // listener, so the registry the receiver walks drops it too and a repeated broadcast shows nothing.
    public void onUpdateDownloaded() {
        updateRegistry.listeners.remove(appUpdateListener);
        showUpdateDownloadedDialog();
    }

    public void showUpdateDownloadedDialog() {
        // Does nothing on an ending screen or while the last update dialog is still showing.
        if (!isAlive() || (updateDialog != null && updateDialog.isShowing())) return;
        AlertDialog dialog = updateDialog = new MaterialAlertDialogBuilder(this).setTitle(R.string.update_downloaded_title).create();
        // Placeholder listeners only create the buttons; the real ones are set after show(), as in
        // the notification prompt, so a tap does not close the dialog by itself.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.update_downloaded_restart), (d, w) -> { });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.rate_dialog_later), (d, w) -> { });
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MainActivityClickListener(this, dialog, 2));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ClickHandler(5, getSharedPreferences("app_prefs", MODE_PRIVATE), dialog));
    }

    public String getHelpUrl() {
        // A system property, when set, overrides the help URL resource.
        return System.getProperty("mtproto.help_url", getString(R.string.help_url));
    }

    public void showHelpSheet(String url) {
        if (!isAlive()) return;
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View content = LayoutInflater.from(this).inflate(R.layout.sheet_help, null);
        ProgressBar progress = content.findViewById(R.id.helpProgress);
        TextView loadingText = content.findViewById(R.id.helpLoadingText);
        WebView webView = content.findViewById(R.id.helpWebView);
        // Both clients receive the same progress bar and loading text, so page events and load
        // progress update the same views.
        webView.setWebViewClient(new HelpPageWebClient(progress, loadingText, 1));
        webView.setWebChromeClient(new ProgressChromeClient(progress, loadingText, 0));
        webView.loadUrl(url);
        sheet.setContentView(content);
        // The show listener receives the sheet itself.
        sheet.setOnShowListener(new BottomSheetShowListener(sheet, 0));
        sheet.show();
    }

    // ===== coroutine launch from Java: the block is a plain Function2 (scope, continuation)

    private static void launch(CoroutineScope scope, Function2 block) {
        // The Java lambda is passed raw as the suspend block (scope, continuation); the empty
        // context keeps the scope's own dispatcher, which is the main thread for uiScope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
