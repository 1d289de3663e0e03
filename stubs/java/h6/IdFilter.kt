// Stand-in for an unidentified library id filter (visible and invisible id sets).
package h6

class IdFilter {
    var visibleIds: Set<CharSequence> = emptySet()
    var invisibleIds: Set<CharSequence>? = null
}
