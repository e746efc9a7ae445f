package com.solvotia.airindia.ui.features.home.presentation.components

object Constants {

    /**
     * Z index reserved for the top-most layer of the card stack.
     */
    const val TOP_Z_INDEX = 100f
    /**
     * Padding offset applied to each card in the stack.
     */
    const val paddingOffset = -30f

    /**
     * Defines the index for the card at the top of the stack.
     */
    const val TOP_CARD_INDEX = 0

}
