/*
 * Rebuilds the quiz screen's arguments from a Bundle laid out like the one HomeToQuizAction
 * writes. The "type" key is required and must be non-null, while "qn_num" falls back to -1 when
 * absent. Equality, hash and string form cover both fields.
 */
package app.quiz;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import outline.StringOutlines;

public final class QuizFragmentArgs implements NavArgs {
    public final String type;

    public final int qnNum;

    public QuizFragmentArgs(String type, int qnNum) {
        this.type = type;
        this.qnNum = qnNum;
    }

    public static final QuizFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            throw null;
        }
        // The class loader is set before reading so that Bundle values resolve with this class's
        // loader.
        bundle.setClassLoader(QuizFragmentArgs.class.getClassLoader());
        // A missing "type" key and a present but null one throw IllegalArgumentException with
        // different messages.
        if (bundle.containsKey("type")) {
            String string = bundle.getString("type");
            if (string != null) {
                // An absent "qn_num" key gives -1.
                return new QuizFragmentArgs(string, bundle.containsKey("qn_num") ? bundle.getInt("qn_num") : -1);
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuizFragmentArgs) {
                QuizFragmentArgs quizFragmentArgs = (QuizFragmentArgs) obj;
                if (Intrinsics.areEqual(this.type, quizFragmentArgs.type) && this.qnNum == quizFragmentArgs.qnNum) {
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
        // Example: a type with hash h and qnNum -1 give h * 31 - 1.
        return ((type != null ? type.hashCode() : 0) * 31) + this.qnNum;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringOutlines.newBuilder("QuizFragmentArgs(type=");
        builder.append(this.type);
        builder.append(", qnNum=");
        return StringOutlines.appendToString(builder, this.qnNum, ")");
    }
}
