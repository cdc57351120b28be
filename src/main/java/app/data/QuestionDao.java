/*
 * Declares the question data calls. Two return LiveData lists, filtered by type with a row limit
 * or by category; count and insertAll take a Continuation to return their result.
 */
package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QuestionDao {
   LiveData<List<QuestionsTable>> getQuestionsByTypeLimited(String type, int limit);

   LiveData<List<QuestionsTable>> getQuestionsByCategory(String category);

   Object count(Continuation<? super Integer> continuation);

   Object insertAll(List<QuestionsTable> questions, Continuation<? super Unit> continuation);
}
