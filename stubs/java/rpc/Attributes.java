// Stand-in for gRPC's io.grpc.Attributes as its Builder reads it: the identity map of entries.
package rpc;

import java.util.IdentityHashMap;

public final class Attributes {
    public final IdentityHashMap data;

    public Attributes(IdentityHashMap data) {
        this.data = data;
    }
}
