/*
 * Navigates the real activity straight to the browser destination with the arguments a guide link
 * carries. It then checks that the WebView has JavaScript enabled and loaded the matching page
 * from the bundled www assets.
 */
package com.renviza.scrum.ui.browser

import android.os.Looper
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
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

@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun guideLoadsTheBundledPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.nav_host_fragment)
            .navigate(R.id.nav_browser, bundleOf("type" to 1, "data" to "scrum_guide", "jsenabled" to true))
        // Idling lets the fragment transaction and its load call run before the WebView is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertTrue(webView.settings.javaScriptEnabled)
        // The data argument becomes the file name: scrum_guide gives www/scrum_guide.html.
        assertEquals("file:///android_asset/www/scrum_guide.html", shadowOf(webView).lastLoadedUrl)
    }
}
