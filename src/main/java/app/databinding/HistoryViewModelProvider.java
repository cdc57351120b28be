package app.databinding;

import app.data.QuestionRepository;
import app.home2.QuestionListViewModel;

import k.s.b.p;

/**
 * Two-argument factory that builds a new QuestionListViewModel over the QuestionRepository
 * resolved from the receiver.
 */
public final class HistoryViewModelProvider extends k.s.c.j_2 implements p {
   public static final HistoryViewModelProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new QuestionListViewModel((QuestionRepository)((n.b.b.p.a) receiver).a(k.s.c.p.a(QuestionRepository.class), null, null));
   }

   static {
      INSTANCE = new HistoryViewModelProvider();
   }

   public HistoryViewModelProvider() {
      super(2);
   }
}
