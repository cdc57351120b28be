package com.renviza.scrum.ui.quizstart

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.base2.ViewModelActivity
import app.databinding2.QuizStartBaseBinding
import app.quiz.QuizFragmentArgs
import app.scrum.core.ui.quizstart.QuizItemModel
import com.renviza.scrum.R

/**
 * The quiz start screen (nav_quiz_start): the certificate image of the type it is opened with and
 * the 20/30/50/80 question cards; start opens the quiz with the type and the chosen count.
 */
class QuizStartFragment : ViewModelActivity<QuizItemModel, QuizStartBaseBinding>(
    QuizItemModel::class, R.layout.fragment_quiz_start,
    R.menu.basedefaultmenu, R.id.action_nav_quiz_start_to_home, false, false, true
) {
    /**
     * This is lazy because the arguments are set after the fragment is constructed, so they can't
     * be read during construction.
     */
    private val args by lazy { QuizFragmentArgs.fromBundle(requireArguments()) }

    override fun onViewReady() {
        viewModel.certType.set(args.type)
    }

    /**
     * Only tvStartQuiz leads anywhere from this screen.
     */
    override fun getNavDirections(action: Int): NavDirections? =
        if (action != R.id.tvStartQuiz) null else object : NavDirections {
            override fun getActionId() = R.id.action_nav_quiz_start_to_nav_quiz
            // The count is read when start is tapped, so it is the card picked last, or 0 if none
            // was picked.
            override fun getArguments(): Bundle =
                bundleOf("type" to args.type, "qn_num" to viewModel.questionCount.get())
        }
}
