package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import k.n_2;

/**
 * Queries return LiveData; count and insertAll take a continuation and are suspending.
 */
public interface QuestionDao {
   /**
    * Returns questions of the given type, at most limit rows.
    */
   LiveData<List<QuestionsTable>> getQuestionsByTypeLimited(String type, int limit);

   LiveData<List<QuestionsTable>> getQuestionsByCategory(String category);

   Object count(k.q.d_2<? super Integer> continuation);

   Object insertAll(List<QuestionsTable> questions, k.q.d_2<? super n_2> continuation);
}
