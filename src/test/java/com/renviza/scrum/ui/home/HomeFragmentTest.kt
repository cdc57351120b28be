/*
 * Checks the home screen in three configurations: the default, a 720dp smallest width and a 360dp
 * smallest width. Each is expected to inflate a different binding class of the shared
 * BaseHomeBinding type. homeView builds the activity on its first call; after that it only idles,
 * asserts that home is current and returns that fragment's view, so a test can call it again after
 * popping back. assertCards checks each card's title, caption, explanation, icon and click
 * listener. The navigation test clicks every card and compares the destination and arguments it
 * reached.
 */
package com.renviza.scrum.ui.home

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.databinding2.BaseHomeBinding
import app.databinding2.HomeGuideLandscapeBinding
import app.databinding2.HomeGuideScrollBinding
import app.databinding2.QuizCardBinding
import com.renviza.scrum.R
import com.renviza.scrum.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Set on the first homeView call; JUnit creates a new instance per test, so every test builds
     * its own activity under its own qualifiers.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /** The view of the shown home screen (started with the app, or returned to). */
    private fun homeView(): View {
        // Tells the first call apart from later returns to home.
        if (!::activity.isInitialized) {
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_home, nav.currentDestination!!.id)
        // The nav host's primary navigation fragment is the current destination's fragment;
        // requireView throws if that fragment has no view.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @After
    fun stop() = stopKoin()

    /** Each card shows the title, a caption, an explanation and the icon its layout gives it. */
    private fun assertCards(root: View, vararg cards: Triple<Int, String, Int>) = cards.forEach { (id, title, icon) ->
        val card = root.findViewById<View>(id)
        // Fields are looked up inside each card because all cards share the same child ids.
        assertEquals(title, card.findViewById<TextView>(R.id.tvHomeItemCardTitle).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tvHomeItemCaption).visibility)
        assertTrue(card.findViewById<TextView>(R.id.tvHomeItemCardExplain).text.isNotBlank())
        // The icon is compared by the resource id Robolectric recorded for the drawable.
        assertEquals(icon, shadowOf(card.findViewById<ImageView>(R.id.imgHomeItemIcon).drawable).createdFromResId)
        assertTrue(card.hasOnClickListeners())
    }

    @Test
    fun defaultScreenShowsAllCards() {
        val root = homeView()
        // getBinding returns the binding attached to the root, and its class shows which layout
        // variant the qualifiers selected.
        assertTrue(DataBindingUtil.getBinding<BaseHomeBinding>(root) is HomeGuideScrollBinding)
        assertCards(root, Triple(R.id.cardPsmQuiz, "Scrum Master", R.drawable.ic_scrum_master_icon),
            Triple(R.id.cardPpoQuiz, "Product Owner", R.drawable.ic_product_owner_icon),
            Triple(R.id.cardPsmQuestions, "All PSM questions", R.drawable.ic_question_list_icon),
            Triple(R.id.cardPpoQuestions, "All PSPO questions", R.drawable.ic_question_list_icon))
        assertTrue(root.findViewById<View>(R.id.btnScrumGuide).hasOnClickListeners())
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun largeScreenShowsQuizAndGuideCards() {
        // On sw720dp only the two quiz cards and the guide card are checked, and the guide button
        // is expected to carry card fields.
        val root = homeView()
        assertTrue(DataBindingUtil.getBinding<BaseHomeBinding>(root) is QuizCardBinding)
        assertCards(root, Triple(R.id.cardPsmQuiz, "Scrum Master", R.drawable.ic_scrum_master_icon),
            Triple(R.id.cardPpoQuiz, "Product Owner", R.drawable.ic_product_owner_icon),
            Triple(R.id.btnScrumGuide, "Scrum in Brief", R.drawable.ic_scrum_guide_icon))
    }

    /** Also: back from each destination stays home (the handled click is not followed again). */
    @Test
    @Config(qualifiers = "sw360dp")
    fun eachCardNavigatesWithItsActionArguments() {
        // At sw360dp the landscape guide variant is expected.
        assertTrue(DataBindingUtil.getBinding<BaseHomeBinding>(homeView()) is HomeGuideLandscapeBinding)
        // Each card maps to its destination id followed by the arguments expected there.
        for ((card, expected) in listOf(
            R.id.cardPsmQuiz to listOf(R.id.nav_quiz_start, "psm", -1),
            R.id.cardPpoQuiz to listOf(R.id.nav_quiz_start, "ppo", -1),
            R.id.cardPsmQuestions to listOf(R.id.nav_quiz, "psm", -1),
            R.id.cardPpoQuestions to listOf(R.id.nav_quiz, "ppo", -1),
            R.id.btnScrumGuide to listOf(R.id.nav_browser, 1, "scrum_guide", true))) {
            homeView().findViewById<View>(card).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val args = nav.currentBackStackEntry!!.arguments!!
            // The browser destination carries type, data and jsenabled; the quiz destinations
            // carry type and qn_num.
            val values = if (expected[0] == R.id.nav_browser)
                listOf(args.getInt("type"), args.getString("data"), args.getBoolean("jsenabled"))
            else listOf(args.getString("type"), args.getInt("qn_num"))
            // Putting the destination id first lets a single list comparison check where the click
            // went and with what.
            assertEquals(expected, listOf(nav.currentDestination!!.id) + values)
            // Pops back to home; the next homeView call asserts that home is current again.
            nav.popBackStack()
        }
        // Confirms that the last pop also lands on home.
        homeView()
    }
}
