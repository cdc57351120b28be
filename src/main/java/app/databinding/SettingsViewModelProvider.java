package app.databinding;

import app.data.QuestionRepository;
import app.quiz.QuizViewModel;

import k.s.b.p;

/**
 * Two-argument factory that builds a new QuizViewModel over the QuestionRepository resolved from
 * the receiver.
 */
public final class SettingsViewModelProvider extends k.s.c.j_2 implements p {
   public static final SettingsViewModelProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new QuizViewModel((QuestionRepository)((n.b.b.p.a) receiver).a(k.s.c.p.a(QuestionRepository.class), null, null));
   }

   static {
      INSTANCE = new SettingsViewModelProvider();
   }

   public SettingsViewModelProvider() {
      super(2);
   }
}
