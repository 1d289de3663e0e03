// Stand-in for androidx.sqlite SQLiteStatement.
package sqlite

interface SqlStatement : AutoCloseable {
    fun step(): Boolean
}
