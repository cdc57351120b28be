/*
 * Navigation action from the home screen to the quiz screen. It packs a quiz type string and a
 * question count into a Bundle under "type" and "qn_num", the keys QuizFragmentArgs.fromBundle
 * reads. Equality, hash and string form use both fields.
 */
package app.home2;

import android.os.Bundle;

import com.renviza.scrum.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import outline.StringOutlines;

public final class HomeToQuizAction implements NavDirections {
    public final String type;

    public final int qnNum;

    /**
     * The type is stored as given. QuizFragmentArgs.fromBundle throws IllegalArgumentException
     * when the "type" value it reads is null.
     */
    public HomeToQuizAction(String type, int qnNum) {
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
        return R.id.action_nav_home_to_nav_quiz;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeToQuizAction) {
                HomeToQuizAction homeToQuizAction = (HomeToQuizAction) obj;
                if (Intrinsics.areEqual(this.type, homeToQuizAction.type) && this.qnNum == homeToQuizAction.qnNum) {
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
        // Example: a type with hash h and qnNum 10 give h * 31 + 10. A null type counts as 0, so
        // the result is just qnNum.
        return ((type != null ? type.hashCode() : 0) * 31) + this.qnNum;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringOutlines.newBuilder("ActionNavHomeToNavQuiz(type=");
        builder.append(this.type);
        builder.append(", qnNum=");
        return StringOutlines.appendToString(builder, this.qnNum, ")");
    }
}
