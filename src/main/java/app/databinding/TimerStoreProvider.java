/*
 * Factory whose q ignores both arguments and builds a new QuizItemModel on every call.
 */
package app.databinding;

import app.scrum.core.ui.quizstart.QuizItemModel;


public final class TimerStoreProvider extends DefinitionFactory {
   public static final TimerStoreProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new QuizItemModel();
   }

   static {
      INSTANCE = new TimerStoreProvider();
   }

   public TimerStoreProvider() {
      super(2);
   }
}
