package art

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiGoldBorder
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiLightBlue100
import com.solvotia.airindia.ui.ui.theme.aiWhite
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Placeholder art tells a control's states apart as its screen draws them, and keeps the text drawn over it readable. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceholderArtTest {
    private fun pixels(id: Int): List<Int> {
        val res = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        val bitmap: Bitmap = BitmapFactory.decodeResource(res, id, BitmapFactory.Options().apply { inScaled = false })
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }.toList()
    }

    /** These states are drawn under one tint (Icon, SizedIcon, ColorFilter.tint), so only their shapes can differ. */
    @Test
    fun tintedStatesDifferInShape() {
        listOf(
            R.drawable.favourite_filled to R.drawable.favourite_outlined,
            R.drawable.ic_flash_on to R.drawable.ic_flash_off,
            R.drawable.flash_on_24px to R.drawable.flash_off_24px,
            R.drawable.ic_checked_box to R.drawable.ic_unchecked_box,
            R.drawable.plus_blue to R.drawable.plus_gray,
            R.drawable.departure_arrow to R.drawable.arrival_arrow,
        ).forEach { (a, b) -> assertTrue("$b", pixels(a).map { Color.alpha(it) } != pixels(b).map { Color.alpha(it) }) }
    }

    @Test
    fun untintedStatesDifferInColour() {
        listOf(
            R.drawable.loyalty_fill to R.drawable.loyalty,
            R.drawable.ic_check_circle to R.drawable.ic_warning,
            R.drawable.ic_gold_tier to R.drawable.ic_platinum_tier,
            R.drawable.ic_red_tier to R.drawable.ic_platinum_tier,
        ).forEach { (a, b) -> assertTrue("$b", pixels(a).toSet() != pixels(b).toSet()) }
    }

    @Test
    fun textOverPlaceholdersIsReadable() {
        val white = aiWhite.toArgb()
        listOf(
            R.drawable.p7_bg_incoming_aircraft to white, R.drawable.p7_bg_incoming_aircraft to aiGoldBorder.toArgb(),
            R.drawable.re_puple_sliver to aiGreyG100.toArgb(), R.drawable.club_girl_sholder_puple_platinum to aiLightBlue100.toArgb(),
            R.drawable.club_bottom_up_red to white, R.drawable.club_bottom_up_silver to white, R.drawable.club_bottom_up_gold to white,
            R.drawable.gold_card to white, R.drawable.platinum_card to white,
        ).forEach { (background, text) ->
            val l = Color.luminance(pixels(background).first { Color.alpha(it) == 255 })
            val contrast = (Color.luminance(text) + 0.05) / (l + 0.05)
            assertTrue("$background: $contrast", contrast >= 3.0)
        }
    }
}
