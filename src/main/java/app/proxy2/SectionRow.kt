/*
 * List header row carrying a section key, its alive count, collapse flag and load timestamp.
 */
package app.proxy2

data class SectionRow(
    val key: SectionKey,
    val aliveCount: Int,
    val collapsed: Boolean,
    val loadTimestamp: Long
) : ListItem() {
    override fun toString(): String =
        "Section(key=$key, aliveCount=$aliveCount, collapsed=$collapsed, loadTimestamp=$loadTimestamp)"
}
