// Stand-in for gRPC's SynchronizationContext.ManagedRunnable (obfuscated name ue.i1_2): the cancelled flag.
package ue;

public class i1_2 {
    public volatile boolean c;
}
