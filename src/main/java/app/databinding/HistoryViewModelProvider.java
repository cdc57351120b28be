/*
 * Definition factory whose q resolves a QuestionRepository from the Koin Scope passed as receiver
 * and returns a new QuestionListViewModel on every call; the second argument is unused.
 */
package app.databinding;

import app.data.QuestionRepository;
import app.home2.QuestionListViewModel;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class HistoryViewModelProvider extends DefinitionFactory {
   public static final HistoryViewModelProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new QuestionListViewModel((QuestionRepository)((Scope) receiver).get(Reflection.getOrCreateKotlinClass(QuestionRepository.class), null, null));
   }

   static {
      INSTANCE = new HistoryViewModelProvider();
   }

   public HistoryViewModelProvider() {
      super(2);
   }
}
