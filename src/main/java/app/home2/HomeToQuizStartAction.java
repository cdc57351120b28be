/*
 * Navigation action from the home screen to the quiz start screen. It packs a quiz type string and
 * a question count into a Bundle under "type" and "qn_num". Equality, hash and string form use
 * both fields.
 */
package app.home2;

import android.os.Bundle;

import com.renviza.scrum.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import outline.StringOutlines;

public final class HomeToQuizStartAction implements NavDirections {
    public final String type;

    public final int qnNum;

    /**
     * The type is stored unchecked, so a null value reaches the Bundle as is.
     */
    public HomeToQuizStartAction(String type, int qnNum) {
        this.type = type;
        this.qnNum = qnNum;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("type", this.type);
        bundle.putInt("qn_num", this.qnNum);
        return bundle;
    }

    @Override
    public int getActionId() {
        // The Bundle layout is identical to HomeToQuizAction's. Only this action id selects a
        // different destination.
        return R.id.action_nav_home_to_nav_quiz_start;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeToQuizStartAction) {
                HomeToQuizStartAction homeToQuizStartAction = (HomeToQuizStartAction) obj;
                if (Intrinsics.areEqual(this.type, homeToQuizStartAction.type) && this.qnNum == homeToQuizStartAction.qnNum) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String type = this.type;
        // Example: a type with hash h and qnNum 5 give h * 31 + 5. A null type contributes 0.
        return ((type != null ? type.hashCode() : 0) * 31) + this.qnNum;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringOutlines.newBuilder("ActionNavHomeToNavQuizStart(type=");
        builder.append(this.type);
        builder.append(", qnNum=");
        return StringOutlines.appendToString(builder, this.qnNum, ")");
    }
}
