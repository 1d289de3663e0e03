// Stand-in for an unidentified library job (dispatch(int)).
package worker;

public interface Job {
    void dispatch(int attempt);
}
