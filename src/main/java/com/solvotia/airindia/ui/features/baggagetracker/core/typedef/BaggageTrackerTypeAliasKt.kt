/*
 * Gives names to nested map shapes: a three-level string-keyed map ending in maps of lists of
 * value lists, and a map of string-list lists.
 */
@file:JvmName("BaggageTrackerTypeAliasKt")

package com.solvotia.airindia.ui.features.baggagetracker.core.typedef

typealias BaggageTrackerNotSupportedLanguageWaysForWindowsMap =
        Map<String, Map<String, Map<String?, BaggageTrackerNotSupportedLanguageWaysForWindowsModelMap?>?>?>
typealias BaggageTrackerNotSupportedLanguageWaysForWindowsModelMap =
        Map<String, List<List<Any?>?>?>

typealias BaggageTrackerNotSupportedLanguageWordListForWindowsMap =
        Map<String, List<List<String?>?>?>
