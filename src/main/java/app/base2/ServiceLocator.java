/*
 * A no-argument function that resolves an AdRequest from the Koin container reached through the
 * given component callbacks. Each invoke performs a new lookup using the stored qualifier and
 * parameters. Whether callers get a shared or a new AdRequest depends on how that class is
 * registered in Koin.
 */
package app.base2;

import android.content.ComponentCallbacks;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ServiceLocator extends Lambda implements Function0 {
  public final ComponentCallbacks callbacks; public final Qualifier qualifier; public final Function0 parameters;

  public ServiceLocator(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
    super(0);

    this.callbacks = callbacks;
    // Qualifier and parameters are handed on to the container as passed in.
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  @Override
  public final Object invoke() {
    // Looks up the Kotlin class for AdRequest and asks the container for it, passing the qualifier
    // and the parameter supplier.
    return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AdRequest.class), qualifier, parameters);
  }
}
