// Stand-in for androidx.sqlite SQLiteConnection.
package sqlite

interface SqlConnection {
    fun prepare(sql: String): SqlStatement
}
