/*
 * Drives the About preference screen inside the real MainActivity. Each legal entry is clicked and
 * must open the browser destination, loading the bundled HTML asset with the same name as its key.
 * A key the screen does not route must be consumed and logged while About stays current. The home
 * menu item must lead to home. The fragment is fetched again on each pass rather than held across
 * navigation.
 */
package com.renviza.scrum.ui.about

import android.os.Looper
import android.webkit.WebView
import androidx.navigation.Navigation
import androidx.preference.Preference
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun legalEntriesOpenTheirPagesOthersAreLoggedAndUpGoesHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.nav_about)
        // Runs pending main-looper work so navigation has committed, then returns the nav host's
        // primary fragment, which is the current destination's fragment.
        fun about(): AboutFragment {
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment as AboutFragment
        }
        for (key in listOf("copyright", "terms", "privacy_policy")) {
            val about = about()
            // onPreferenceTreeClick returns true only when the fragment handled the click itself.
            assertTrue(about.onPreferenceTreeClick(about.findPreference<Preference>(key)!!))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.nav_browser, nav.currentDestination!!.id)
            val webView = activity.findViewById<WebView>(R.id.webView)
            assertEquals("file:///android_asset/www/$key.html", shadowOf(webView).lastLoadedUrl)
            // Returns to About before the next key.
            nav.popBackStack()
        }
        val about = about()
        // The preference is built here, not taken from the screen; the test expects it to be
        // consumed and logged under the shown tag with its key as the message.
        assertTrue(about.onPreferenceTreeClick(Preference(activity).apply { key = "version" }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_about, nav.currentDestination!!.id)
        assertTrue(ShadowLog.getLogsForTag("TestLog - LogTag: ").any { it.msg == "version" })

        // A RoboMenuItem with android.R.id.home stands in for a press on the toolbar's Up button.
        about.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_home, nav.currentDestination!!.id)
    }
}
