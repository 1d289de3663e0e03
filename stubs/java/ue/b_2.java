// Stand-in for gRPC's io.grpc.Attributes as its Builder reads it (obfuscated name ue.b_2): the identity map of entries.
package ue;

import java.util.IdentityHashMap;

public final class b_2 {
    public final IdentityHashMap a;

    public b_2(IdentityHashMap a) {
        this.a = a;
    }
}
