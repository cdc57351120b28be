package app.databinding;

import app.scrum.core.ui.quizitem.QuizItemModel;

import k.s.b.p;

/**
 * Two-argument factory that returns a new QuizItemModel on every call, with no dependencies.
 */
public final class TimerStoreProvider extends k.s.c.j_2 implements p {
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
