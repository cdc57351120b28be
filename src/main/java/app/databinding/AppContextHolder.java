package app.databinding;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A container definition block that holds the app's Context; it hands itself to the factories
 * (AppDatabaseProvider, PreferencesProvider) that need one. The container calls invoke with the
 * module, and s registers the definitions.
 */
public abstract class AppContextHolder extends Lambda implements Function1 {
   public Context context;

   public AppContextHolder(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver) {
      return s(receiver);
   }

   public abstract Object s(Object receiver);
}
