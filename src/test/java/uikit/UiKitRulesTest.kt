package uikit

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import html.parseBoldHtml
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import styledtext.withLineHeightFactor

@RunWith(RobolectricTestRunner::class)
class UiKitRulesTest {

    @Test
    fun boldHtmlRunsBecomeBoldSpansWithoutTags() {
        val text = parseBoldHtml("Pay <b>500</b> points or <STRONG>more</STRONG>, <i>not</i> this")
        assertEquals("Pay 500 points or more, <i>not</i> this", text.text)
        val bold = text.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { it.start to it.end }
        assertEquals(listOf(4 to 7, 18 to 22), bold)
    }

    @Test
    fun lineSpacingMultipliesTheFontSizeOnlyWhenThereIsOne() {
        assertEquals(14f, TextStyle(fontSize = 10.sp).withLineHeightFactor(1.4f).lineHeight.value, 0.001f)
        val noSize = TextStyle(lineHeight = 20.sp)
        assertEquals(noSize, noSize.withLineHeightFactor(1.4f))
        assertEquals(noSize, noSize.withLineHeightFactor(null))
    }
}
