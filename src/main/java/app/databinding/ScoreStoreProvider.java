/*
 * Factory whose q ignores both arguments and builds a new ScrumViewModel on every call.
 */
package app.databinding;

import app.base2.ScrumViewModel;


public final class ScoreStoreProvider extends DefinitionFactory {
   public static final ScoreStoreProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new ScrumViewModel();
   }

   static {
      INSTANCE = new ScoreStoreProvider();
   }

   public ScoreStoreProvider() {
      super(2);
   }
}
