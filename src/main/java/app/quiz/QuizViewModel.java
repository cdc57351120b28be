/*
 * Holds the quiz screen's state: questions loaded per typeLive, answer states, a finished flag, a
 * legend toggle and text fields bound to the layout. Questions come from the repository through
 * switchMap, which reads numberOfQns at the moment typeLive changes, so numberOfQns must be set
 * before a type is posted. getQuizFinished and getInProgress derive views of finished in which
 * numberOfQns -1 counts as neither finished nor in progress. Clicks arrive through onIdClicked,
 * which either toggles the legend or forwards a selection id through setSelectedId.
 */
package app.quiz;

import androidx.lifecycle.LiveData;

import com.renviza.scrum.R;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.QuestionRepository;
import app.data.QuestionsTable;
import app.base2.ScrumViewModel;
import app.model.QuizState;
import app.model.QuizStats;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuizViewModel extends ScrumViewModel {

    /**
     * The question query reads this when typeLive emits. The finished mappers read it each time
     * finished changes, and a value of -1 forces both derived flags to false.
     */
    public int numberOfQns;

    public final LiveData<List<QuestionsTable>> questions;

    public final MutableLiveData<String> typeLive = new MutableLiveData<>();

    public final ObservableBoolean legend = new ObservableBoolean(false);

    /**
     * Each QuizState reports through checkSelection, and toggleLegend counts a result of 1 as
     * attended.
     */
    public final MutableLiveData<List<QuizState>> answers = new MutableLiveData<>();

    /**
     * Starts as FALSE, so the mappers below never unbox a null on the first emission. Setting null
     * later would throw in getInProgress.
     */
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>(Boolean.FALSE);

    public final ObservableField<QuizStats> quizState = new ObservableField<>(new QuizStats());

    public final ObservableField<String> timeText = new ObservableField<>("");

    public final ObservableField<String> attendedText = new ObservableField<>("0");

    public QuizViewModel(QuestionRepository questionRepository) {
        if (questionRepository == null) {
            Intrinsics.checkNotNullParameter(questionRepository, "repository");
            throw null;
        }
        Function<String, LiveData<List<QuestionsTable>>> typeToQuestions = new Function<String, LiveData<List<QuestionsTable>>>() {
            @Override
            public LiveData<List<QuestionsTable>> apply(String str) {
                Intrinsics.checkNotNullExpressionValue(str, "type");
                // numberOfQns is read only when a new type arrives. Changing numberOfQns alone
                // does not reload the questions.
                return questionRepository.getQuestions(str, QuizViewModel.this.numberOfQns);
            }
        };
        MutableLiveData<String> typeSource = this.typeLive;
        MediatorLiveData<List<QuestionsTable>> questionsLive = new MediatorLiveData<>();
        questionsLive.addSource(Transformations.switchMap(typeSource, typeToQuestions::apply), questionsLive::setValue);
        Intrinsics.checkNotNullExpressionValue(questionsLive, "Transformations.switchMa\u2026(type, numberOfQns)\n    }");
        this.questions = questionsLive;
    }

    /**
     * Each call builds a new LiveData chain. Example: with numberOfQns -1 it always emits false;
     * otherwise it passes the finished value through.
     */
    public final LiveData<Boolean> getQuizFinished() {
        MutableLiveData<Boolean> finished = this.finished;
        Function<Boolean, Boolean> finishedMapper = new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean bool) {
                return QuizViewModel.this.numberOfQns == -1 ? Boolean.FALSE : bool;
            }
        };
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.addSource(Transformations.map(finished, finishedMapper::apply), result::setValue);
        Intrinsics.checkNotNullExpressionValue(result, "Transformations.map(isFi\u2026false else finished\n    }");
        return result;
    }

    public final MutableLiveData<Boolean> getFinished() {
        return this.finished;
    }

    public final LiveData<Boolean> getInProgress() {
        MutableLiveData<Boolean> finished = this.finished;
        Function<Boolean, Boolean> inProgressMapper = new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean bool) {
                boolean z = false;
                // Example: with numberOfQns 10, finished false gives true and finished true gives
                // false. With numberOfQns -1 the result is false either way.
                if (QuizViewModel.this.numberOfQns != -1 && !bool.booleanValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
        };
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.addSource(Transformations.map(finished, inProgressMapper::apply), result::setValue);
        Intrinsics.checkNotNullExpressionValue(result, "Transformations.map(isFi\u2026alse else !finished\n    }");
        return result;
    }

    /**
     * Flips legend, because z is always the negation of shown. Only when the legend becomes shown
     * does it recount attended answers.
     */
    public final void toggleLegend() {
        ObservableBoolean legend = this.legend;
        boolean shown = legend.get();
        boolean z = !shown;
        if (z != shown) {
            legend.set(z);
        }
        if (this.legend.get()) {
            List<QuizState> answerList = this.answers.getValue();
            int attended = 0;
            if (answerList != null) {
                int count = 0;
                // Example: answers whose checkSelection results are 1, 0 and 1 produce "Attended
                // <b>2</b> questions". A null answer list gives 0.
                for (QuizState answer : answerList) {
                    if (answer.checkSelection() == 1) {
                        count++;
                    }
                }
                attended = count;
            }
            this.attendedText.set("Attended <b>" + attended + "</b> questions");
        }
    }

    @Override
    public void onIdClicked(int id) {
        if (id != R.id.iBtnCloseLegend) {
            int selectedId = 1003;
            if (id != R.id.tvCheckAnswer) {
                if (id == R.id.tvFinishQuiz) {
                    selectedId = 1002;
                } else {
                    return;
                }
            }
            setSelectedId(selectedId);
            return;
        }
        toggleLegend();
    }
}
