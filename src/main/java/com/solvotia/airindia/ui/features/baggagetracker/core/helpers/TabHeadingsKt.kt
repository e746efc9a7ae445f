/*
 * Resolves a tab heading's title resource into text through the given Context.
 */
@file:JvmName("TabHeadingsKt")

package com.solvotia.airindia.ui.features.baggagetracker.core.helpers

import android.content.Context

fun BaggageTrackerAddBaggageTabHeadings.getTitle(context: Context): String {
    return context.getString(this.title)
}
