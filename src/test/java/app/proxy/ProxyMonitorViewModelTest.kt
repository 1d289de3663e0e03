/*
 * Checks the monitor view model's pipeline on a Robolectric runtime at API level 35. The tests
 * cover parsing link lines into candidates, how probeServers orders, dedupes and names ping
 * results, cancelling the list download against a slow loopback server, and the top panel that
 * publishEntries feeds. Each test instance gets its own view model from a private ViewModelStore
 * built through the Android factory. tearDown clears that store, which clears the model after
 * every test.
 */
package app.proxy

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProxyMonitorViewModelTest {
    private val store = ViewModelStore()
    private val vm = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()))[ProxyMonitorViewModel::class.java]

    @After fun tearDown() = store.clear()

    @Test fun parsesVlessSsAndTelegramLinksWithTheirListTag() {
        val text = "# comment\n\n vless://id@Host.example:443?security=tls&sni=cdn.example#Remark \n" +
            "vless://id@noport.example?sni=x\nss://YWVzOnB3@ss.example:8388?host=front.example#S\n" +
            "tg://proxy?server=mt.example&port=443&secret=ee01\nhttps://t.me/proxy?server=mt2.example&port=80&secret=dd\n" +
            "tg://proxy?server=mt3.example&secret=ee\nhttp://other.example/\n"
        val parsed = vm.parseLinkLines(text).mapNotNull { vm.parseCandidate(it, "BL") }
        // Of the seven link lines that are not comments or blank, only four give candidates. The
        // vless line without a port, the tg link without a port and the plain http line give none.
        // Lines are trimmed and host case is kept. The ss remark is dropped while the vless remark
        // stays. Telegram links get the remark Telegram and are rewritten to the mtproto scheme.
        // The sni or host query parameter fills the sni field.
        assertEquals(
            listOf(
                VlessCandidate("Host.example", 443, "Remark", "cdn.example", "vless://id@Host.example:443?security=tls&sni=cdn.example#Remark", ProxyType.VLESS, "BL"),
                VlessCandidate("ss.example", 8388, null, "front.example", "ss://YWVzOnB3@ss.example:8388?host=front.example#S", ProxyType.SS, "BL"),
                VlessCandidate("mt.example", 443, "Telegram", null, "mtproto://proxy?server=mt.example&port=443&secret=ee01", ProxyType.MTProto, "BL"),
                VlessCandidate("mt2.example", 80, "Telegram", null, "mtproto://proxy?server=mt2.example&port=80&secret=dd", ProxyType.MTProto, "BL"),
            ),
            parsed,
        )
    }

    /**
     * Every probe carries list tag WL and a short vless-style link, which is why the last check of
     * the next test expects WL alone.
     */
    private fun probe(host: String, port: Int, ping: Long, sni: String? = null, remark: String? = null, type: ProxyType = ProxyType.VLESS) =
        PingResult(VlessCandidate(host, port, remark, sni, "vless://$host:$port", type, "WL"), ping)

    /**
     * Nine probes become six. FAR.example:2 with no sni repeats far.example:2:300, so host case is
     * ignored. The 90 ms front.example probe repeats the 100 ms one whose sni is " Front.example
     * ", so sni is trimmed and lowercased. The 80 ms SS probe stays because its protocol differs.
     * The 700 ms probe is dropped, while the 500 ms home probe stays.
     */
    @Test fun dedupesSortsAndDropsSlowServers() = runBlocking {
        val items = probeServers(
            listOf(
                probe("slow.example", 1, 700),
                probe("far.example", 2, 300),
                probe("dead.example", 3, -1),
                probe("a.vk.me", 4, 500, sni = "a.vk.me"),
                probe("FAR.example", 2, 100, sni = null),
                probe("far.example", 2, 100, sni = " Front.example "),
                probe("far.example", 2, 90, sni = "front.example"),
                probe("far.example", 2, 80, type = ProxyType.SS),
                probe("192.168.10.20", 5, 50),
            ),
            vm, setOf("vk.me"),
        )
        // Same host:port:sni:protocol counts once (the first kept); home hosts first, then by ping; failures last.
        assertEquals(
            listOf("a.vk.me:500", "192.168.10.20:50", "far.example:80", "far.example:100", "far.example:300", "dead.example:-1"),
            items.map { "${it.host}:${it.pingMs}" },
        )
        // Names are six characters plus three dots, taken from the sni when one is set
        // ("Front...." keeps its case). The address host shortens to "192...".
        assertEquals(listOf("a.vk.m...", "192...", "far.ex...", "Front....", "far.ex...", "dead.e..."), items.map { it.displayName })
        // Only a.vk.me, under the home suffix vk.me, is home and mobile. The address host after it
        // is neither.
        assertTrue(items[0].isHome && items[0].isMobile && !items[1].isHome)
        assertEquals(listOf("WL"), items.map { it.listTag }.distinct())
    }

    /**
     * All three list keys point at a loopback server that waits 600 ms before a 404. Cancelling at
     * 300 ms therefore lands while every download is still in flight.
     */
    @Test fun cancelledDownloadEndsAsCancelled() {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { ex -> Thread.sleep(600); ex.sendResponseHeaders(404, -1); ex.close() }
        http.start()
        val settings = File.createTempFile("remoteconfig", ".properties")
        settings.writeText(listOf("black", "white", "reserve").joinToString("\n") { "vless_${it}_urls=[\"http://127.0.0.1:${http.address.port}/$it\"]" })
        // The finally block clears this property and deletes the file, so later tests do not read
        // these settings.
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, settings.path)
        try {
            val download = CoroutineScope(Dispatchers.IO).async { downloadConfigs(vm) }
            Thread.sleep(300)
            download.cancel()
            // runCatching catches the exception that await rethrows after cancel, so the test
            // checks its type instead of failing.
            assertTrue(runCatching { runBlocking { download.await() } }.exceptionOrNull() is CancellationException)
        } finally {
            System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
            settings.delete()
            http.stop(0)
        }
    }

    /**
     * Twenty reachable items ping 101 to 120 ms, one home entry pings 400 ms and one entry has
     * failed. The top list holds 15: the home entry first despite its slower ping, then name1 to
     * name14, and never the -1 entry.
     */
    @Test fun topPanelTakesFifteenFastestWithVkMeFirst() {
        val list = (1..20).map { MonitorItem("h$it", it, "name$it", null, 100L + it, false, false, "vless://h$it", ProxyType.VLESS, "BL", "") } +
            MonitorItem("v", 1, "vk.me", null, 400, true, true, "vless://v", ProxyType.VLESS, "WL", "") +
            MonitorItem("d", 1, "dead", null, -1, false, false, "vless://d", ProxyType.VLESS, "WL", "")
        vm.publishEntries(list)
        // Runs the main-looper work left pending so that topEntries holds the published value
        // before it is read.
        ShadowLooper.idleMainLooper()
        val top = vm.topEntries.value!!
        assertEquals(15, top.size)
        assertEquals(listOf("vk.me") + (1..14).map { "name$it" }, top.map { it.displayName })
        assertNull(top.firstOrNull { it.pingMs < 0 })
    }
}
