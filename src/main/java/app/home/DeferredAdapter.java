package app.home;

import g.u.z.c;

/**
 * The initializer argument is accepted but never stored or used.
 */
public final class DeferredAdapter implements c.b {

  public DeferredAdapter(k.s.b.a initializer) {
  }

}
