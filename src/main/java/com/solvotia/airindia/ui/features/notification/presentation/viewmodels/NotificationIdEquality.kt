/*
 * Treats two Int ids as equivalent exactly when they are equal.
 */
package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

internal object NotificationIdEquality : (Int, Int) -> Boolean {
    override fun invoke(previous: Int, current: Int): Boolean = previous == current
}
