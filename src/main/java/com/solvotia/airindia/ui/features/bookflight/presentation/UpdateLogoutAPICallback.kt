package com.solvotia.airindia.ui.features.bookflight.presentation

// Told when the sign-out started from the book-flight screen has finished.
interface UpdateLogoutAPICallback {
    fun onSuccess()
}
