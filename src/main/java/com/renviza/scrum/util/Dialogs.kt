package com.renviza.scrum.util

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.CancelDialogListener
import app.dialog.DialogButtonListener
import app.dialog.NoOpIntCallback

/**
 * Shows an alert dialog; every argument left null takes its default (an "OK" positive button,
 * cancelable, no finishing). The buttons share one DialogButtonListener: [listener] hears each
 * button code, then the button's callback runs and, if asked, the activity finishes (its whole
 * task with [finishAffinity]). A cancel runs [cancelCallback] through CancelDialogListener.
 */
fun Activity.showDialog(
    title: String? = null,
    message: String? = null,
    titleRes: Int? = null,
    text: Int? = null,
    icon: Int? = null,
    posText: String? = null,
    negText: String? = null,
    neutralText: String? = null,
    view: View? = null,
    cancelable: Boolean? = null,
    finishOnPositive: Boolean? = null,
    finishOnNegative: Boolean? = null,
    finishAffinity: Boolean? = null,
    callback: Function0<*>? = null,
    negCallback: Function0<*>? = null,
    neutralCallback: Function0<*>? = null,
    cancelCallback: Function0<*>? = null,
    listener: Function1<Int, *>? = null,
    theme: Int? = null,
    finishOnCancel: Boolean? = null
): AlertDialog {
    // One shared no-op stands in for every callback left null.
    val nothing = {}
    // A theme of 0 counts as no theme, so the builder's default is used.
    val builder = if (theme != null && theme != 0) AlertDialog.Builder(this, theme) else AlertDialog.Builder(this)
    if (title != null) builder.setTitle(title)
    // Because it is set after title, a nonzero titleRes wins over title; likewise text wins over
    // message.
    if (titleRes != null && titleRes != 0) builder.setTitle(titleRes)
    if (message != null) builder.setMessage(message)
    if (text != null && text != 0) builder.setMessage(text)
    if (icon != null && icon != 0) builder.setIcon(icon)
    if (view != null) builder.setView(view)
    val buttons = DialogButtonListener(
        this, listener ?: NoOpIntCallback.INSTANCE, callback ?: nothing, finishOnPositive ?: false,
        finishAffinity ?: false, negCallback ?: nothing, finishOnNegative ?: false, neutralCallback ?: nothing
    )
    // The positive button is always shown, as "OK" when posText is null.
    builder.setPositiveButton(posText ?: "OK", buttons)
    // The negative and neutral buttons appear only when their text is given.
    if (negText != null) builder.setNegativeButton(negText, buttons)
    if (neutralText != null) builder.setNeutralButton(neutralText, buttons)
    builder.setCancelable(cancelable ?: true)
    // finishAffinity applies here too, so a cancel that finishes ends the whole task when asked.
    builder.setOnCancelListener(
        CancelDialogListener(this, cancelCallback ?: nothing, finishOnCancel ?: false, finishAffinity ?: false)
    )
    return builder.show()
}
