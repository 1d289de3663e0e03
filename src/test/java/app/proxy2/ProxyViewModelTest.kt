/*
 * Drives the MTProto proxy view model against real loopback sockets and a properties file read by
 * the remote-config class. Six listening ServerSockets answer pings and six ports closed right
 * after binding stay silent, so every list test expects six reachable links out of twelve. Each
 * test starts from empty mtproto_prefs and writes its settings before any view model is built.
 * Each test also keeps its own ViewModelStores, which tearDown clears before closing the listening
 * sockets. waitFor polls the main looper until a condition holds, because loading, pinging and
 * restoring finish asynchronously. Further tests cover the link parser, the classifiers, entry
 * diffing and the country table.
 */
package app.proxy2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.boardgames.bd.mtproto.LocalProxyList
import com.boardgames.bd.mtproto.MainActivity
import com.boardgames.bd.mtproto.R
import com.boardgames.bd.mtproto.data.Proxy
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Properties
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import flags.CountryFlagResolver
import flags.CountryInfo
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProxyViewModelTest {
    /**
     * These listen on loopback with a backlog of 50 and stay open until tearDown, so pings to
     * their ports are answered.
     */
    private val open = List(6) { ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress()) }
    /**
     * use closes each socket at once and keeps only its port, so nothing listens there; the tests
     * expect these links to ping -1.
     */
    private val closedPorts = List(6) { ServerSocket(0).use { it.localPort } }
    /**
     * Open ports come first, so links[0] to links[5] answer and links[6] to links[11] do not;
     * later tests rely on links[0] answering and links[11] staying silent.
     */
    private val links = (open.map { it.localPort } + closedPorts).map { "tg://proxy?server=127.0.0.1&port=$it&secret=ee00112233" }
    private val settings = File.createTempFile("remoteconfig", ".properties")
    private val stores = mutableListOf<ViewModelStore>()

    @Before fun setUp() {
        // commit writes synchronously, so preferences saved by an earlier test are gone before a
        // view model reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("mtproto_prefs", 0).edit().clear().commit()
        writeSettings(links.joinToString("\n"))
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, settings.path)
        // The local source base points at an address no server in this class serves; tests that
        // need the mirror chain point it at their own HttpServer.
        LocalProxyList.localSources("http://127.0.0.1:9")
    }

    @After fun tearDown() {
        // Clearing the stores first cancels the view models' scopes while their sockets are still
        // open.
        stores.forEach { it.clear() }
        open.forEach { it.close() }
        settings.delete()
    }

    /**
     * Properties.store escapes the values, so the link lines and the JSON array read back
     * unchanged; the manual list defaults to empty.
     */
    private fun writeSettings(proxyUrls: String, manualUrls: String = "") = settings.outputStream().use {
        Properties().apply { setProperty("proxy_urls", proxyUrls); setProperty("manual_proxy_urls", manualUrls) }.store(it, null)
    }

    /** A view model as the app gets it: AndroidViewModel built by the factory with the Application. */
    private fun newViewModel(): ProxyViewModel {
        val store = ViewModelStore().also { stores += it }
        val factory = ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication())
        return ViewModelProvider(store, factory)[ProxyViewModel::class.java]
    }

    /**
     * Clearing every store ends the old view models, so the new one must rebuild its state from
     * preferences, as after an app restart.
     */
    private fun restart(): ProxyViewModel {
        stores.forEach { it.clear() }
        return newViewModel()
    }

    /**
     * Polls every 10 ms until ok holds or timeoutMs passes; state is only evaluated for the
     * failure message.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, state: () -> String = { "" }, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Also moves the looper clock on, so delay() on the main dispatcher ends.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (ok()) return
            assertTrue("timed out waiting for $what ${state()}", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    private fun loaded(vm: ProxyViewModel): List<ProxyItem> {
        // Ready means exactly six items with a positive ping and refreshing reported false. Closed
        // ports ping -1, so they never count.
        waitFor("pinged list", 10_000, { "${vm.proxiesLive.value} ${vm.stateLive.value} ${vm.refreshingLive.value}" }) { vm.proxiesLive.value.orEmpty().count { it.ping > 0 } == 6 && vm.refreshingLive.value == false }
        return vm.proxiesLive.value!!
    }

    @Test fun loadsRemoteConfigListWithTierAndFetchTime() {
        val vm = newViewModel()
        val items = loaded(vm)
        assertEquals(links.toSet(), items.map { it.id }.toSet())
        assertEquals(ProxyTier.PRIMARY, vm.stateLive.value)
        assertNotNull(vm.lastFetchTimeLive.value)
        // All twelve links are listed, and the six on closed ports are kept with ping -1.
        assertEquals(12, vm.totalCountLive.value)
        assertEquals(6, vm.reachableCountLive.value)
    }

    @Test fun pingsAndSortsAnsweringFirst() {
        val items = loaded(newViewModel())
        val openIds = links.take(6).toSet()
        items.forEach { assertEquals(it.id in openIds, it.ping > 0); if (it.id !in openIds) assertEquals(-1, it.ping) }
        // The six answering links come first, in ascending ping order.
        assertEquals(openIds, items.take(6).map { it.id }.toSet())
        assertEquals(items.take(6).map { it.ping }.sorted(), items.take(6).map { it.ping })
    }

    @Test fun favoritesPersistAcrossViewModels() {
        val item = loaded(newViewModel()).first()
        // The favorite is toggled on a second view model, so the check after restart only passes
        // if the toggle reached preferences.
        newViewModel().toggleFavorite(item)
        val vm = restart()
        // isFavorite is true at once, while favoritesLive fills only after the saved links are
        // turned back into items, hence the wait.
        assertTrue(vm.isFavorite(item))
        waitFor("favorites restored") { vm.favoritesLive.value.orEmpty().map { it.id } == listOf(item.id) }
        vm.toggleFavorite(item)
        // Toggling again removes the favorite, and the removal survives a restart too.
        assertFalse(restart().isFavorite(item))
    }

    @Test fun historyPersistsNewestFirst() {
        val (a, b) = loaded(newViewModel()).takeLast(2)
        val vm = newViewModel()
        // Clicks in quick succession, before the main looper runs.
        listOf(a, b, a).forEach { vm.addToHistory(it) }
        // Clicking a, b, a yields a then b: a repeated item moves to the front instead of adding a
        // row.
        val again = restart()
        waitFor("history restored") { again.historyLive.value.orEmpty().map { it.id } == listOf(a.id, b.id) }
    }

    @Test fun restartWithoutNetworkSourcesShowsCachedList() {
        val first = loaded(newViewModel())
        // With proxy_urls emptied, the restarted model can only show the twelve links saved by the
        // first load.
        writeSettings("")
        val vm = restart()
        waitFor("cached list") { vm.proxiesLive.value.orEmpty().size == 12 }
        assertEquals(first.map { it.id }.toSet(), vm.proxiesLive.value!!.map { it.id }.toSet())
    }

    @Test fun manualListFromRemoteConfigIsLoadedPingedAndKept() {
        // The manual list is a JSON array of one answering link and one silent link.
        writeSettings(links.joinToString("\n"), org.json.JSONArray(listOf(links[0], links[11])).toString())
        val vm = newViewModel()
        loaded(vm)
        // The remote fetch runs on IO inside the view model's own scope, so clearing the store
        // cancels it.
        vm.viewModelScope.launch(Dispatchers.IO) { vm.fetchFromYandexCloud() }
        // Manual rows keep the JSON order and are flagged manual. Their pings then split: positive
        // for the open port, not positive for the closed one.
        waitFor("manual rows") { vm.sourceLive.value.orEmpty().map { it.id to it.isManual } == listOf(links[0] to true, links[11] to true) }
        waitFor("manual pings") { vm.sourceLive.value.orEmpty().map { it.ping > 0 } == listOf(true, false) }
        assertEquals(listOf(links[0], links[11]), vm.loadManualUrls())
        // An emptied manual list is stored empty too.
        vm.viewModelScope.launch { vm.loadProxies(emptyList(), true) }
        // An empty list with the manual flag overwrites the stored manual list.
        waitFor("manual list cleared") { vm.loadManualUrls().isEmpty() }
    }

    @Test fun cancelledDownloadPostsNoResult() {
        // The bundled mirror answers at once with nothing; the next source answers late.
        val http = HttpServer.create(InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        // Only /mirror_url answers at once; every other path waits 600 ms, and the cached thread
        // pool lets those waits run side by side.
        http.createContext("/") { ex -> if (ex.requestURI.path != "/mirror_url") Thread.sleep(600); ex.sendResponseHeaders(404, -1); ex.close() }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        LocalProxyList.localSources("http://127.0.0.1:${http.address.port}")
        val vm = newViewModel()
        loaded(vm)
        // The value after the normal load is the baseline that the cancelled download must leave
        // untouched.
        val before = vm.mirrorReachableLive.value
        // The download is cancelled at 300 ms while the slow sources still sleep. cancelAndJoin
        // waits for it to end, and the looper is then drained so any late update would show.
        val download = CoroutineScope(Dispatchers.IO).async { ProxyDownloader(vm).downloadAll() }
        Thread.sleep(300)
        runBlocking { download.cancelAndJoin() }
        ShadowLooper.idleMainLooper()
        assertEquals(before, vm.mirrorReachableLive.value)
        http.stop(0)
    }

    @Test fun settingsEntriesDiffWithoutThrowing() {
        val entry = ProxyEntry()
        // One entry is the same item as itself, but two freshly built entries are not.
        assertTrue(DiffCallback.entryDiff.areItemsTheSame(entry, entry))
        assertFalse(DiffCallback.entryDiff.areItemsTheSame(entry, ProxyEntry()))
    }

    @Test fun mirrorChainTiersShowTheirStatus() {
        // Too short a proxy_urls: the mirror chain loads the list; each source serves two answering links.
        writeSettings(links.take(3).joinToString("\n"))
        val served = mapOf("mirror_url" to links.subList(0, 2), "source_url" to links.subList(2, 4), "fallback_source_url" to links.subList(4, 6))
        val answering = AtomicReference("mirror_url")
        val http = HttpServer.create(InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { ex ->
            val source = ex.requestURI.path.drop(1)
            // A source answers with its two links only while it is the answering one. A 404 with
            // length -1 sends no body, and a 200 sends exactly the joined links.
            val body = (if (source == answering.get()) served[source].orEmpty() else emptyList()).joinToString("\n").toByteArray()
            ex.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        http.start()
        LocalProxyList.localSources("http://127.0.0.1:${http.address.port}")
        // A full activity is set up so that its status text can be checked together with the view
        // model state.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        var shown = emptyList<String>()
        // A SECONDARY list turns whitelist mode on (only remoteSourceUrls asked, none answers); NONE turns it off again.
        listOf(Triple("mirror_url", ProxyTier.PRIMARY, R.string.repo_status_primary), Triple("source_url", ProxyTier.SECONDARY, R.string.repo_status_secondary),
            Triple("", ProxyTier.NONE, R.string.repo_status_down), Triple("fallback_source_url", ProxyTier.FALLBACK, R.string.repo_status_fallback)).forEach { (source, tier, status) ->
            answering.set(source)
            // PRIMARY comes from the load at setup. Each later tier is forced by a reload after
            // the answering source changes.
            if (tier != ProxyTier.PRIMARY) activity.reloadProxies(true)
            // The empty source serves nothing, so the expected list stays the one shown before.
            shown = served[source] ?: shown
            val vm = activity.viewModel
            // The wait ends when the tier, the status string and the exact set of served links all
            // match and every ping is positive; all six served links point at open ports.
            waitFor("$tier", 10_000, { "${vm.stateLive.value} ${activity.repoStatusText.text} ${vm.proxiesLive.value}" }) {
                vm.stateLive.value == tier && activity.repoStatusText.text == activity.getString(status) &&
                    vm.proxiesLive.value.orEmpty().map { it.id }.toSet() == shown.toSet() && vm.proxiesLive.value!!.all { it.ping > 0 }
            }
        }
        // The activity lifecycle is ended before the server stops.
        controller.pause().stop().destroy()
        http.stop(0)
    }

    @Test fun parserRules() {
        // fromUrl trims surrounding spaces and keeps server, port and secret.
        assertEquals(Proxy("tg://proxy?server=1.2.3.4&port=443&secret=ee01", "1.2.3.4", 443, "ee01"), Proxy.fromUrl(" tg://proxy?server=1.2.3.4&port=443&secret=ee01 "))
        // t.me https links are accepted as well.
        assertEquals("mt.example", Proxy.fromUrl("https://t.me/proxy?server=mt.example&port=8443&secret=dd01")?.host)
        // The webproxy form is accepted too.
        assertNotNull(Proxy.fromUrl("tg://webproxy?server=1.2.3.4&port=80&secret=ab"))
        // Rejected: a socks link, an https link on another host, a missing port, port 70000 (above
        // 65535), an empty server and a missing secret.
        listOf("tg://socks?server=1.2.3.4&port=1080", "https://example.com/proxy?server=a&port=1&secret=b", "tg://proxy?server=1.2.3.4&secret=ee",
            "tg://proxy?server=1.2.3.4&port=70000&secret=ee", "tg://proxy?server=&port=443&secret=ee", "tg://proxy?server=a&port=443").forEach { assertNull(it, Proxy.fromUrl(it)) }
        // extractProxyLinks unescapes "\/" and "&amp;", finds links inside text and
        // comma-separated runs, and keeps duplicates in their order, so three links come out.
        val json = """["tg:\/\/proxy?server=a.b&port=1&secret=ee","x https://t.me/proxy?server=c&amp;port=2&amp;secret=dd, tg://proxy?server=a.b&port=1&secret=ee"]"""
        assertEquals(listOf("tg://proxy?server=a.b&port=1&secret=ee", "https://t.me/proxy?server=c&port=2&secret=dd", "tg://proxy?server=a.b&port=1&secret=ee"), extractProxyLinks(json))
    }

    @Test fun classifierRules() {
        val vm = newViewModel()
        fun item(port: Int, secret: String) = ProxyItem("id", "h", port, -1, "", "", secret, false)
        // classifyProxy gives 0 for port 443 with an ee secret in any case, 1 for 443 with dd, 2
        // for another port with ee, and 3 for another port with dd.
        assertEquals(listOf(0, 1, 2, 3), listOf(item(443, "EE1"), item(443, "dd"), item(80, "ee"), item(80, "dd")).map { vm.classifyProxy(it) })
        // classifyPing maps 0 to 0, both 150 and 400 to 1, 401 to 2, and a failed -1 to 3.
        assertEquals(listOf(0, 1, 1, 2, 3), listOf(0, 150, 400, 401, -1).map { vm.classifyPing(it) })
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", "de".cc2Flag())
        // An empty code gives a fallback symbol rather than a flag.
        assertEquals("\uD83C\uDF10", "".cc2Flag())
    }

    @Test fun countriesFromTheAddressTableMarkOneTopRowPerCountry() = runBlocking {
        val resolver = CountryFlagResolver(RuntimeEnvironment.getApplication())
        assertEquals(CountryInfo("Russia", "RU"), resolver.resolve("77.88.8.8"))
        assertEquals(CountryInfo("Germany", "DE"), resolver.resolve("5.9.1.1"))
        // Local names, private addresses and unresolved hostnames all give the empty CountryInfo.
        listOf("localhost", "192.168.1.1", "mt.example").forEach { assertEquals(it, CountryInfo("", null), resolver.resolve(it)) }
        val vm = newViewModel()
        val items = listOf("77.88.8.8", "77.88.8.1", "8.8.8.8", "5.9.1.1").map {
            vm.resolveProxy(Proxy.fromUrl("tg://proxy?server=$it&port=443&secret=ee01")!!, false).copy(ping = 100)
        }
        // resolveProxy fills countryCode from the same address table.
        assertEquals(listOf("RU", "RU", "US", "DE"), items.map { it.countryCode })
        val adapter = MainProxyListAdapter({}, {}, { false }).apply { highlightTop = true }
        adapter.submitProxyItems(items)
        // With highlightTop set, only the first row of each country is marked top, so the second
        // RU row is not.
        assertEquals(listOf(true, false, true, true), adapter.currentList.filterIsInstance<MainProxyRow>().map { it.isTop })
    }
}
