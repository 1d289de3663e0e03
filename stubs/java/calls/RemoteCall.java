// Stand-in for Play services RemoteCall (TaskApiCall body).
package calls;

public interface RemoteCall {
    void accept(Object client, Object completion) throws android.os.RemoteException;
}
