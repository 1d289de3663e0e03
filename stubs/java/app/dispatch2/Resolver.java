// Stand-in for grpc-core DnsNameResolver.
package app.dispatch2;

public interface Resolver {
    void resolve();
}
