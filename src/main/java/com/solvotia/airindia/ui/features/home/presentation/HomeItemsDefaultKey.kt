/*
 * A function object that returns null for every argument.
 */
package com.solvotia.airindia.ui.features.home.presentation

import kotlin.jvm.internal.Lambda

object HomeItemsDefaultKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?) = null
}
