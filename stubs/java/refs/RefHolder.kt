// Stand-in for androidx.sqlite FrameworkSQLiteOpenHelper.DBRefHolder.
package refs

class RefHolder(kind: Int)
