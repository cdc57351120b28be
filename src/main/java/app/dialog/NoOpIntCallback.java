/*
 * One-argument Kotlin function object that accepts an int callback value and does nothing with it,
 * shared through the INSTANCE singleton.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntCallback extends Lambda implements Function1 {
    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();

    public NoOpIntCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        return s(object);
    }

    /**
     * Unboxes the argument through Number and ignores it; a non-Number argument throws
     * ClassCastException and null throws NullPointerException.
     */
    public Object s(Object object) {
        ((Number) object).intValue();
        return Unit.INSTANCE;
    }
}
