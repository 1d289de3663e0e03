// Stand-in for the DataStore Preferences edit lambda (shrunk name): edits a mutable copy, returns it frozen.
package c3

import androidx.datastore.preferences.core.Preferences

class c_2(private val transform: Any?, private val completion: Any?, private val kind: Int) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val edited = preferences.toMutablePreferences()
        @Suppress("UNCHECKED_CAST")
        (transform as suspend (Any?) -> Any?).invoke(edited)
        return edited.toPreferences()
    }
}
