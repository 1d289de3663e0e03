// Stand-in for androidx.sqlite SupportSQLiteDatabase as Room's auto-closing wrapper passes it.
package util;

public class Database {
}
