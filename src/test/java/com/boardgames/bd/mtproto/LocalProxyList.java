package com.boardgames.bd.mtproto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The main-screen tests' list: 10 listening local ports as tg://proxy links in a Remote Config settings file. */
public final class LocalProxyList {
    private LocalProxyList() {
    }

    /**
     * Opens the ports (added to {@code ports} for closing), writes proxy_urls plus {@code extra} and names the file
     * with -Dmtproto.remoteconfig; the VIP check, notice, tips and list sources point at a closed local port. The app trusts a
     * Remote Config list only from 10 links on; a shorter one sends it to the mirrors.
     */
    public static void serve(List<ServerSocket> ports, String extra) throws IOException {
        StringBuilder links = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            ports.add(socket);
            links.append("tg://proxy?server=127.0.0.1&port=").append(socket.getLocalPort()).append("&secret=ee0011223344556677889900aabbccdd ");
        }
        File settings = File.createTempFile("remoteconfig", ".properties");
        settings.deleteOnExit();
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(settings), StandardCharsets.UTF_8)) {
            out.write("proxy_urls=" + links + "\n" + extra);
        }
        System.setProperty("mtproto.remoteconfig", settings.getPath());
        localSources("http://127.0.0.1:9");
    }

    /** Points the VIP check, notice, tips and every list source (mirror chain, Yandex Cloud and Disk, VLESS default lists, cooldown file) at {@code base}/<setting>. */
    public static void localSources(String base) {
        for (String key : new String[] {"vip_url", "notice_url", "tips_url", "mirror_url", "remote_source_url", "source_url", "fallback_source_url",
                "yandex_cloud_url", "yandex_disk_url", "cooldown_url", "vless_black_url", "vless_white_url", "vless_reserve_url"}) {
            System.setProperty("mtproto." + key, base + "/" + key);
        }
    }
}
