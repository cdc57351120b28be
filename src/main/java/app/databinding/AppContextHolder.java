package app.databinding;

import android.content.Context;

/**
 * A container definition block that holds the app's Context; it hands itself to the factories
 * (AppDatabaseProvider, PreferencesProvider) that need one.
 */
public abstract class AppContextHolder extends DefinitionBlock {
   /**
    * This is null until assigned after construction, and it must be set before a factory reads it.
    */
   public Context context;

   public AppContextHolder(int arity) {
      super(arity);
   }
}
