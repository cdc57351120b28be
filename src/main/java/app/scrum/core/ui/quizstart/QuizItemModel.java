package app.scrum.core.ui.quizstart;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base2.ScrumViewModel;

import com.renviza.scrum.R;

/**
 * Quiz start screen: the certificate type ("psm" or "ppo") and the chosen question count. A card
 * picks its count (0 while none is chosen); any other view, the start action, goes on as a click
 * id (pendingId) for the screen to open the quiz with certType and questionCount.
 */
public final class QuizItemModel extends ScrumViewModel {
    public final ObservableInt questionCount = new ObservableInt(0);

    public final ObservableField<String> certType = new ObservableField<>();

    /**
     * Card ids only set the count and never reach onViewClick; starting before picking a card
     * passes the initial 0.
     */
    public final void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnQuiz20) {
            questionCount.set(20);
        } else if (id == R.id.btnQuiz30) {
            questionCount.set(30);
        } else if (id == R.id.btnQuiz50) {
            questionCount.set(50);
        } else if (id == R.id.btnQuiz80) {
            questionCount.set(80);
        } else {
            onViewClick(view);
        }
    }
}
