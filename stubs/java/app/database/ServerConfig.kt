// Stand-in for androidx.sqlite FrameworkSQLiteOpenHelper (the settings its lazy delegate reads).
package app.database

class ServerConfig(
    val context: android.content.Context,
    val name: String?,
    val callback: Any?,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
) {
    var walEnabled = false
}
