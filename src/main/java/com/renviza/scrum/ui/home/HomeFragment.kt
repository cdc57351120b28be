package com.renviza.scrum.ui.home

import androidx.navigation.NavDirections
import app.base2.ViewModelActivity
import app.databinding2.BaseHomeBinding
import app.home2.HomeToBrowserAction
import app.home2.HomeToQuizAction
import app.home2.HomeToQuizStartAction
import app.home2.QuestionListViewModel
import com.renviza.scrum.R

/**
 * The home screen (nav_home): a card's click arrives as its view id (pendingId) and becomes its
 * navigation action. Back is left to the activity, which asks before exiting.
 */
class HomeFragment : ViewModelActivity<QuestionListViewModel, BaseHomeBinding>(
    QuestionListViewModel::class, R.layout.fragment_home,
    R.menu.basedefaultmenu, R.id.nav_home, false, false, false
) {

    /**
     * An id not listed here gives no NavDirections.
     */
    override fun getNavDirections(action: Int): NavDirections? = when (action) {
        R.id.cardPsmQuiz -> HomeToQuizStartAction("psm", -1)
        R.id.cardPpoQuiz -> HomeToQuizStartAction("ppo", -1)
        R.id.cardPsmQuestions -> HomeToQuizAction("psm", -1)
        R.id.cardPpoQuestions -> HomeToQuizAction("ppo", -1)
        // Type 1 with scrum_guide shows the bundled www/scrum_guide.html, with JavaScript on.
        R.id.btnScrumGuide -> HomeToBrowserAction(1, "scrum_guide", true)
        else -> null
    }
}
