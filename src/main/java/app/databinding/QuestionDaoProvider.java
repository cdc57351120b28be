/*
 * Definition factory that resolves AppDatabase from the Koin Scope passed as receiver and casts it
 * to AppDatabase_Impl. It returns that database's questionDao, creating a QuestionDaoImpl on first
 * use.
 */
package app.databinding;

import app.data.QuestionDao;
import app.data.QuestionDaoImpl;

import com.renviza.scrum.data.AppDatabase;
import com.renviza.scrum.data.AppDatabase_Impl;

import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class QuestionDaoProvider extends DefinitionFactory {
   public static final QuestionDaoProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      // The cast fails if the scope's AppDatabase is not an AppDatabase_Impl.
      AppDatabase_Impl database = (AppDatabase_Impl) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
      QuestionDao dao;
      // lazily created once per database
      if (database.questionDao != null) {
         dao = database.questionDao;
      } else {
         // The null check is repeated under the database's lock, so two callers that both saw null
         // above do not each create a QuestionDaoImpl.
         synchronized (database) {
            if (database.questionDao == null) {
               database.questionDao = new QuestionDaoImpl(database);
            }
            dao = database.questionDao;
         }
      }
      return dao;
   }

   static {
      INSTANCE = new QuestionDaoProvider();
   }

   public QuestionDaoProvider() {
      super(2);
   }
}
