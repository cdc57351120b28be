/*
 * Builds a new AdRequest with no options set each time q is called with a non-null Scope and
 * DefinitionParameters, and exposes one shared instance as INSTANCE.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdRequest;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ServiceFactory extends DefinitionFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override // k.s.b.p
    public Object q(Object receiverObject, Object argumentObject) {
        Scope receiver = (Scope) receiverObject;
        DefinitionParameters argument = (DefinitionParameters) argumentObject;
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        } else if (argument == null) {
            Intrinsics.checkNotNullParameter(argument, "it");
            throw null;
        } else {
            return new AdRequest.Builder().build();
        }
    }

    public ServiceFactory() {
        super(2);
    }
}
