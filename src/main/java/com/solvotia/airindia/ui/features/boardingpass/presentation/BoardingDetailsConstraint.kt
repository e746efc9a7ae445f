package com.solvotia.airindia.ui.features.boardingpass.presentation

import R5.c_2
import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2
import Y1.w_2

/**
 * Lambda for boarding details constraint in boarding pass section layout.
 * Links the element's anchor to the boarding details and its other anchors to the parent.
 */
internal class BoardingDetailsConstraint(
    private val boardingDetails: f_2
) : Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        // Same as the parent anchor constraint, except this first anchor targets the boarding
        // details.
        c_2.a(constrainAs.e, boardingDetails.e, 0f, 6)
        w_2.e(constrainAs.d, constrainAs.c.b)
        w_2.e(constrainAs.f, constrainAs.c.d)
    }
}
