/*
 * Factory whose q resolves a QuestionDao from the Koin Scope passed as receiver and wraps it in a
 * new QuestionRepository on every call.
 */
package app.databinding;

import app.data.QuestionDao;
import app.data.QuestionRepository;

import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class QuestionRepositoryFactory extends DefinitionFactory {
   public static final QuestionRepositoryFactory INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new QuestionRepository((QuestionDao)((Scope) receiver).get(Reflection.getOrCreateKotlinClass(QuestionDao.class), null, null));
   }

   static {
      INSTANCE = new QuestionRepositoryFactory();
   }

   public QuestionRepositoryFactory() {
      super(2);
   }
}
