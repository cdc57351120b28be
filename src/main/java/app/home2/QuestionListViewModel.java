/*
 * Loads the question list for whichever quiz type is posted to typeLive. switchMap calls the
 * repository with that type and a count of -1, and it drops the previous type's query whenever a
 * new type arrives. A MediatorLiveData relays the current query's values to questions. Nothing is
 * queried until typeLive holds a value and questions has an active observer.
 */
package app.home2;

import androidx.lifecycle.LiveData;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.QuestionRepository;
import app.data.QuestionsTable;
import app.base2.ScrumViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionListViewModel extends ScrumViewModel {

    public final QuestionRepository repository;

    public final MutableLiveData<String> typeLive = new MutableLiveData<>();

    public final LiveData<List<QuestionsTable>> questions;

    public QuestionListViewModel(QuestionRepository questionRepository) {
        if (questionRepository == null) {
            Intrinsics.checkNotNullParameter(questionRepository, "repository");
            throw null;
        }
        this.repository = questionRepository;
        Function<String, LiveData<List<QuestionsTable>>> typeToQuestions = new Function<String, LiveData<List<QuestionsTable>>>() {
            @Override
            public LiveData<List<QuestionsTable>> apply(String str) {
                QuestionRepository questionRepository = QuestionListViewModel.this.repository;
                Intrinsics.checkNotNullExpressionValue(str, "type");
                // Passes -1 as the count. This is the same value that QuizViewModel's
                // getQuizFinished and getInProgress single out.
                return questionRepository.getQuestions(str, -1);
            }
        };
        MediatorLiveData<List<QuestionsTable>> questionsLive = new MediatorLiveData<>();
        // Each new type replaces the previous repository LiveData as the switchMap source. Stale
        // results from an earlier type therefore stop reaching questions.
        questionsLive.addSource(Transformations.switchMap(this.typeLive, typeToQuestions::apply), questionsLive::setValue);
        Intrinsics.checkNotNullExpressionValue(questionsLive, "Transformations.switchMa\u2026.getQuestions(type)\n    }");
        this.questions = questionsLive;
    }
}
