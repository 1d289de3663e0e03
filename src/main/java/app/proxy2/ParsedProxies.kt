package app.proxy2

/** Items parsed from a raw list; [candidateCount] counts every link found, duplicates and rejects included. */
data class ParsedProxies(val candidateCount: Int, val items: List<ProxyItem>)
