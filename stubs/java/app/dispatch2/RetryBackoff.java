// Stand-in for an unidentified library backoff setting held by RetryPolicy.
package app.dispatch2;

public class RetryBackoff {
}
