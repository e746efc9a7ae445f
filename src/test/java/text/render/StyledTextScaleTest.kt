package text.render

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StyledTextScaleTest {
    @get:Rule
    val compose = createComposeRule()

    private fun sizeAtFontScale2(mode: TextDecorationHelper): TextUnit {
        var size = TextUnit.Unspecified
        compose.setContent {
            CompositionLocalProvider(LocalDensity provides Density(1f, fontScale = 2f)) {
                renderStyledText(
                    text = "Gate 12",
                    style = TextStyle(fontSize = 16.sp),
                    autoSize = mode,
                    onTextLayout = { size = it.layoutInput.style.fontSize },
                )
            }
        }
        compose.waitForIdle()
        return size
    }

    @Test
    fun fixedModeCapsTheFontScale() {
        // 16sp at scale 2 capped at 1.5 is drawn as 24, i.e. 12sp at scale 2
        assertEquals(12f, sizeAtFontScale2(TextDecorationHelper.Scale(1.5f)).value, 0.01f)
    }

    @Test
    fun scaledModeCancelsTheFontScale() {
        assertEquals(8f, sizeAtFontScale2(TextDecorationHelper.Scaled).value, 0.01f)
    }

    @Test
    fun plainModeLeavesSizesAsGiven() {
        assertEquals(16f, sizeAtFontScale2(TextDecorationHelper.Plain(0)).value, 0.01f)
    }

    @Test
    fun emSpacingStaysRelativeToTheFont() {
        var spacing = TextUnit.Unspecified
        compose.setContent {
            CompositionLocalProvider(LocalDensity provides Density(1f, fontScale = 2f)) {
                renderStyledText(
                    text = "Gate 12",
                    style = TextStyle(fontSize = 16.sp, letterSpacing = 0.4.em),
                    autoSize = TextDecorationHelper.Scaled,
                    onTextLayout = { spacing = it.layoutInput.style.letterSpacing },
                )
            }
        }
        compose.waitForIdle()
        assertEquals(0.4.em, spacing)
    }

    @Test
    fun textThatIsNoStringIsDrawnToo() {
        var drawn = ""
        compose.setContent { renderStyledText(text = StringBuilder("Gate 12"), onTextLayout = { drawn = it.layoutInput.text.text }) }
        compose.waitForIdle()
        assertEquals("Gate 12", drawn)
    }
}
