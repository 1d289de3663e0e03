// Stand-in for Play services tasks' await listener interface (success, failure and cancel in one).
package listeners;

public interface Listener {
    void release();

    void onSuccess(Object result);

    void onFailure(Exception error);
}
