/*
 * Defines a launch handler that ignores its string and flag and does nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion

private val noOpLaunchHandler : (String, shouldLaunchId: Boolean) -> Unit = { _, _ -> run { } }
