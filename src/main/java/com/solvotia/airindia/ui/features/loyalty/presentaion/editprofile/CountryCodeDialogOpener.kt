/*
 * Opens the phone country-code dialog by setting the shared Compose state to true. The string it
 * receives is ignored, and nothing here sets the state back to false.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

    internal class CountryCodeDialogOpener(
        private val showCountryCodeDialogForPhone: MutableState<Boolean>,
    ) : Lambda<Unit>(1), Function1<String, Unit> {

        override operator fun invoke(value: String) {
            showCountryCodeDialogForPhone.value = true
        }
    }
