package app.onboarding

import android.content.Context

/**
 * Whether the first-run onboarding was completed on this install.
 */
class OnBoardingRepository(context: Context) {
    private val preferences = context.getSharedPreferences("onboarding", Context.MODE_PRIVATE)

    fun isUserOnBoarded(): Boolean = preferences.getBoolean(KEY_ON_BOARDED, false)

    fun setUserOnBoarded(isUserOnBoarded: Boolean) {
        preferences.edit().putBoolean(KEY_ON_BOARDED, isUserOnBoarded).apply()
    }

    private companion object {
        const val KEY_ON_BOARDED = "is_user_on_boarded"
    }
}
