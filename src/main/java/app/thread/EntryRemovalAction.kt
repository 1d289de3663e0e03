/*
 * Drops entries in a scope's tracked map that were not refreshed this generation, and unlinks each
 * dropped entry from the observer's observations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.thread

import androidx.collection.MutableObjectIntMap
import androidx.collection.ScatterSet

class EntryRemovalAction(
    val section: RecomposeScope,
    val generation: Int,
    val set: MutableObjectIntMap<Any?>
) : (ScopeObserver) -> Unit {
    override fun invoke(observer: ScopeObserver) {
        // If the scope has moved to another generation or another map, nothing is touched.
        if (section.currentGeneration != generation || section.trackedEntries != set) return
        if (observer !is ObservingListener) return

        // Remove entries that haven't been refreshed in this generation.
        // Slots are scanned in groups of eight; a metadata byte below 0x80 marks a filled slot.
        val metadata = set.metadata
        // With 3 metadata words, lastGroup is 1, so groups 0 and 1 are scanned.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // This is false only when every byte in the word is an empty or deleted marker, so
                // groups with no filled slot are skipped whole.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 while group < lastGroup and 7 at lastGroup, where the break below
                    // ends the scan.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((word and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val item = set.keys[index]
                            // For example, a stored 4 against a current generation of 5 is stale.
                            val stale = set.values[index] != generation
                            if (stale) {
                                observer.observations.remove(item, section)
                                if (item is DerivedState) {
                                    // Dependencies are released only once no observation of the
                                    // derived state remains after this scope's removal.
                                    if (!(observer.observations.value as ScatterSet<Any?>).contains(item)) {
                                        observer.dependencies.release(item)
                                    }
                                    section.trackedItems?.remove(item)
                                }
                            }
                            if (stale) {
                                // Removal comes after the cleanup, which still reads keys[index].
                                set.removeValueAt(index)
                            }
                        }
                        // Moves the next slot's byte into the low bits.
                        word = word shr 8
                    }
                    if (slotCount != 8) break
                }
                if (group == lastGroup) break
                group++
            }
        }
    }
}
