package com.solvotia.airindia.ui.features.boardingpass.presentation

import R5.c_2
import androidx.constraintlayout.compose.ConstrainScope as e_2
import Y1.w_2

/**
 * Lambda for creating anchor constraints in the boarding pass section layout.
 * Links the element's anchors to the matching anchors of the parent.
 */
internal object BoardingPassAnchorConstraint : Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        // Zero margin, unlike the -66 used for the QR area, so the element meets the parent anchor
        // with no offset.
        c_2.a(constrainAs.e, constrainAs.c.c, 0f, 6)
        w_2.e(constrainAs.d, constrainAs.c.b)
        w_2.e(constrainAs.f, constrainAs.c.d)
    }
}
