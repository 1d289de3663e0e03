// Stand-in for Room's internal AutoClosingRoomOpenHelper (AutoClosingSupportSQLiteDatabase.u: the execSQL lambda).
package androidx.room.support;

public class AutoClosingRoomOpenHelper {
    public static class AutoClosingSupportSQLiteDatabase {
        public static Object u(String sql, String unused, Object[] bindArgs, Object database) {
            throw new UnsupportedOperationException("Room is not part of this build");
        }
    }
}
