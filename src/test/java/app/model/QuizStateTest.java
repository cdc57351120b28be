/*
 * Checks QuizState.grade on states built by state(): the result code and percent under partial and
 * strict grading, and for an empty selection.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuizStateTest {

    private static QuizState state(boolean allowPartial, Boolean[] correct, Boolean... selected) {
        QuizState state = new QuizState();
        state.allowPartial = allowPartial;
        state.correctAnswers = new ArrayList<>(Arrays.asList(correct));
        state.selected = new ArrayList<>(Arrays.asList(selected));
        return state;
    }

    private static final Boolean[] SECOND_AND_THIRD = {false, true, true, false};

    @Test
    public void partialCreditOnlyWhenAllowed() {
        // Only the second option is picked, so three of four options match: partial grading gives
        // 75 percent and result -3.
        QuizState partial = state(true, SECOND_AND_THIRD, false, true, false, false);
        partial.grade();
        assertEquals(-3, partial.result);
        assertEquals(75f, partial.percent, 0.01f);

        // Without allowPartial, the same picks give result -2 and 0 percent.
        QuizState strict = state(false, SECOND_AND_THIRD, false, true, false, false);
        strict.grade();
        assertEquals(-2, strict.result);
        assertEquals(0f, strict.percent, 0f);
    }

    @Test
    public void nothingSelectedIsGradedAsSkipped() {
        // Picking nothing still marks the question answered, with result -1.
        QuizState state = state(true, SECOND_AND_THIRD, false, false, false, false);
        state.grade();
        assertEquals(-1, state.result);
        assertTrue(state.answered);
    }
}
