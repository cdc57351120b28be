/*
 * Runs quizzes inside MainActivity. A timed quiz is answered, checked, reviewed in the legend,
 * finished and scored; then a second timed quiz runs out its clock. A browsing mode must list
 * every question of a type, locked and without a timer. open reuses one activity per test and
 * navigates to the quiz destination with type and qn_num. waitFor then polls until the first page
 * is bound, because questions arrive asynchronously. Results are read from views, view-model
 * fields and the interstitial counter in the ad preferences.
 */
package com.renviza.scrum.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CircleBadgeBaseBinding;
import app.legend.LegendAdapter;
import app.legend.QuestionAdapter;
import app.model.QuizState;
import app.model.QuizStats;
import app.quiz.QuizViewModel;

import com.renviza.scrum.R;
import com.renviza.scrum.ui.activity.MainActivity;
import com.renviza.scrum.util.AdPreferences;
import com.renviza.scrum.util.customviews.QuizLegendView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {
    private MainActivity activity;
    private NavController nav;

    @After
    public void stopContainer() {
        ContextFunctionsKt.stopKoin();
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 500 rounds of idling plus 20 ms of real sleep, about ten seconds; the sleep
        // gives background threads real time, which advancing the fake clock does not. If the
        // condition never holds, the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    private QuizFragment open(String type, int qnNum) {
        // Only the first open in a test builds the activity; a second open pushes a new quiz onto
        // the same back stack.
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = NavHostFragment.findNavController(host);
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("qn_num", qnNum);
        nav.navigate(R.id.nav_quiz, args);
        shadowOf(Looper.getMainLooper()).idle();
        QuizFragment quiz = (QuizFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits until the list has items and position 0 has been laid out as a holder.
        waitFor(() -> adapter(quiz).getItemCount() > 0 && holder(quiz, 0) != null);
        return quiz;
    }

    private static QuestionAdapter adapter(QuizFragment quiz) {
        return (QuestionAdapter) ((RecyclerView) quiz.requireView().findViewById(R.id.rcyQuiz)).getAdapter();
    }

    private static QuestionAdapter.QuestionHolder holder(QuizFragment quiz, int position) {
        return (QuestionAdapter.QuestionHolder) ((RecyclerView) quiz.requireView().findViewById(R.id.rcyQuiz))
                .findViewHolderForAdapterPosition(position);
    }

    private static AlertDialog dialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The platform message view's text must match exactly.
        assertEquals(text, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // "Remaining Time: mm:ss" in seconds
    private static int seconds(TextView timer) {
        // For example, "Remaining Time: 03:45" splits into 03 and 45, giving 3*60+45 = 225
        // seconds; text without the prefix throws an index error.
        String[] text = timer.getText().toString().split("Remaining Time: ")[1].split(":");
        return Integer.parseInt(text[0]) * 60 + Integer.parseInt(text[1]);
    }

    private static int color(View root, int id) {
        // Reads the solid colour of the shape drawable in the given image view.
        return ((GradientDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getColor().getDefaultColor();
    }

    // Answer every page right (one wrong click first on a single choice), check one, legend, finish.
    @Test
    public void quizIsAnsweredCheckedAndFinishedWithResult() {
        QuizFragment quiz = open("psm", 5);
        QuizViewModel model = quiz.getViewModel();
        QuestionAdapter adapter = adapter(quiz);
        // A qn_num of 5 yields five pages.
        assertEquals(5, adapter.getItemCount());
        for (Object row : model.questions.getValue()) assertEquals("psm", ((app.data.QuestionsTable) row).type);
        RecyclerView rcy = quiz.requireView().findViewById(R.id.rcyQuiz);
        TextView timer = (TextView) ((ViewGroup) quiz.requireView().findViewById(R.id.layoutQnStatus)).getChildAt(0);
        int left = seconds(timer);
        // The expected limit is 45 seconds per question, 5*45 = 225; the lower bound of 200 allows
        // for time the clock may already have run.
        assertTrue(left > 200 && left <= 5 * 45);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten fake seconds take exactly ten off the display, e.g. 225 becomes 215.
        assertEquals(left - 10, seconds(timer));

        // A page whose binding runs before its question is set shows no note instead of failing.
        QuestionAdapter.QuestionHolder blank = adapter.createViewHolder(rcy, 0);
        // Forces the pending binding to run while the holder still has no question set.
        blank.quizModel.executePendingBindings();
        assertEquals("", blank.quizModel.getTvNotes().getText().toString());

        for (int i = 0; i < 5; i++) {
            // Each page is bound into a fresh off-screen holder, so all five can be handled
            // without scrolling the list.
            QuestionAdapter.QuestionHolder page = adapter.createViewHolder(rcy, 0);
            adapter.bindViewHolder(page, i);
            QuizState state = adapter.questions.get(i);
            // Questions that allow partial answers use the checkbox layout; the others use the
            // radio group.
            ViewGroup buttons = state.allowPartial ? page.quizModel.getLayoutMultiOptions() : page.quizModel.getRgOptions();
            assertEquals(View.VISIBLE, buttons.getVisibility());
            assertEquals(state.labels.size(), buttons.getChildCount());
            if (!state.allowPartial) {
                // Clicks the first wrong option, so the correct click below must replace it in the
                // selection.
                buttons.getChildAt(state.correctAnswers.indexOf(false)).performClick();
            }
            for (int o = 0; o < state.labels.size(); o++) {
                CompoundButton button = (CompoundButton) buttons.getChildAt(o);
                assertEquals(state.allowPartial ? "CheckBox" : "RadioButton", button.getClass().getSimpleName());
                // Clicks exactly the correct options, so selected must end up equal to
                // correctAnswers.
                if (state.correctAnswers.get(o)) button.performClick();
            }
            assertEquals(state.correctAnswers, state.selected);
        }

        QuestionAdapter.QuestionHolder shown = holder(quiz, 0);
        // Checking the visible first page marks it answered and shows its status and note.
        shown.itemView.findViewById(R.id.tvCheckAnswer).performClick();
        assertTrue(adapter.questions.get(0).answered);
        assertEquals(View.VISIBLE, shown.quizModel.getTvQnStatus().getVisibility());
        assertEquals("CORRECT", shown.quizModel.getTvQnStatus().getText().toString());
        assertEquals(View.VISIBLE, shown.quizModel.getCardNotes().getVisibility());
        assertEquals(adapter.questions.get(0).note, shown.quizModel.getTvNotes().getText().toString());

        QuizLegendView legend = quiz.requireView().findViewById(R.id.legendView);
        shadowOf(activity).clickMenuItem(R.id.action_review);
        // The legend appears after posted work, so its visibility is polled.
        waitFor(() -> legend.getVisibility() == View.VISIBLE);
        assertEquals("Attended 5 questions", text(legend, R.id.tvAttended));
        RecyclerView badges = legend.findViewById(R.id.rcyLegend);
        waitFor(() -> badges.findViewHolderForAdapterPosition(0) != null);
        CircleBadgeBaseBinding badge = ((LegendAdapter.ViewHolder) badges.findViewHolderForAdapterPosition(0)).binding;
        // The first badge's level is 1 here and is expected to become 2 once the quiz is finished.
        assertEquals(Byte.valueOf((byte) 1), badge.level);

        legend.findViewById(R.id.tvFinishQuiz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the finish dialog scores the quiz: five of five correct gives 100%.
        dialog("Are you sure to finish the quiz?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, legend.findViewById(R.id.layoutResultLegend).getVisibility());
        assertEquals("5", text(legend, R.id.tvTotalQnNum));
        assertEquals("5", text(legend, R.id.tvCorrectNumInner));
        assertEquals("100%", text(legend, R.id.tvAccuracy));
        assertEquals(Byte.valueOf((byte) 2), badge.level);
        int pass = color(legend, R.id.imgQuizStatus);
        // A stats object with ratio 84 is pushed into the view model; accuracy must read 84% and
        // the status colour must differ from the one shown at 100%.
        QuizStats stats = new QuizStats();
        stats.ratio = 84f;
        model.quizState.set(stats);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("84%", text(legend, R.id.tvAccuracy));
        assertTrue(pass != color(legend, R.id.imgQuizStatus));
        // This finish raised the interstitial counter to 1.
        assertEquals(1, AdPreferences.INSTANCE.preferences().getInt("~intrAd~", 0));

        // Leaving a finished quiz asks too; the leave does not count for the interstitial.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Confirming the exit leaves the quiz for home, and the counter stays at 1.
        dialog(activity.getString(R.string.quiz_exit_message)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_home, nav.getCurrentDestination().getId());
        assertEquals(1, AdPreferences.INSTANCE.preferences().getInt("~intrAd~", 0));

        // Second quiz: back asks and can be cancelled; time-up finishes it with its dialog.
        QuizFragment second = open("ppo", 3);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Cancelling keeps the quiz open; 3*45 = 135 fake seconds then use up the whole time
        // allowed for three questions.
        dialog(activity.getString(R.string.quiz_unfinish_exit_message)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3 * 45));
        assertEquals(Boolean.TRUE, second.getViewModel().finished.getValue());
        // The time-up dialog is now showing.
        dialog(activity.getString(R.string.str_quiz_auto_finish));
        // The second finish is the one that may show the interstitial: the counter starts over.
        assertEquals(0, AdPreferences.INSTANCE.preferences().getInt("~intrAd~", 0));
    }

    // Browsing: every question of the type, locked, no timer; back leaves without asking.
    @Test
    public void browsingShowsAllQuestionsLockedWithoutTimer() throws Exception {
        // In this test, a qn_num of -1 opens browsing mode.
        QuizFragment quiz = open("ppo", -1);
        JSONArray all = new JSONArray(new String(activity.getAssets().open("qns.json").readAllBytes(), "UTF-8"));
        int ppo = 0;
        // Counts the bundled questions of type ppo to compare with the view model's list.
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("type").equals("ppo")) ppo++;
        List<QuizState> answers = quiz.getViewModel().answers.getValue();
        assertEquals(ppo, answers.size());
        for (QuizState state : answers) assertTrue(state.locked);
        assertEquals(View.VISIBLE, holder(quiz, 0).quizModel.getTvLocked().getVisibility());
        // A minute of fake time changes nothing: the timer stays gone, its text stays empty and
        // the quiz is not finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        View timer = ((ViewGroup) quiz.requireView().findViewById(R.id.layoutQnStatus)).getChildAt(0);
        assertEquals(View.GONE, timer.getVisibility());
        assertEquals("", quiz.getViewModel().timeText.get());
        assertFalse(quiz.getViewModel().finished.getValue());

        Dialog before = ShadowDialog.getLatestDialog();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog reference before and after back means no new dialog was shown.
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertEquals(R.id.nav_home, nav.getCurrentDestination().getId());
    }
}
