package com.solvotia.airindia.ui.features.boardingpass.presentation

import R5.c_2
import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2

/**
 * Lambda for constraining an element to the QR area in the boarding pass section layout.
 * Links the element's anchor to the QR area's matching anchor with a -66 margin.
 */
private class QrAreaConstraint(
    private val qrArea: f_2
) : Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        // Unlike the other constraints here, this one uses a negative margin and sets only one
        // anchor.
        c_2.a(constrainAs.e, qrArea.e, -66f, 4)
    }
}
