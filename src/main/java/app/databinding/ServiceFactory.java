package app.databinding;

import k.s.b.p;

/**
 * Two-argument function object shared through INSTANCE; it takes a receiver and an argument and
 * returns the result of a freshly made builder.
 */
public final class ServiceFactory extends k.s.c.j_2 implements p {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    /**
     * Casts to the expected types before the null checks, so an argument of the wrong type fails
     * with ClassCastException rather than with the named-parameter error.
     */
    @Override // k.s.b.p
    public Object q(Object receiverObject, Object argumentObject) {
        n.b.b.p.a receiver = (n.b.b.p.a) receiverObject;
        n.b.b.m.a argument = (n.b.b.m.a) argumentObject;
        // A null receiver or argument is reported by parameter name, and the call never returns in
        // that case.
        if (receiver == null) {
            k.s.c.i_2.f("$receiver");
            throw null;
        } else if (argument == null) {
            k.s.c.i_2.f("it");
            throw null;
        } else {
            // A new builder is made on every call, so results are never shared between calls.
            h.c.b.b.a.d_2.a builder = new h.c.b.b.a.d_2.a();
            return builder.a();
        }
    }

    public ServiceFactory() {
        // The 2 is the arity, matching the two parameters of q.
        super(2);
    }
}
