/*
 * A BaseDispatcher built with fresh DefaultOptions and the integer 0.
 */
package auth;

import handlers.BaseDispatcher;

import options.DefaultOptions;

public final class DefaultSettings extends BaseDispatcher {

  public DefaultSettings() {
    super(new DefaultOptions(), 0);
  }
}
