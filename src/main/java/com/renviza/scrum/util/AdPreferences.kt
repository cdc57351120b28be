package com.renviza.scrum.util

import android.content.SharedPreferences
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * The app's preferences ("scrumhelp", from the container), where the quiz keeps its interstitial
 * counter.
 */
object AdPreferences : KoinComponent {
    /**
     * It is looked up in the container on every call; nothing is cached in this object.
     */
    fun preferences(): SharedPreferences = get()
}
