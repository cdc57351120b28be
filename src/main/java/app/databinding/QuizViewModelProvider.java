/*
 * Factory whose q resolves a QuestionRepository from the Koin Scope passed as receiver and returns
 * a new HomeViewModel built on it for each call.
 */
package app.databinding;

import app.data.QuestionRepository;
import app.home.HomeViewModel;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class QuizViewModelProvider extends DefinitionFactory {
   public static final QuizViewModelProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new HomeViewModel((QuestionRepository)((Scope) receiver).get(Reflection.getOrCreateKotlinClass(QuestionRepository.class), null, null));
   }

   static {
      INSTANCE = new QuizViewModelProvider();
   }

   public QuizViewModelProvider() {
      super(2);
   }
}
