package app.databinding;

import app.data.QuestionDao;
import app.data.QuestionDaoImpl;

import com.renviza.scrum.data.AppDatabase;
import com.renviza.scrum.data.AppDatabase_Impl;

import k.s.b.p;

/**
 * Two-argument factory that returns the QuestionDao held by the shared AppDatabase, creating it at
 * most once.
 */
public final class QuestionDaoProvider extends k.s.c.j_2 implements p {
   public static final QuestionDaoProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      AppDatabase_Impl database = (AppDatabase_Impl) ((n.b.b.p.a) receiver).a(k.s.c.p.a(AppDatabase.class), null, null);
      QuestionDao dao;
      // lazily created once per database
      if (database.questionDao != null) {
         dao = database.questionDao;
      } else {
         // Double-checked: the second null test inside the lock keeps two threads from each
         // creating a DAO.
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
