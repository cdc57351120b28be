package app.databinding;

import app.data.QuestionDao;
import app.data.QuestionRepository;

import k.s.b.p;

/**
 * Two-argument factory that resolves the QuestionDao from the receiver and wraps it in a new
 * QuestionRepository on every call.
 */
public final class QuestionRepositoryFactory extends k.s.c.j_2 implements p {
   public static final QuestionRepositoryFactory INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new QuestionRepository((QuestionDao)((n.b.b.p.a) receiver).a(k.s.c.p.a(QuestionDao.class), null, null));
   }

   static {
      INSTANCE = new QuestionRepositoryFactory();
   }

   public QuestionRepositoryFactory() {
      super(2);
   }
}
