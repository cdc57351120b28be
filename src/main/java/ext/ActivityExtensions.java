package ext;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renviza.scrum.util.DialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The dialog helper (DialogsKt.showDialog) for Java callers written against its default
 * arguments: bit i of mask set means argument i after the activity takes the helper's default.
 */
public final class ActivityExtensions {
    private ActivityExtensions() {
    }

    public static AlertDialog showAlert(Activity activity, String title, String message, int titleRes, int text,
                                        int icon, String posText, String negText, String neutralText, View view,
                                        boolean cancelable, boolean finishOnPositive, boolean finishOnNegative,
                                        boolean finishAffinity, Function0 callback, Function0 negCallback,
                                        Function0 neutralCallback, Function0 cancelCallback, Function1 listener,
                                        int theme, boolean finishOnCancel, int mask) {
        // Bit numbers follow showDialog's parameter order, from bit 0 for title to bit 19 for
        // finishOnCancel; reordering those parameters silently shifts every caller's mask.
        return DialogsKt.showDialog(activity, given(mask, 0, title), given(mask, 1, message),
                given(mask, 2, titleRes), given(mask, 3, text), given(mask, 4, icon), given(mask, 5, posText),
                given(mask, 6, negText), given(mask, 7, neutralText), given(mask, 8, view),
                given(mask, 9, cancelable), given(mask, 10, finishOnPositive), given(mask, 11, finishOnNegative),
                given(mask, 12, finishAffinity), given(mask, 13, callback), given(mask, 14, negCallback),
                given(mask, 15, neutralCallback), given(mask, 16, cancelCallback), given(mask, 17, listener),
                given(mask, 18, theme), given(mask, 19, finishOnCancel));
    }

    // null lets the helper use its default for that argument
    private static <T> T given(int mask, int bit, T value) {
        // For example, mask 5 (bits 0 and 2) defaults title and titleRes. Without its bit, a
        // primitive is passed boxed and never null, so cancelable false stays false.
        return (mask & (1 << bit)) != 0 ? null : value;
    }
}
