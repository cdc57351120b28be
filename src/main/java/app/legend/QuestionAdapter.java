/*
 * Shows quiz questions one page each from a list of QuizState kept in page order. Each bind sets
 * the page's enabled flag and state, writes its number out of the total, and rebuilds the option
 * buttons from the state's labels and selections. Each option gets an AnswerCheckListener with its
 * index, and the check-answer view gets a LegendClickListener with the page position.
 */
package app.legend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.QuestionItemBinding;
import app.model.QuizState;

import com.renviza.scrum.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per question (layout_quiz_qn): radio buttons for single choice, check boxes for
 * multiple choice, and a "check answer" button that grades that question.
 */
public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {
    public final Context context;
    /** Passed to every page's binding as its enabled flag. */
    public final boolean enabled;
    public final ArrayList<QuizState> questions = new ArrayList<>();

    public QuestionAdapter(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    /** Shows the given questions, after the current ones when append is true, else instead of them. */
    public void setQuestions(List<QuizState> list, boolean append) {
        // Replacing clears the list first, so an empty list with append false leaves no pages.
        if (!append) {
            questions.clear();
        }
        questions.addAll(list);
        // The whole list is redrawn, because appending or replacing can change the total in every
        // page's n / total label.
        notifyDataSetChanged();
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_quiz_qn, parent, false));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        QuizState quiz = questions.get(position);
        QuestionItemBinding binding = holder.quizModel;
        binding.setEnabled(enabled);
        binding.setViewState(quiz);
        // Numbers are one-based: position 0 of 20 questions shows 1 / 20.
        binding.getTvQuestionNum().setText((position + 1) + " / " + questions.size());
        RadioGroup radios = binding.getRgOptions();
        ViewGroup boxes = binding.getLayoutMultiOptions();
        // Holders are reused, so the previous question's check is cleared and its buttons are
        // removed before this question's buttons are added.
        radios.clearCheck();
        radios.removeAllViews();
        boxes.removeAllViews();
        for (int i = 0; i < quiz.labels.size(); i++) {
            // Questions with allowPartial get check boxes in the multi-option layout; the others
            // get radio buttons in the RadioGroup, which lets only one be checked.
            CompoundButton button = quiz.allowPartial ? new CheckBox(context) : new RadioButton(context);
            // A fresh id for each button lets the RadioGroup track which one is checked.
            button.setId(View.generateViewId());
            button.setText(HtmlCompat.fromHtml(quiz.labels.get(i), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // selected must have an entry for every label, because index i is read from both
            // lists.
            button.setChecked(quiz.selected.get(i));
            button.setOnClickListener(new AnswerCheckListener(button, holder, quiz, i));
            (quiz.allowPartial ? boxes : radios).addView(button);
        }
        holder.itemView.findViewById(R.id.tvCheckAnswer).setOnClickListener(new LegendClickListener(holder, position));
        binding.executePendingBindings();
    }

    public final class QuestionHolder extends RecyclerView.ViewHolder {
        public final QuestionAdapter adapter = QuestionAdapter.this;
        /** The page's binding; refresh() redraws it after grading. */
        public final QuestionItemBinding quizModel;

        public QuestionHolder(QuestionItemBinding binding) {
            super(binding.getRoot());
            this.quizModel = binding;
        }
    }
}
