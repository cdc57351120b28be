/*
 * Cancel handler for a dialog. It dismisses the dialog, runs the supplied action, and then can
 * close the activity, or with finishAffinity its whole affinity task stack.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final Activity activity;
    public final Function0 action;
    public final boolean finishActivity;
    public final boolean finishAffinity;

    public CancelDialogListener(Activity activity, Function0 action, boolean finishActivity, boolean finishAffinity) {
        this.activity = activity;
        this.action = action;
        this.finishActivity = finishActivity;
        this.finishAffinity = finishAffinity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        this.action.invoke();
        // finishAffinity is read only when finishActivity is true; with finishActivity false
        // nothing is closed, whatever finishAffinity holds.
        if (this.finishActivity) {
            if (this.finishAffinity) {
                this.activity.finishAffinity();
            } else {
                this.activity.finish();
            }
        }
    }
}
