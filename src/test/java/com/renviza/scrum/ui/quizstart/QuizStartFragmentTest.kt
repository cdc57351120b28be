/*
 * Robolectric tests that open MainActivity, navigate to the quiz start screen with a certification
 * type and qn_num -1, and check what the fragment shows. Each test picks a question-count card,
 * checks that the selection layout hides and that the count and minutes text update, then taps
 * start and checks the navigation arguments. Koin is stopped after each test.
 */
package com.renviza.scrum.ui.quizstart

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.renviza.scrum.R
import com.renviza.scrum.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuizStartFragmentTest {

    /**
     * Clears the global Koin context after every test so none carries into the next activity
     * setup.
     */
    @After
    fun stop() = stopKoin()

    /** Opens the quiz start for [type], picks the [count] card, checks the screen, then starts. */
    private fun startQuiz(type: String, count: Int, image: Int, minutes: String) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.nav_quiz_start, bundleOf("type" to type, "qn_num" to -1))
        // Runs the pending navigation so the fragment's view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's primary navigation fragment is the screen just navigated to; the !! fails
        // the test if it is absent.
        val root = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        // createdFromResId lets the test compare the shown drawable with a resource id.
        assertEquals(image, shadowOf(root.findViewById<ImageView>(R.id.imgCert).drawable).createdFromResId)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.layoutQuizSelect).visibility)

        root.findViewById<View>(cardButton(count)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, root.findViewById<View>(R.id.layoutQuizSelect).visibility)
        assertEquals(count.toString(), root.findViewById<TextView>(R.id.tvQuizStartQnNum).text.toString())
        assertEquals(minutes, root.findViewById<TextView>(R.id.tvQuizStartTime).text.toString())

        root.findViewById<View>(R.id.tvStartQuiz).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The new destination's back stack entry holds the arguments the start button passed on.
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf(R.id.nav_quiz, type, count),
            listOf(nav.currentDestination!!.id, args.getString("type"), args.getInt("qn_num")))
    }

    /**
     * Any count other than 20 maps to the 80-question card.
     */
    private fun cardButton(count: Int) = when (count) {
        20 -> R.id.btnQuiz20
        else -> R.id.btnQuiz80
    }

    @Test
    fun scrumMasterTwentyQuestions() = startQuiz("psm", 20, R.drawable.ic_cert_scrum_master, "15")

    @Test
    fun productOwnerEightyQuestions() = startQuiz("ppo", 80, R.drawable.ic_cert_product_owner, "60")
}
