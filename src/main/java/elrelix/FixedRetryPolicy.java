/*
 * Retry and backoff settings built around one mutable maxAttempts value, with a minimum delay of
 * zero and a resolveFlag that always reports 0.
 */
package elrelix;

import android.content.Context;

public final class FixedRetryPolicy implements RetryConfig, BackoffStrategy {
  public int maxAttempts;

  public FixedRetryPolicy(int maxAttempts) {
    this.maxAttempts = maxAttempts;
  }

  public FixedRetryPolicy() {
    this(0);
  }

  @Override
  public int getMaxAttempts() {
    return this.maxAttempts;
  }

  @Override
  public int getMinDelay() {
    return 0;
  }

  @Override
  public int resolveFlag(Context context, String key, boolean defaultValue) {
    return 0;
  }

  @Override
  public int resolveCount(Context context, String key) {
    return this.maxAttempts;
  }

  @Override
  public FloatSeries selectLast(long elapsedMs, FloatSeries tier1, FloatSeries tier2, FloatSeries tier3) {
    return tier3;
  }

  @Override
  public FloatSeries invalidate(long elapsedMs, FloatSeries tier1, FloatSeries tier2, FloatSeries tier3) {
    // The cutoff is maxAttempts times 1,000,000 in long arithmetic: with 3, an elapsed 2,999,999
    // gives tier1 and 3,000,000 gives tier2.
    return elapsedMs < ((long) this.maxAttempts) * 1000000 ? tier1 : tier2;
  }
}
