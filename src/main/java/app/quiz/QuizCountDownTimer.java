/*
 * Counts down the quiz time and writes "Remaining Time: <b>mm:ss</b>" into the quiz view model's
 * timeText on every tick. Once 1.5 s or less remain, a tick also shows the result and a "Time up!"
 * alert. onFinish does nothing, so the end of the quiz is handled on those last ticks.
 */
package app.quiz;

import android.os.CountDownTimer;

import com.renviza.scrum.R;
import com.renviza.scrum.ui.quiz.QuizFragment;

import ext.ActivityExtensions;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import outline.StringOutlines;

public final class QuizCountDownTimer extends CountDownTimer {
    public final QuizFragment quizFragment;

    public QuizCountDownTimer(QuizFragment quizFragment, long totalMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.quizFragment = quizFragment;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The fragment's view model is cast to QuizViewModel, so getViewModel must return that
        // type.
        ObservableField<String> timeText = ((QuizViewModel) this.quizFragment.getViewModel()).timeText;
        StringBuilder builder = StringOutlines.newBuilder("Remaining Time: <b>");
        String str;
        try {
            // Example: 125,000 ms gives minutes 2 - 0 = 2 and seconds 125 - 120 = 5, so "02:05".
            // Hours are dropped, so 3,725,000 ms also shows "02:05". Locale.ENGLISH keeps the
            // digits ASCII.
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
            // minutes and seconds left within the current hour
            str = String.format(locale, "%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))),
                    Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))}, 2));
            Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(locale, format, *args)");
        } catch (Exception e) {
            // If formatting fails for any reason, the raw millisecond count is shown instead.
            str = String.valueOf(millisUntilFinished);
        }
        timeText.set(builder.append(str).append("</b>").toString());
        // Every tick at or below 1500 ms runs showResult and the alert. How many ticks that is
        // depends on countDownInterval.
        if (millisUntilFinished <= 1500) {
            this.quizFragment.showResult();
            FragmentActivity requireActivity = this.quizFragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            // Shows the "Time up!" alert with the str_quiz_auto_finish message on the fragment's
            // activity.
            ActivityExtensions.showAlert(requireActivity, "Time up!", null, 0, R.string.str_quiz_auto_finish, 0, null, null, null, null, false, false, false, false, null, null, null, null, null, 0, false, 1048566);
        }
    }
}
