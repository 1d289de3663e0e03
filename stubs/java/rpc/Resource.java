// Stand-in for a grpc-core pooled resource (release()).
package rpc;

public interface Resource {
    void release();
}
