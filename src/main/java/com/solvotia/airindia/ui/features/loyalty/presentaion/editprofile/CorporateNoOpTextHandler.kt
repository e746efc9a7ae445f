/*
 * Text callback that accepts any string and does nothing with it.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

internal val CorporateNoOpTextHandler: (String) -> Unit = { }
