package app.dispatch;

import yads.do0;

/**
 * do0 implementation whose close delegates to the static do0.a().
 */
public final class NoopCloser implements do0 {
  public NoopCloser() {
  }

  @Override
  public final void close() {
    do0.a();
  }
}
