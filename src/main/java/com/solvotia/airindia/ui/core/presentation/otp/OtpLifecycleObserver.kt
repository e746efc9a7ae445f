/*
 * Marks the keyboard as hidden when the lifecycle owner stops, so a stale visible flag does not
 * survive backgrounding; all other lifecycle events are ignored.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class OtpLifecycleObserver(private val isKeyboardVisible: MutableState<Boolean>) :
    (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                isKeyboardVisible.value = false
            }

            else -> {}
        }
    }

}
