/*
 * Declares an internal function taking a card type and permission flag; its body is empty.
 */
package com.solvotia.airindia.ui.features.home.presentation

internal fun HomeScreen19(cardType: String, granted: Boolean) {}
