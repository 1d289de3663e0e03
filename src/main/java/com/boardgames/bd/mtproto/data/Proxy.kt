package com.boardgames.bd.mtproto.data

import java.net.URLDecoder

/** An MTProto proxy link; [host] is the server as written in the link (an address or a host name). */
data class Proxy(val rawUrl: String, val host: String, val port: Int, val secret: String) {
    companion object {
        private val prefixes = listOf("tg://proxy?", "tg://webproxy?", "https://t.me/proxy?", "http://t.me/proxy?", "t.me/proxy?")

        /** Parses tg://proxy, tg://webproxy and t.me/proxy links; null for anything else or a link without server, port or secret. */
        @JvmStatic
        fun fromUrl(url: String): Proxy? {
            val raw = url.trim()
            val prefix = prefixes.firstOrNull { raw.startsWith(it, ignoreCase = true) } ?: return null
            val params = raw.substring(prefix.length).split('&').mapNotNull { part ->
                val eq = part.indexOf('=')
                if (eq <= 0) null
                else part.substring(0, eq).lowercase() to runCatching { URLDecoder.decode(part.substring(eq + 1), "UTF-8") }.getOrNull()
            }.toMap()
            val server = params["server"]?.trim().orEmpty()
            val port = params["port"]?.trim()?.toIntOrNull() ?: return null
            val secret = params["secret"]?.trim().orEmpty()
            if (server.isEmpty() || server.any { it.isWhitespace() } || port !in 1..65535 || secret.isEmpty()) return null
            return Proxy(raw, server, port, secret)
        }
    }
}
