package com.boardgames.bd.mtproto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): runs MainActivity under Robolectric with native graphics.
 * Serves everything the screen loads from this machine: TCP listeners stand for the proxies
 * (8 listening, 4 closed ports), a small HTTP server answers the VIP check, and a Remote Config
 * settings file (target/apprun-settings.properties) names the links in proxy_urls. Lets the main
 * looper run the loading work, prints the screen's texts and writes target/screen-main.png.
 * Not part of the normal test run (surefire excludes it); `-Dtest=AppRun` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-rRU-w411dp-h860dp")
public class AppRun {

    /**
     * The "monitor" value of -Dstart hands off to MonitorRun; the "tour" value skips the tour
     * flags below, so the tour is shown.
     */
    @Test
    public void run() throws Exception {
        // -Dstart=monitor: the VLESS monitor screen instead (MonitorRun), target/screen-monitor.png.
        if ("monitor".equals(System.getProperty("start"))) { MonitorRun.run(); return; }
        InetAddress local = InetAddress.getLoopbackAddress();
        List<ServerSocket> open = new ArrayList<>();
        List<String> links = new ArrayList<>();
        // When i % 3 == 2 (i = 2, 5, 8, 11), the socket is closed after binding. Those four links
        // name a port where nothing answers, while the other eight listen.
        for (int i = 0; i < 12; i++) {
            ServerSocket socket = new ServerSocket(0, 50, local);
            int port = socket.getLocalPort();
            if (i % 3 == 2) {
                socket.close();
            } else {
                open.add(socket);
                acceptForever(socket);
            }
            // Each secret is "ee", then i zero-padded to 30 digits, then a fixed tail, so all
            // twelve secrets differ; for i = 5 the middle is 29 zeros followed by 5.
            links.add("tg://proxy?server=127.0.0.1&port=" + port + "&secret=ee" + String.format("%030d", i) + "77d03e4c091cfd16d6fff598407682");
        }
        // Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system
        // default.
        HttpServer http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        // Always reports the device as not VIP, so the screen keeps its non-VIP layout.
        http.createContext("/vip", exchange -> {
            byte[] body = "{\"is_vip\": false}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The remote notice and the tips list, served here too (-Dmtproto.notice_url, -Dmtproto.tips_url).
        http.createContext("/notice", exchange -> {
            byte[] body = "{\"id\": 1, \"title\": \"Локальное объявление\", \"message\": \"Список прокси обновлён.\", \"show\": true}".getBytes(StandardCharsets.UTF_8);
            // The notice carries an ETag, so the app can send it back on a later fetch.
            exchange.getResponseHeaders().add("ETag", "\"n1\"");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.createContext("/tips", exchange -> {
            byte[] body = "[\"Потяните список вниз, чтобы обновить.\", \"Нажмите на совет, чтобы увидеть следующий.\"]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // Every other list source (mirror chain, Yandex Cloud and Disk, cooldown file) asks this server too.
        LocalProxyList.localSources("http://127.0.0.1:" + http.getAddress().getPort());

        // An absolute path keeps the property valid whatever the working directory of the app code
        // is.
        File settings = new File("target/apprun-settings.properties").getAbsoluteFile();
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(settings), StandardCharsets.UTF_8)) {
            out.write("proxy_urls=" + String.join(" ", links) + "\n");
            // The limit is well above the 12 links served.
            out.write("proxy_visible_limit=100\n");
        }
        System.setProperty("mtproto.remoteconfig", settings.getPath());
        System.setProperty("mtproto.vip_url", "http://127.0.0.1:" + http.getAddress().getPort() + "/vip");
        System.setProperty("mtproto.notice_url", "http://127.0.0.1:" + http.getAddress().getPort() + "/notice");
        System.setProperty("mtproto.tips_url", "http://127.0.0.1:" + http.getAddress().getPort() + "/tips");
        System.out.println("settings file " + settings + " (proxy_urls: " + links.size() + " links to 127.0.0.1, " + open.size() + " listening)");

        // The tour flag is written to both preference files the app may read it from.
        if (!"tour".equals(System.getProperty("start"))) {
            Context app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("mtproto_prefs", 0).edit().putBoolean("tour_shown", true).commit();
            app.getSharedPreferences("app_prefs", 0).edit().putBoolean("tour_shown", true).commit();
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loading runs on IO threads and posts back to the main looper: idle it until rows
        // with a measured ping are bound (or 30 s pass).
        long deadline = System.currentTimeMillis() + 30000L;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (pingedRows(activity) >= open.size()) break;
            Thread.sleep(200L);
        }
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("---- screen texts ----");
        for (String text : texts) System.out.println(text);
        System.out.println("---- the list (" + activity.getMainAdapter().getCurrentItems().size() + " proxies, ping in ms, -1 = no answer) ----");
        for (app.proxy2.ProxyItem item : activity.getMainAdapter().getCurrentItems()) {
            System.out.println(item.getHost() + ":" + item.getPort() + "  ping " + item.getPing() + (item.isManual() ? "  (manual)" : ""));
        }
        // The bitmap takes the decor view's laid-out size; drawing real pixels depends on the
        // NATIVE graphics mode on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- wrote " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        // Closing the sockets makes each accept() throw and each listener loop see isClosed() and
        // end.
        http.stop(0);
        for (ServerSocket socket : open) socket.close();
    }

    /**
     * Counts rows with a ping of 0 or more; -1 marks a proxy that gave no answer, as the printed
     * legend says.
     */
    private static int pingedRows(MainActivity activity) {
        int count = 0;
        for (app.proxy2.ProxyItem item : activity.getMainAdapter().getCurrentItems()) {
            if (item.getPing() >= 0) count++;
        }
        return count;
    }

    /**
     * Each accepted connection is closed at once by try-with-resources, which is enough for a
     * connect-based ping. The thread is a daemon so it never keeps the JVM alive, and it swallows
     * the exception thrown when the server socket closes.
     */
    private static void acceptForever(ServerSocket server) {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    socket.setSoTimeout(100);
                } catch (Exception ignored) {
                }
            }
        }, "proxy-listener-" + server.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree, and only non-blank texts are added, trimmed.
     */
    private static void collectTexts(View view, List<String> out) {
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
