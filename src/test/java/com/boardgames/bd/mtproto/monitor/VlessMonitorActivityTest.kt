/*
 * Tests the monitor screen against lists that the companion object serves from loopback: three TLS
 * listeners, one closed port, and black, white and empty reserve lists that mix good links, a
 * duplicate, a comment line and a line that is not a link. Each test builds the activity through
 * start(), which records its controller so tearDown destroys it, and usually waits through
 * loaded() until a refresh has ended with proxy rows. The companion sets up the keystore,
 * listeners, HTTP server and settings file once per class. Its shared hold latch lets a test hold
 * back every list response, which exposes what is shown from the cache.
 */
package com.boardgames.bd.mtproto.monitor

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.proxy.ProxyType
import app.proxy2.ProxyRow
import app.proxy2.SectionKey
import app.proxy2.SectionRow
import com.boardgames.bd.mtproto.LocalProxyList
import com.boardgames.bd.mtproto.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.security.KeyStore
import java.security.Security
import java.util.Properties
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread

/**
 * The monitor screen against lists served from this machine: the links point at local TLS listeners
 * (a self-signed certificate made by keytool, trusted through the JVM's default SSL context) and at
 * closed ports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h860dp")
class VlessMonitorActivityTest {
    /**
     * Every activity built in a test; tearDown pauses, stops and destroys each one.
     */
    private val controllers = mutableListOf<ActivityController<VlessMonitorActivity>>()
    /**
     * A getter rather than a stored value, so each use reads the preferences of the current test's
     * application.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("vless_monitor_prefs", 0)

    @Before fun setUp() {
        // Clearing the cache store means each test's first start has nothing cached; the
        // second-start test builds its cache within the test.
        RuntimeEnvironment.getApplication().getSharedPreferences("vless_monitor_cache", 0).edit().clear().commit()
        prefs.edit().clear().putBoolean("intro_shown", true).putBoolean("tour_shown", true).commit()
        // The settings file written once per class is pointed to again before each test.
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, settings.path)
    }

    @After fun tearDown() {
        // Clearing hold first means any request that arrives later is answered at once instead of
        // waiting on a latch.
        hold = null
        controllers.forEach { it.pause().stop().destroy() }
    }

    private fun start(): VlessMonitorActivity =
        Robolectric.buildActivity(VlessMonitorActivity::class.java).also { controllers += it }.setup().get()

    /**
     * Polls ok() for up to 30 s: each turn sleeps 10 ms and advances the main looper by 20 ms, and
     * state() is evaluated only to build the message when the deadline has passed.
     */
    private fun waitFor(what: String, state: () -> String = { "" }, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!ok()) {
            assertTrue("timed out waiting for $what ${state()}", System.currentTimeMillis() < end)
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Done only when the refresh flag is exactly false and the adapter holds at least one proxy
     * row; the message shows refresh state, error text and entry list if the wait times out.
     */
    private fun loaded(): VlessMonitorActivity = start().also { a ->
        waitFor("the pinged list", { "${a.viewModel().isRefreshing.value} ${a.viewModel().errorText.value} ${a.viewModel().entryList.value}" }) { a.viewModel().isRefreshing.value == false && a.adapter.currentList.any { it is ProxyRow } }
    }

    /**
     * The monitor items behind the proxy rows, with section rows dropped.
     */
    private fun rows(a: VlessMonitorActivity) = a.adapter.currentList.filterIsInstance<ProxyRow>().map { it.item }

    @Test fun showsSectionsWithMeasuredPingsAndTheTopPanel() {
        val a = loaded()
        val sections = a.adapter.currentList.filterIsInstance<SectionRow>()
        // No white SS section is expected: the only white SS link points at the closed port.
        assertEquals(listOf(SectionKey(ProxyType.SS, "BL"), SectionKey(ProxyType.VLESS, "BL"), SectionKey(ProxyType.VLESS, "WL")), sections.map { it.key })
        // Each section counts one live entry, including black VLESS, where two links reach bl1 and
        // one points at the closed port.
        assertEquals(listOf(1, 1, 1), sections.map { it.aliveCount })
        assertEquals(setOf(tlsPorts[0], tlsPorts[1], tlsPorts[2]), rows(a).map { it.port }.toSet())
        // Every row shown was pinged and none is on the closed port, so unreachable entries do not
        // appear as rows.
        assertTrue(rows(a).all { it.pingMs >= 0 && it.port != closedPort })
        assertEquals(View.VISIBLE, a.topPanel.visibility)
        // Three entries are expected in the top panel's list.
        assertEquals(3, a.topAdapter.currentList.size)
    }

    @Test fun secondStartShowsTheCacheBeforeRefreshing() {
        loaded()
        // The lists answer only after the check, so what the second start shows comes from the cache.
        hold = CountDownLatch(1)
        // With hold set, each list request waits on the latch for up to 20 s, so this start cannot
        // get fresh lists during the checks.
        try {
            val again = start()
            // Refreshing is already true when setup() returns.
            assertTrue(again.viewModel().isRefreshing.value == true)
            // The attention banner is parked first, then shown while the lists load.
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, again.attentionBanner.visibility)
            // The rows match the first load's three ports, so they came from the cache while the
            // refresh is still waiting.
            assertEquals(setOf(tlsPorts[0], tlsPorts[1], tlsPorts[2]), rows(again).map { it.port }.toSet())
        } finally {
            // Releases the held requests even if an assertion failed, so the server threads are
            // not left waiting.
            hold!!.countDown()
        }
    }

    @Test fun openWithOneInstalledClientFiresItsIntent() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val component = ComponentName("com.v2ray.ang", "com.v2ray.ang.ImportActivity")
        // Registers an activity in a package that handles VIEW intents for the vless and ss
        // schemes with the DEFAULT and BROWSABLE categories, so the app finds exactly one client.
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addDataScheme("vless"); addDataScheme("ss"); addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE)
        })
        // The package also gets an icon, which the app may load when listing the client.
        pm.setApplicationIcon("com.v2ray.ang", ColorDrawable(0))
        val a = loaded()
        val item = openFirstRow(a)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vlessDialogOpenClient).performClick()
        ShadowLooper.idleMainLooper()
        val fired = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, fired.action)
        // The started intent carries the row's raw link as its data and names the registered
        // package.
        assertEquals(item, fired.dataString)
        assertEquals("com.v2ray.ang", fired.`package`)
    }

    @Test fun openWithNoClientShowsTheSheetAndCopyManualFillsTheClipboard() {
        val a = loaded()
        val item = openFirstRow(a)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vlessDialogOpenClient).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // With no client installed, the open button shows a bottom sheet listing three clients to
        // get.
        assertEquals(3, sheet.findViewById<RecyclerView>(R.id.rvVlessClientsAvailable)!!.adapter!!.itemCount)
        sheet.findViewById<View>(R.id.vlessDialogCopyManual)!!.performClick()
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(item, clip.getItemAt(0).text.toString())
        // Copying the link for manual entry puts the exact raw link on the clipboard and dismisses
        // the sheet.
        assertFalse(sheet.isShowing)
    }

    @Test fun tourWalksItsStepsOnce() {
        // Only this test turns the tour on; setUp marks it as shown for every other test.
        prefs.edit().putBoolean("tour_shown", false).commit()
        val a = loaded()
        waitFor("the tour overlay") { a.tourController.overlayView != null }
        val steps = mutableSetOf<Int>()
        // Presses Next until the overlay is gone, recording each step index seen and letting 2 s
        // of looper time pass after each press.
        while (a.tourController.overlayView != null) {
            steps += a.tourController.currentStep
            a.tourController.overlayView!!.findViewById<View>(R.id.tourNextButton).performClick()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        }
        // Five steps, 0 to 4, each shown at least once; the set ignores repeats.
        assertEquals(setOf(0, 1, 2, 3, 4), steps)
        assertTrue(prefs.getBoolean("tour_shown", false))
        // A second activity reads the saved flag, and after 2 s of looper time it has no overlay.
        val again = loaded()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(again.tourController.overlayView)
    }

    /** Taps the open button of the first row on screen; gives the row's link. */
    private fun openFirstRow(a: VlessMonitorActivity): String {
        val list = a.findViewById<RecyclerView>(R.id.vlessMonitorList)
        // Rows are recognised by the item tag set on their open button, which appears only after
        // the list has bound rows.
        waitFor("a laid-out row") { (0 until list.childCount).any { list.getChildAt(it).getTag(R.id.vlessItemOpen) != null } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.getTag(R.id.vlessItemOpen) != null }
        row.findViewById<View>(R.id.vlessItemOpen).performClick()
        ShadowLooper.idleMainLooper()
        // The tag holds the row's MonitorItem, whose raw link is what the open and copy paths are
        // checked against.
        return (row.getTag(R.id.vlessItemOpen) as app.proxy.MonitorItem).rawUri
    }

    companion object {
        /**
         * The process id makes the directory name unique, so test JVMs running at the same time do
         * not share a keystore or settings file.
         */
        private val dir = File(System.getProperty("java.io.tmpdir"), "vless-monitor-test-" + ProcessHandle.current().pid())
        private val settings = File(dir, "remoteconfig.properties")
        private val listeners = mutableListOf<ServerSocket>()
        private lateinit var http: HttpServer
        lateinit var tlsPorts: List<Int>
        var closedPort = 0
        /**
         * Read on HTTP server threads and set on the test thread, hence volatile.
         */
        @Volatile var hold: CountDownLatch? = null

        @BeforeClass @JvmStatic fun serve() {
            // Robolectric puts Conscrypt first; an earlier test class's copy stays in the JVM-wide provider
            // list and breaks JSSE's first TLS handshake, so the listeners and the ping use the JDK's providers.
            Security.getProviders().filter { it.name == "Conscrypt" || it.name == "AndroidOpenSSL" }.forEach { Security.removeProvider(it.name) }
            dir.mkdirs()
            // An old store is deleted so keytool creates a fresh one.
            val keystore = File(dir, "tls.p12").apply { delete() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val made = ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-alias", "test", "-dname", "CN=localhost",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", keystore.path, "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start().waitFor()
            // A non-zero keytool exit code fails the class here, before any test runs.
            assertEquals(0, made)
            val ks = KeyStore.getInstance("PKCS12").apply { keystore.inputStream().use { load(it, "changeit".toCharArray()) } }
            val server = SSLContext.getInstance("TLS", "SunJSSE").apply {
                init(KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(ks, "changeit".toCharArray()) }.keyManagers, null, null)
            }
            // JSSE sets up its signature schemes once, on the first TLS session; do it here, while Conscrypt is out.
            server.createSSLEngine()
            // The run's trust setting: the JVM's default SSL context trusts the listeners' certificate.
            SSLContext.setDefault(SSLContext.getInstance("TLS", "SunJSSE").apply {
                init(null, TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(ks) }.trustManagers, null)
            })
            // Three listeners on loopback ports chosen by the system; their order gives bl1 and
            // bl2 for the black list and wl for the white list.
            tlsPorts = List(3) {
                val socket = server.serverSocketFactory.createServerSocket(0, 50, InetAddress.getLoopbackAddress()) as SSLServerSocket
                listeners += socket
                thread(isDaemon = true) {
                    // Accepts, handshakes and closes each connection, ignoring failures, until
                    // stop() closes the socket.
                    while (!socket.isClosed) runCatching { (socket.accept() as SSLSocket).use { it.startHandshake() } }
                }
                socket.localPort
            }
            // The port is bound and released at once, so nothing is listening on it.
            closedPort = ServerSocket(0).use { it.localPort }
            val (bl1, bl2, wl) = tlsPorts
            // The black list also has a duplicate of bl1, a comment line, a blank line and a line
            // that is not a link; the rows expected by the tests show only the three live ports.
            val lists = mapOf(
                "/black" to "# black list\n" +
                    "vless://id@localhost:$bl1?security=tls&sni=localhost#Alpha-BL\n" +
                    "vless://id@localhost:$bl1?security=tls&sni=localhost#Alpha-BL-again\n" +
                    "vless://id@localhost:$closedPort?security=tls&sni=localhost#Closed\n" +
                    "ss://YWVzLTI1Ni1nY206cGFzcw@localhost:$bl2#Shadow\n\nnot a link\n",
                "/white" to "vless://id@localhost:$wl?security=tls&sni=localhost#White\nss://YWVzLTI1Ni1nY206cGFzcw@localhost:$closedPort#ShadowClosed\n",
                "/reserve" to "",
            )
            http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                // Each handler waits on hold when one is set, then sends the body; an empty body
                // is sent with length -1, meaning no response body.
                lists.forEach { (path, body) ->
                    createContext(path) { ex -> hold?.await(20, TimeUnit.SECONDS); val bytes = body.toByteArray(); ex.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong()); ex.responseBody.use { it.write(bytes) } }
                }
                start()
            }
            val base = "http://localhost:${http.address.port}"
            LocalProxyList.localSources(base)
            // Properties.store escapes the values as needed for a properties file.
            settings.outputStream().use {
                Properties().apply {
                    setProperty("vless_black_urls", "[\"$base/black\"]")
                    setProperty("vless_white_urls", "[\"$base/white\"]")
                    setProperty("vless_reserve_urls", "[\"$base/reserve\"]")
                }.store(it, null)
            }
        }

        /**
         * Stops the server, closes the listeners, which ends their accept loops, and deletes the
         * temporary directory.
         */
        @AfterClass @JvmStatic fun stop() {
            http.stop(0)
            listeners.forEach { it.close() }
            dir.deleteRecursively()
        }
    }
}
