package app.proxy2

private val proxyLinkRegex = Regex("""(?:tg://(?:proxy|webproxy)|(?:https?://)?t\.me/proxy)\?[^\s"'<>\\\]\[,;]+""", RegexOption.IGNORE_CASE)

/** Finds MTProto links in free text, a JSON array or a list of lines, in order of appearance, duplicates kept. */
fun extractProxyLinks(text: String): List<String> {
    val unescaped = text.replace("\\/", "/").replace("\\u0026", "&").replace("&amp;", "&")
    return proxyLinkRegex.findAll(unescaped).map { it.value }.toList()
}

object ProxyParser {
    @JvmStatic
    fun parseProxies(text: String): List<String> = extractProxyLinks(text)

    /** The first [n] items, those with an answer (ping >= 0) ahead of the rest, each group in its given order. */
    @JvmStatic
    fun prioritizeTake(n: Int, items: List<ProxyItem>): List<ProxyItem> =
        items.sortedBy { if (it.ping >= 0) 0 else 1 }.take(n)
}
