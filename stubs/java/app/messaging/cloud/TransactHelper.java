// Stand-in for the Play services binder parcel helper's init flag (internal).
package app.messaging.cloud;

public final class TransactHelper {
    public static final int initFlag = 0;
}
