// Stand-in for an unidentified library's foreground flag holder (started on ON_START, cleared on ON_STOP).
package app.state;

public class StartStateHolder {
    public boolean started;
}
