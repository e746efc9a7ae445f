package app.parcel

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun actionInfoKeepsEachFieldUnderItsOwnId() {
        val info = ActionInfo().apply {
            target = Target(0).apply { first = "pass"; second = "open"; third = "id-1" }
            title = "Boarding pass"
            fallbackTarget = Target(0).apply { first = "web" }
        }
        val read = roundTrip(info, ActionInfo.CREATOR)
        assertEquals("Boarding pass", read.title)
        assertNull(read.subtitle)
        assertEquals(listOf("pass", "open", "id-1"), listOf(read.target.first, read.target.second, read.target.third))
        assertEquals("web", read.fallbackTarget.first)
        assertNull(read.fallbackTarget.second)
    }

    @Test
    fun detailInfoReadsNestedMetadataAndLeavesUnsetFieldsNull() {
        val detail = DetailInfo(0).apply {
            name = "Lounge"
            footer = "Terminal 3"
            metadata = Metadata(0).apply { number = 7; label = "gate"; enabled = true }
        }
        val read = roundTrip(detail, DetailInfo.CREATOR)
        assertEquals("Lounge", read.name)
        assertEquals("Terminal 3", read.footer)
        assertNull(read.description)
        assertNull(read.intent)
        assertEquals(7, read.metadata.number)
        assertEquals("gate", read.metadata.label)
        assertEquals(true, read.metadata.enabled)
        assertNull(read.metadata.note)
    }
}
