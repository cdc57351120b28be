/*
 * Shows the about screen as a preference list built from an XML resource, sending three legal
 * entries to the browser screen and the toolbar's up button home. Legal entries are recognised by
 * comparing the clicked preference's key with string resources.
 */
package com.renviza.scrum.ui.about

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.renviza.scrum.R

class AboutFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_about, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.color.white)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without this the fragment takes no part in the options menu, so onOptionsItemSelected
        // would never receive the up button's home item.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Opens the legal documents in the browser screen, logs any other preference key
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when {
            preference.key == getString(R.string.key_copyright) ||
                    preference.key == getString(R.string.key_terms) ||
                    preference.key == getString(R.string.key_privacy_policy) ->
                findNavController().navigate(
                    R.id.action_nav_about_to_nav_browser,
                    Bundle().apply {
                        // The browser screen receives the clicked key itself as its data, so the
                        // three legal entries differ only by key.
                        putInt("type", 1)
                        putString("data", preference.key)
                        putBoolean("jsenabled", true)
                    }
                )

            else -> Log.w("TestLog - LogTag: ", preference.key.toString())
        }
        // Every click counts as handled, including keys that were only logged.
        return true
    }

    // Navigates home on up button click on the toolbar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> findNavController().navigate(R.id.nav_home)
        }
        return true
    }

}
