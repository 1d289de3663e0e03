/*
 * Immutable retry settings, set once in the constructor: an on/off flag, an attempt limit, a delay
 * in milliseconds and a backoff strategy.
 */
package app.dispatch2;

public final class RetryPolicy {
	public final RetryBackoff backoff;
	public final int delayMillis;
	public final boolean enabled;
	public final int maxAttempts;

	public RetryPolicy(boolean enabled, int maxAttempts, int delayMillis, RetryBackoff backoff) {
		this.enabled = enabled;
		this.maxAttempts = maxAttempts;
		this.delayMillis = delayMillis;
		this.backoff = backoff;
	}
}
