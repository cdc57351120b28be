package app.dialog;

import k.n_2;
import k.s.b.l_2;
import k.s.c.j_2;

/**
 * Singleton taking one int argument and ignoring it; the arity 1 passed to super matches that.
 */
public final class NoOpIntCallback extends j_2 implements l_2 {
    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();

    public NoOpIntCallback() {
        super(1);
    }

    @Override
    public Object s(Object object) {
        ((Number) object).intValue();
        return n_2.a;
    }
}
