package app.databinding;

import app.data.QuestionRepository;
import app.home.HomeViewModel;

import k.s.b.p;

/**
 * Two-argument factory that builds a new HomeViewModel over the QuestionRepository resolved from
 * the receiver.
 */
public final class QuizViewModelProvider extends k.s.c.j_2 implements p {
   public static final QuizViewModelProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new HomeViewModel((QuestionRepository)((n.b.b.p.a) receiver).a(k.s.c.p.a(QuestionRepository.class), null, null));
   }

   static {
      INSTANCE = new QuizViewModelProvider();
   }

   public QuizViewModelProvider() {
      super(2);
   }
}
