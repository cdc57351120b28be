/*
 * Factory whose q resolves a QuestionRepository from the Koin Scope passed as receiver and returns
 * a new QuizViewModel built on it for each call.
 */
package app.databinding;

import app.data.QuestionRepository;
import app.quiz.QuizViewModel;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class SettingsViewModelProvider extends DefinitionFactory {
   public static final SettingsViewModelProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new QuizViewModel((QuestionRepository)((Scope) receiver).get(Reflection.getOrCreateKotlinClass(QuestionRepository.class), null, null));
   }

   static {
      INSTANCE = new SettingsViewModelProvider();
   }

   public SettingsViewModelProvider() {
      super(2);
   }
}
