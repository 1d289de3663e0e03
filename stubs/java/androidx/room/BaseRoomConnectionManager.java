// Stand-in for Room's internal BaseRoomConnectionManager (DriverWrapper.a: the open-connection lambda).
package androidx.room;

public class BaseRoomConnectionManager {
    public static class DriverWrapper {
        public static Object a(BaseRoomConnectionManager manager, DriverWrapper driver, String fileName) {
            throw new UnsupportedOperationException("Room is not part of this build");
        }
    }
}
