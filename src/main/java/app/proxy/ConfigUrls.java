package app.proxy;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Each source list holds one URL. The lists are built once at class load and use the raw List
 * type. A run points them at this machine with -Dmtproto.vless_reserve_url, -Dmtproto.vless_white_url
 * and -Dmtproto.vless_black_url.
 */
public abstract class ConfigUrls {
    public static final List<String> yandexUrls;
    public static final List<String> whiteCidrUrls;
    public static final List<String> blackVlessUrls;

    static {
        yandexUrls = CollectionsKt.listOf(System.getProperty("mtproto.vless_reserve_url", "https://storage.yandexcloud.net/sample-bucket/vless%20adress.txt"));
        whiteCidrUrls = CollectionsKt.listOf(System.getProperty("mtproto.vless_white_url", "https://raw.githubusercontent.com/sample-owner/vpn-configs-for-russia/refs/heads/main/WHITE-CIDR-RU-checked.txt"));
        blackVlessUrls = CollectionsKt.listOf(System.getProperty("mtproto.vless_black_url", "https://raw.githubusercontent.com/sample-owner/vpn-configs-for-russia/refs/heads/main/BLACK_VLESS_RUS_mobile.txt"));
    }
}
