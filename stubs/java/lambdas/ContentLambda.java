// Stand-in for a Compose-compiled lambda body (ComposableSingletons).
package lambdas;

public final class ContentLambda {
    public ContentLambda(int kind) {
    }
}
