/*
 * Holds three composable lambdas for the buy-points screen: a heading text, a right-caret icon and
 * a plus icon. Each is created once by composableLambdaInstance with a fixed key and tracked =
 * false, so the same instance is reused rather than rebuilt. The plus icon's vector is built on
 * first use and cached in a file-level variable.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack

/**
 * Heading: the localized string is passed through ExtensionFunctions.toUpperCaseFirstLetter, then
 * drawn in aiDarkBlack with subTitleTextRegular.
 */
internal val lambda1 = composableLambdaInstance(
    key = -209659440,
    tracked = false,
    @Composable {
        Text(
            text =
                ExtensionFunctions.toUpperCaseFirstLetter(
                    stringResource(id = R.string.txt_what_do_you_want_to_buy)
                ),
            color = aiDarkBlack,
            style = AITypography.current.subTitleTextRegular
        )

    }
)

/**
 * A null contentDescription marks this caret as decorative, so accessibility services skip it.
 */
internal val lambda2 = composableLambdaInstance(
    key = 1545736340,
    tracked = false,
    @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_caret_right_bold),
            contentDescription = null
        )
    }
)

// Built once on first use, then reused.
private var _lambda3: ImageVector? = null
/**
 * Only when _lambda3 is null is the vector built, and also() stores it there, so later
 * compositions reuse one ImageVector instead of rebuilding the path.
 */
internal val lambda3 = composableLambdaInstance(
    key = -1720748277,
    tracked = false,
    @Composable {
        Icon(
            imageVector =
                _lambda3 ?: ImageVector.Builder(
                    name = "Filled.Add",
                    defaultWidth = 24.0f.dp,
                    defaultHeight = 24.0f.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                ).apply {
                    // The stroke is null, so only the filled shape is drawn.
                    path(
                        fill = SolidColor(Color(0.0f, 0.0f, 0.0f)),
                        stroke = null,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 1.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        // Traces a plus outline in the 24x24 viewport, where y grows downward.
                        // From (19,13) it goes to (13,13), (13,19), (11,19), (11,13), (5,13),
                        // (5,11), (11,11), (11,5), (13,5), (13,11) and (19,11). Each arm is 2
                        // units thick, and the shape spans 5 to 19 on both axes.
                        moveTo(x = 19.0f, y = 13.0f)
                        horizontalLineToRelative(dx = -6.0f)
                        verticalLineToRelative(dy = 6.0f)
                        horizontalLineToRelative(dx = -2.0f)
                        verticalLineToRelative(dy = -6.0f)
                        horizontalLineTo(x = 5.0f)
                        verticalLineToRelative(dy = -2.0f)
                        horizontalLineToRelative(dx = 6.0f)
                        verticalLineTo(y = 5.0f)
                        horizontalLineToRelative(dx = 2.0f)
                        verticalLineToRelative(dy = 6.0f)
                        horizontalLineToRelative(dx = 6.0f)
                        verticalLineToRelative(dy = 2.0f)
                        // The previous step already returns to (19,13); close() ends the subpath
                        // as one closed outline for the fill.
                        close()
                    }
                }.build().also {
                    _lambda3 = it
                },
            contentDescription = null
        )
    }
)
