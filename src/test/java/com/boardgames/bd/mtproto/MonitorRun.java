/*
 * Builds a local environment for the monitor screen, runs it once and dumps what it shows. It
 * makes a self-signed RSA keystore with keytool, starts TLS listeners on loopback that accept and
 * handshake, and reserves ports that are left closed. It serves the generated black, white and
 * empty reserve lists over an HttpServer and writes a settings file naming their URLs. It then
 * starts VlessMonitorActivity, waits for the refresh to end with rows present, and prints the
 * visible texts and each proxy row with its ping. Finally it renders the decor view to a PNG and
 * stops the server and listeners.
 */
package com.boardgames.bd.mtproto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import app.proxy.MonitorItem;
import app.proxy2.ListItem;
import app.proxy2.ProxyRow;

/**
 * The start command's monitor screen (AppRun with -Dstart=monitor): VLESS / SS lists served from
 * this machine, their links pointing at local TLS listeners (a keytool certificate the run's default
 * SSL context trusts) and at closed ports; writes target/screen-monitor.png.
 */
final class MonitorRun {
    /**
     * Holds only the static run(); never instantiated.
     */
    private MonitorRun() {
    }

    static void run() throws Exception {
        // The JDK's TLS (SunJSSE) serves and pings here; with the sandbox's Conscrypt first in the
        // provider list its EC key factory breaks SunJSSE's class set-up.
        java.security.Security.removeProvider("Conscrypt");
        InetAddress local = InetAddress.getLoopbackAddress();
        File keystore = new File("target/monitor-run.p12").getAbsoluteFile();
        // Deleting the store first lets keytool create it fresh instead of finding the alias
        // already present from an earlier run.
        keystore.delete();
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-alias", "run", "-dname", "CN=localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start().waitFor();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, "changeit".toCharArray());
        // This context holds the private key and serves the listeners' handshakes.
        SSLContext server = SSLContext.getInstance("TLS", "SunJSSE");
        server.init(kmf.getKeyManagers(), null, null);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(ks);
        // Trust comes from the same PKCS12 store, so the generated certificate is the only anchor;
        // making this the default context lets code that opens TLS through the default context
        // complete handshakes with the listeners.
        SSLContext trusting = SSLContext.getInstance("TLS", "SunJSSE");
        trusting.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(trusting);

        String[] names = {"Amsterdam", "Frankfurt", "Helsinki", "Warsaw", "Riga", "Vilnius", "Tallinn", "Stockholm"};
        List<ServerSocket> open = new ArrayList<>();
        StringBuilder black = new StringBuilder();
        StringBuilder white = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            int port;
            // Indexes 3 and 7 get closed ports, so of the eight names six have TLS listeners and
            // two refuse connections.
            if (i % 4 == 3) {
                // The socket binds an ephemeral loopback port and is closed at the end of the
                // block, leaving a port number with nothing listening on it.
                try (ServerSocket closed = new ServerSocket(0, 50, local)) {
                    port = closed.getLocalPort();
                }
            } else {
                SSLServerSocket socket = (SSLServerSocket) server.getServerSocketFactory().createServerSocket(0, 50, local);
                open.add(socket);
                // Each connection is accepted, handshaken and closed; errors are swallowed so one
                // bad peer does not end the loop, which ends only once the socket is closed.
                Thread thread = new Thread(() -> {
                    while (!socket.isClosed()) {
                        try (SSLSocket peer = (SSLSocket) socket.accept()) {
                            peer.startHandshake();
                        } catch (Exception ignored) {
                        }
                    }
                }, "tls-listener-" + port(socket));
                // Daemon threads do not keep the JVM alive if the sockets are never closed.
                thread.setDaemon(true);
                thread.start();
                port = socket.getLocalPort();
            }
            // The last character of the id is the index, so the eight VLESS ids differ from each
            // other.
            String vless = "vless://00000000-0000-0000-0000-00000000000" + i + "@localhost:" + port + "?security=tls&sni=localhost#" + names[i];
            String ss = "ss://YWVzLTI1Ni1nY206cGFzcw@localhost:" + port + "#" + names[i] + "-SS";
            // Indexes 0 to 4 put a VLESS and an SS link into the black list, 10 lines in all;
            // indexes 5 to 7 put only VLESS links into the white list, 3 lines.
            if (i < 5) black.append(vless).append('\n').append(ss).append('\n');
            else white.append(vless).append('\n');
        }
        // Port 0 lets the system choose a free port; the base URL below reads the chosen one back.
        HttpServer http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        serve(http, "/black", black.toString());
        serve(http, "/white", white.toString());
        serve(http, "/reserve", "");
        http.start();
        String base = "http://localhost:" + http.getAddress().getPort();
        LocalProxyList.localSources(base);
        File settings = new File("target/monitor-run-settings.properties").getAbsoluteFile();
        // Each key holds one list URL inside a quoted, bracketed array.
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(settings), StandardCharsets.UTF_8)) {
            out.write("vless_black_urls=[\"" + base + "/black\"]\n");
            out.write("vless_white_urls=[\"" + base + "/white\"]\n");
            out.write("vless_reserve_urls=[\"" + base + "/reserve\"]\n");
        }
        System.setProperty("mtproto.remoteconfig", settings.getPath());
        System.out.println("settings file " + settings + " (VLESS/SS lists at " + base + ", " + open.size() + " TLS listeners)");
        Context app = RuntimeEnvironment.getApplication();
        // Both flags are committed before the activity is built, so it is created with them
        // already set.
        app.getSharedPreferences("vless_monitor_prefs", 0).edit().putBoolean("intro_shown", true).putBoolean("tour_shown", true).commit();

        VlessMonitorActivity activity = Robolectric.buildActivity(VlessMonitorActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 30000L;
        // Waits up to 30 s in 200 ms steps; Boolean.FALSE.equals treats a still-null refresh state
        // as not done, and an empty list keeps the wait going.
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (Boolean.FALSE.equals(activity.viewModel().isRefreshing().getValue()) && !activity.adapter.getCurrentList().isEmpty()) break;
            Thread.sleep(200L);
        }
        ShadowLooper.idleMainLooper();
        // Past the attention banner's auto-hide.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);

        // Texts are gathered from the whole window, not only the activity's content view.
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("---- screen texts ----");
        for (String text : texts) System.out.println(text);
        System.out.println("---- the monitor list (ping in ms) ----");
        // Only proxy rows are printed; section rows are skipped.
        for (ListItem row : activity.adapter.getCurrentList()) {
            if (row instanceof ProxyRow) {
                MonitorItem item = ((ProxyRow) row).getItem();
                System.out.println(item.protocolType + " [" + item.listTag + "] " + item.getDisplayName() + "  " + item.getHost() + ":" + item.getPort() + "  ping " + item.getPingMs());
            }
        }
        // The bitmap takes the decor view's laid-out size, and drawing the view into it produces
        // the screenshot.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-monitor.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- wrote " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        // Stopping the server and closing the listeners also ends the accept loops, since each
        // loop checks isClosed.
        http.stop(0);
        for (ServerSocket socket : open) socket.close();
    }

    /**
     * The port local is assigned only after the thread is created, so the thread name reads it
     * from the socket instead.
     */
    private static int port(ServerSocket socket) {
        return socket.getLocalPort();
    }

    /**
     * Registers a handler that answers every request on the path with the same UTF-8 body and
     * status 200.
     */
    private static void serve(HttpServer http, String path, String body) {
        http.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no response body, which is how the empty
            // reserve list is sent.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /**
     * Depth-first walk that adds each trimmed, non-blank TextView text in tree order.
     */
    private static void collectTexts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
