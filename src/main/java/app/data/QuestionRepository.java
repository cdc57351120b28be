/*
 * Chooses which question query to run for a type. A count of 10 asks for up to 10 rows of that
 * type in random order, while a count of zero or below returns every row of the type.
 */
package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionRepository {
    public final QuestionDao questionsDao;

    public final LiveData<List<QuestionsTable>> getQuestions(String type, int count) {
        // A null type throws here, before any query is built.
        if (type == null) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            throw null;
        }

        return count > 0
                ? this.questionsDao.getQuestionsByTypeLimited(type, count)
                : this.questionsDao.getQuestionsByCategory(type);
    }

    public QuestionRepository(QuestionDao questionsDao) {
        if (questionsDao == null) {
            Intrinsics.checkParameterIsNotNull(questionsDao, "questionsDao");
            throw null;
        }

        this.questionsDao = questionsDao;
    }
}
