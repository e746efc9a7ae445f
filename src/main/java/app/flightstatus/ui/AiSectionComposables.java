/*
 * Composes a card showing one line of rich text built from two string resources. The first part
 * uses the AiHover color, and the second uses the destination-divider color with
 * FontWeight.EMPHASIS. The finished AnnotatedString is passed to AiSectionCardContent as the
 * card's content. The card has 8-unit rounded corners and the AiWhite color. The restart group
 * opened at entry and closed at exit lets the runtime skip or re-run the function.
 */
package app.flightstatus.ui;

import drarador.ComposeStyleHelper;

import material.ContentColorHelper;
import material.CardComponents;

import androidx.compose.runtime.RecomposeScope;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import com.solvotia.airindia.ui.ui.theme.ColorKt;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.text.font.FontWeight;

import lambda.ComposableLambdas;

import androidx.compose.ui.res.StringResources_androidKt;

import shape.CornerShapes;

import kotlin.Unit;

public final class AiSectionComposables {
    public static final void AiSection(int firstTextRes, int secondTextRes, int changed, Composer composer) {
        int dirty;
        ComposerImpl composerImpl = composer.startRestartGroup(-1074018426);
        // Bits under mask 14 describe firstTextRes and bits under 112 describe secondTextRes. When
        // the caller left a slot empty, the composer is asked: 4 (changed) or 2 (same) for the
        // first, and 32 or 16 for the second.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(firstTextRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(secondTextRes) ? 32 : 16;
        }
        // Skips only when both slots read same (2 | 16 = 18) and the other bits under 91 are
        // clear. For example, dirty 18 with skipping allowed reuses the last output, while 20
        // (first changed) gives 20 & 91 = 16 and rebuilds.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            AnnotatedString.AnnotatedStringBuilder annotatedStringBuilder = ComposeStyleHelper.startAnnotatedString(composerImpl, -2126579063, -2126579032);
            int iPushStyle = annotatedStringBuilder.pushStyle(new SpanStyle(ColorKt.getAiHover(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65534));
            try {
                annotatedStringBuilder.append(StringResources_androidKt.getString(firstTextRes, composerImpl));
                Unit unit = Unit.INSTANCE;
            } finally {
                // Popping in finally keeps the style stack balanced even if the resource lookup
                // throws.
                annotatedStringBuilder.pop(iPushStyle);
            }
            // The endGroup calls must pair, in order, with groups opened earlier, or the
            // composer's group tree goes out of step.
            composerImpl.endGroup(false);
            composerImpl.startReplaceableGroup(-2126578919);
            int iPushStyle2 = annotatedStringBuilder.pushStyle(new SpanStyle(ColorKt.getDestinationDividerColor(), 0L, FontWeight.EMPHASIS, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65530));
            try {
                annotatedStringBuilder.append(StringResources_androidKt.getString(secondTextRes, composerImpl));
            } finally {
                annotatedStringBuilder.pop(iPushStyle2);
            }
            composerImpl.endGroup(false);
            AnnotatedString annotatedString = annotatedStringBuilder.toAnnotatedString();
            composerImpl.endGroup(false);
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.i_2.g(androidx.compose.ui.e_2.a_2.b, 1.0F);
            // same padding above and below the card
            float verticalPadding = 6;
            CardComponents.card(androidx.compose.foundation.layout.g_2.j(modifier, 0.0F, verticalPadding, 0.0F, verticalPadding, 5), CornerShapes.rounded(8),
                    ContentColorHelper.cardColors(ColorKt.getAiWhite(), 0L, composerImpl, 6, 14), null, null,
                    ComposableLambdas.composableLambda(composerImpl, -1336609068, new AiSectionCardContent(annotatedString)), composerImpl,
                    196614, 24);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the original changed flags rather than dirty, so an
            // invalidated scope calls AiSection again with the same resource ids; endRestartGroup
            // gives null when nothing here needs restarting.
            scope.block = new CardContentWrapper(firstTextRes, secondTextRes, changed);
        }
    }
}
