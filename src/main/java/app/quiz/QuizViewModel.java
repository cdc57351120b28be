package app.quiz;

import androidx.lifecycle.LiveData;

import com.renviza.scrum.R;

import g.c.a.c.Function;
import g.l.ObservableBoolean;
import g.l.ObservableField;
import g.q.MediatorLiveData;
import g.q.MutableLiveData;
import g.q.x;
import g.q.y;

import app.data.QuestionRepository;
import app.data.QuestionsTable;
import app.base2.ScrumViewModel;
import app.model.QuizState;
import app.model.QuizStats;

import java.util.List;

import k.s.c.Intrinsics;

/**
 * State for the quiz screen: questions for the current type and count, answers, finish flag,
 * legend and timer text.
 */
public final class QuizViewModel extends ScrumViewModel {

    /**
     * Must be set before typeLive gets a value, since the query reads it when the type arrives; -1
     * means no timed quiz, which keeps quizFinished and inProgress false.
     */
    public int numberOfQns;

    public final LiveData<List<QuestionsTable>> questions;

    public final MutableLiveData<String> typeLive = new MutableLiveData<>();

    public final ObservableBoolean legend = new ObservableBoolean(false);

    public final MutableLiveData<List<QuizState>> answers = new MutableLiveData<>();

    public final MutableLiveData<Boolean> finished = new MutableLiveData<>(Boolean.FALSE);

    public final ObservableField<QuizStats> quizState = new ObservableField<>(new QuizStats());

    public final ObservableField<String> timeText = new ObservableField<>("");

    public final ObservableField<String> attendedText = new ObservableField<>("0");

    public QuizViewModel(QuestionRepository questionRepository) {
        if (questionRepository == null) {
            Intrinsics.f("repository");
            throw null;
        }
        Function<String, LiveData<List<QuestionsTable>>> typeToQuestions = new Function<String, LiveData<List<QuestionsTable>>>() {
            @Override
            public LiveData<List<QuestionsTable>> apply(String str) {
                Intrinsics.b(str, "type");
                return questionRepository.getQuestions(str, QuizViewModel.this.numberOfQns);
            }
        };
        MutableLiveData<String> typeSource = this.typeLive;
        MediatorLiveData<List<QuestionsTable>> questionsLive = new MediatorLiveData<>();
        // Questions reload whenever typeLive changes, using the numberOfQns of that moment.
        questionsLive.l(typeSource, new y(typeToQuestions, questionsLive));
        Intrinsics.b(questionsLive, "Transformations.switchMa\u2026(type, numberOfQns)\n    }");
        this.questions = questionsLive;
    }

    /**
     * Each call builds a new derived LiveData, so observers should keep the one they get.
     */
    public final LiveData<Boolean> getQuizFinished() {
        MutableLiveData<Boolean> finished = this.finished;
        Function<Boolean, Boolean> finishedMapper = new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean bool) {
                // With numberOfQns at -1, the quiz never counts as finished, whatever the finished
                // flag says.
                return QuizViewModel.this.numberOfQns == -1 ? Boolean.FALSE : bool;
            }
        };
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.l(finished, new x(result, finishedMapper));
        Intrinsics.b(result, "Transformations.map(isFi\u2026false else finished\n    }");
        return result;
    }

    public final LiveData<Boolean> getInProgress() {
        MutableLiveData<Boolean> finished = this.finished;
        Function<Boolean, Boolean> inProgressMapper = new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean bool) {
                boolean z = false;
                // In progress only when a count is set and the quiz has not finished.
                if (QuizViewModel.this.numberOfQns != -1 && !bool.booleanValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
        };
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.l(finished, new x(result, inProgressMapper));
        Intrinsics.b(result, "Transformations.map(isFi\u2026alse else !finished\n    }");
        return result;
    }

    public final void toggleLegend() {
        ObservableBoolean legend = this.legend;
        boolean shown = legend.f;
        boolean z = !shown;
        // Only notifies observers when the value actually flips, which is always true for a
        // toggle.
        if (z != shown) {
            legend.f = z;
            legend.c();
        }
        // The attended count is refreshed only when the legend opens, not while it is shown.
        if (this.legend.f) {
            List<QuizState> answerList = this.answers.d();
            int attended = 0;
            if (answerList != null) {
                int count = 0;
                for (QuizState answer : answerList) {
                    // An answer counts as attended only when checkSelection returns 1; no answers
                    // list gives 0.
                    if (answer.checkSelection() == 1) {
                        count++;
                    }
                }
                attended = count;
            }
            this.attendedText.e("Attended <b>" + attended + "</b> questions");
        }
    }

    @Override
    public void onIdClicked(int id) {
        // The close button toggles the legend; check-answer selects 1003 and finish selects 1002;
        // other ids are ignored.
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
