// Stand-in for androidx.sqlite FrameworkSQLiteOpenHelper.OpenHelper.
package app.database

/**
 * Fixed version 1 and callback ignored, unlike androidx.sqlite, which takes the version from the
 * callback and forwards to it.
 */
class OpenHelper(
    context: android.content.Context,
    name: String?,
    dbRef: refs.RefHolder,
    callback: Any?,
    allowDataLossOnRecovery: Boolean,
) : android.database.sqlite.SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: android.database.sqlite.SQLiteDatabase) {
    }

    override fun onUpgrade(db: android.database.sqlite.SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
