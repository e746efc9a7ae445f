/*
 * Holds two composable lambdas as top-level values, so each is built once and can be passed as
 * ready-made content; both draw the same icon with the shared description string and tint.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.R
import androidx.compose.ui.graphics.Color as U_2
import K0.f_2

/**
 * Takes no parameters, so it reads only string resources, and the text follows the current locale.
 */
internal val customerSupportLambda1: (@Composable () -> Unit) = {
    Icon(imageVector = f_2.a(), contentDescription = stringResource(id = R.string.description), tint = U_2.c, )
}

/**
 * Same body as customerSupportLambda1 but a separate instance, so it can be handed out on its own.
 */
internal val customerSupportLambda2: (@Composable () -> Unit) = {
    Icon(imageVector = f_2.a(), contentDescription = stringResource(id = R.string.description), tint = U_2.c, )
}
