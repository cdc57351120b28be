/*
 * Click handler for all buttons of a dialog. Every click dismisses the dialog and passes the raw
 * button code to listener; the positive and negative buttons then run their own action and may
 * close the activity, and the neutral button only runs its action. One affinity flag chooses
 * between finishAffinity and finish for both closing buttons.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Shared by the positive and negative paths; it has no effect when the matching finish flag is
     * false.
     */
    public final boolean affinity;
    public final Activity activity;
    public final Function1 listener;
    public final Function0 negativeAction;
    public final boolean finishOnNegative;
    public final Function0 neutralAction;
    public final Function0 positiveAction;
    public final boolean finishOnPositive;

    public DialogButtonListener(Activity activity, Function1 listener, Function0 positiveAction, boolean finishOnPositive,
                                boolean affinity, Function0 negativeAction, boolean finishOnNegative,
                                Function0 neutralAction) {
        this.activity = activity;
        this.listener = listener;
        this.positiveAction = positiveAction;
        this.finishOnPositive = finishOnPositive;
        this.affinity = affinity;
        this.negativeAction = negativeAction;
        this.finishOnNegative = finishOnNegative;
        this.neutralAction = neutralAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Runs before any branch, with i boxed to an Integer, so listener sees every code, list
        // positions included.
        this.listener.invoke(i);
        // -1 positive, -2 negative, -3 neutral button
        if (i != -3) {
            if (i != -2) {
                if (i == -1) {
                    this.positiveAction.invoke();
                    if (!this.finishOnPositive) {
                        return;
                    }
                    if (this.affinity) {
                        this.activity.finishAffinity();
                        return;
                    }
                } else {
                    // Any code other than -1, -2 or -3, for example a list item index 0, stops
                    // here after only the dismiss and listener call.
                    return;
                }
            } else {
                this.negativeAction.invoke();
                if (!this.finishOnNegative) {
                    return;
                }
                // Negative path: the action always runs, then finishOnNegative false returns; true
                // with affinity closes the task stack, true without affinity falls through to
                // finish below.
                if (this.affinity) {
                    this.activity.finishAffinity();
                    return;
                }
            }
            // Reached only by the positive or negative path with its finish flag set and affinity
            // false.
            this.activity.finish();
            return;
        }
        // The neutral button never closes the activity.
        this.neutralAction.invoke();
    }
}
