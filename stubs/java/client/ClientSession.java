// Stand-in for a Play services connection session (internal).
package client;

public class ClientSession {
    public ResultListener listener;
}
