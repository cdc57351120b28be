package app.base2;

import android.content.ComponentCallbacks;

import h.c.b.c.u.z;

import k.s.c.p;

/**
 * Lazily resolves a dependency from the container reachable through the given callbacks.
 */
public final class ServiceLocator extends k.s.c.j_2 implements k.s.b.a {
  public final ComponentCallbacks callbacks; public final n.b.b.n.a qualifier; public final k.s.b.a parameters;

  public ServiceLocator(ComponentCallbacks callbacks, n.b.b.n.a qualifier, k.s.b.a parameters) {
    super(0);

    this.callbacks = callbacks;
    // Qualifier and parameters are always stored as null, whatever is passed in.
    this.qualifier = null;
    this.parameters = null;
  }

  @Override
  public final Object invoke() {
    return z.T(callbacks).a.c().a(p.a(h.c.b.b.a.d_2.class), qualifier, parameters);
  }
}
