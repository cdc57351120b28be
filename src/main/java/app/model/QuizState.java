/*
 * Holds one quiz question: its texts, the per-answer selection and correctness flags, and the
 * grading outcome. grade marks the question answered. If any answer is selected, grade compares
 * the two flag lists position by position to set result and percent. checkSelection supplies the
 * any-selected test that grade switches on.
 */
package app.model;

import android.util.Log;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuizState {
    public String title = "";
    public String subject = "Scrum Theory";
    public ArrayList<Boolean> selected = new ArrayList<>();
    public ArrayList<Boolean> correctAnswers = new ArrayList<>();
    public String note = "";
    public ArrayList<String> labels = new ArrayList<>();
    public boolean answered;
    // 2 all correct, -3 partly correct, -2 wrong, -1 nothing selected
    public byte result;
    public boolean allowPartial;
    public float percent;
    public boolean locked;

    public final void grade() {
        answered = true;
        switch (checkSelection()) {
            case 1:
                int correctCount = 0;
                // Counts positions where the selection equals correctness, so an unselected wrong
                // answer also counts. correctAnswers must be at least as long as selected, or get
                // throws.
                for (int i = 0; i < selected.size(); i++) {
                    if (Intrinsics.areEqual(selected.get(i), correctAnswers.get(i))) correctCount++;
                }
                Log.w("TestLog - Correct", String.valueOf(correctAnswers));
                Log.w("TestLog - Selected", String.valueOf(selected));
                Log.w("TestLog - Correct Num", String.valueOf(correctCount));
                // Full marks need every position to match.
                if (correctCount == correctAnswers.size()) {
                    result = (byte) 2;
                    percent = 100;
                } else if (allowPartial && correctCount > 0) {
                    result = (byte) -3;
                    // For example, 2 matches out of 4 with allowPartial gives -3 and 50 percent;
                    // without allowPartial the same answer is graded -2.
                    percent = (float) correctCount / (float) (correctAnswers.size()) * 100;
                } else {
                    result = (byte) -2;
                    percent = 0;
                }
                break;
            default:
                // Nothing selected is graded -1 with 0 percent.
                result = (byte) -1;
                percent = 0;
        }
    }

    public final byte checkSelection() {
        return (byte) (selected.contains(true) ? 1 : 0);
    }

}
