/*
 * Adapts one tw1 to the wz2, yw1 and vz2 interfaces. Each method casts its event to t14 where
 * needed and hands it, with any sink or listener, straight to the tw1.
 */
package app.dispatch;

import yads.t14;
import yads.tw1;
import yads.u42;
import yads.vz2;
import yads.wz2;
import yads.xw1;
import yads.yw1;

/**
 * Forwards events and listeners to the wrapped tw1.
 */
public final class EventForwarder implements wz2, yw1, vz2 {
  public final tw1 bus;

  public EventForwarder(tw1 bus) {
    this.bus = bus;
  }

  @Override
  public void a(Object event, u42 sink) {
    bus.a((t14) event, sink);
  }

  public void b(xw1 listener) {
    bus.b(listener);
  }

  @Override
  public void invoke(Object event) {
    bus.b((t14) event);
  }
}
