// Stand-in for Firebase Crashlytics' Kotlin accessor: Firebase.crashlytics is the one FirebaseCrashlytics.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()
