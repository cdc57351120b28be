/*
 * Factory whose q returns the owner context's SharedPreferences file "scrumhelp", opened in
 * private mode (0); both arguments are unused.
 */
package app.databinding;

import android.content.SharedPreferences;


public final class PreferencesProvider extends DefinitionFactory {
   public final AppContextHolder owner;

   public PreferencesProvider(AppContextHolder owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public Object q(Object receiver, Object it) {
      SharedPreferences preferences = this.owner.context.getSharedPreferences("scrumhelp", 0);
      return preferences;
   }
}
