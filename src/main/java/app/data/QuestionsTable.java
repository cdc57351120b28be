/*
 * Holds one row of the questions table and turns it into a QuizState for display. The constructor
 * requires non-null text in every column except notes, and equals and hashCode use all eight
 * fields. toModel parses the JSON-array strings in options and answer into lists indexed by
 * option, and it rethrows any parse failure without wrapping it.
 */
package app.data;

import android.util.Log;

import app.model.QuizState;
import outline.StringOutlines;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class QuestionsTable {
    public int id;

    public String type;

    public String question;

    public int ismultiple;

    public String category;

    public String options;

    public String answer;

    public String notes;

    public QuestionsTable(int id, String type, String question, int ismultiple,
            String category, String options, String answer,
            String notes) {
        super();
        // Each null check throws before any field is assigned; notes is the only text field left
        // nullable.
        if(type == null) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            throw null;
        }
        if(question == null) {
            Intrinsics.checkParameterIsNotNull(question, "question");
            throw null;
        }
        if(category == null) {
            Intrinsics.checkParameterIsNotNull(category, "category");
            throw null;
        }
        if(options == null) {
            Intrinsics.checkParameterIsNotNull(options, "options");
            throw null;
        }
        if(answer == null) {
            Intrinsics.checkParameterIsNotNull(answer, "answer");
            throw null;
        }
        this.id = id;
        this.type = type;
        this.question = question;
        this.ismultiple = ismultiple;
        this.category = category;
        this.options = options;
        this.answer = answer;
        this.notes = notes;
    }

    @Override
    public boolean equals(Object other) {
        // Two rows are equal only when all eight fields match, and two null strings count as
        // equal.
        return this == other || (other instanceof QuestionsTable && this.id == ((QuestionsTable)other).id && Intrinsics.areEqual(this.type, ((QuestionsTable)other).type) && Intrinsics.areEqual(this.question, ((QuestionsTable)other).question) && this.ismultiple == ((QuestionsTable)other).ismultiple && Intrinsics.areEqual(this.category, ((QuestionsTable)other).category) && Intrinsics.areEqual(this.options, ((QuestionsTable)other).options) && Intrinsics.areEqual(this.answer, ((QuestionsTable)other).answer) && Intrinsics.areEqual(this.notes, ((QuestionsTable)other).notes));
    }

    @Override
    public int hashCode() {
        // Mixes the same eight fields that equals compares, so equal rows always share a hash;
        // each null string adds 0.
        int result = id;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + ismultiple;
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringOutlines.appendTwoStrings(StringOutlines.newBuilder("QuestionsTable(id=").append(this.id).append(", type=").append(this.type).append(", question=").append(this.question).append(", ismultiple=").append(this.ismultiple).append(", category=").append(this.category).append(", options=").append(this.options).append(", answer=").append(this.answer).append(", notes="), this.notes, ")");
    }

    /**
     * Convert question row to QuizState model.
     * Null fields fall back to defaults; the options and answer columns are parsed as JSON arrays.
     *
     * @param locked stored as the quiz's locked flag
     * @return QuizState for this question
     * @throws org.json.JSONException if options or answer strings are not valid JSON arrays
     */
    public final QuizState toModel(boolean locked) {
        try {
            String question = this.question;
            String options = this.options;
            Integer ismultiple = this.ismultiple;
            String answer = this.answer;
            String subject = this.category;
            String notice = this.notes;

            QuizState quiz = new QuizState();
            quiz.title = question == null ? "" : question;
            quiz.note = notice == null ? "" : notice;
            int multipleInt = ismultiple != null ? ismultiple : 0;
            // Only the value 1 turns partial answers on; 0, 2 or any other number leaves them off.
            quiz.allowPartial = multipleInt == 1;

            // A null category falls back to this fixed subject name.
            quiz.subject = subject == null ? "SCRUM THEORY" : subject;
            quiz.locked = locked;

            // Parse options JSON
            String opts = options == null ? "" : options;
            Log.w("TestLog - LogTag: ", opts);
            // An options string that is not a JSON array throws JSONException here, and so does
            // the empty fallback used for null. Example: ["A","B","C"] gives three labels, each
            // paired with an unselected flag at the same index.
            JSONArray optArray = new JSONArray(opts);
            quiz.labels.clear();
            for (int i = 0, len = optArray.length(); i < len; ++i) {
                quiz.labels.add(optArray.getString(i));
                quiz.selected.add(Boolean.FALSE);
            }

            String ansList = answer == null ? "" : answer;
            JSONArray ansArray = new JSONArray(ansList);
            int ansCount = ansArray.length();
            for (int i = 0; i < ansCount; ++i) {
                // Each entry must be a number. A 1 marks the option at that index correct and any
                // other value marks it wrong, so [0,1,0] gives false, true, false. Nothing checks
                // that this list is as long as the labels.
                int ansInt = ansArray.getInt(i);
                Boolean isCorrect = ansInt == 1;
                quiz.correctAnswers.add(isCorrect);
            }

            return quiz;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; this method
        // never returns, so the caller's throw is never reached.
        throw (T) thrown;
    }
}
