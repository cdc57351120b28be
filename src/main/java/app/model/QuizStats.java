/*
 * A plain mutable holder for quiz totals: correct, wrong, skipped, streak, ratio and total.
 */
package app.model;

public final class QuizStats {
    public int correct;
    public int wrong;
    public int skipped;
    public int streak;
    public float ratio;
    public int total;
}
