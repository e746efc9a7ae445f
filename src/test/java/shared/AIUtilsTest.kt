package shared

import android.util.Base64
import com.solvotia.airindia.ui.core.helper.AIUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Personal data kept on the device, request signatures, sign-in tokens and content URLs. */
@RunWith(RobolectricTestRunner::class)
class AIUtilsTest {

    @Test
    fun personalDataIsEncryptedAndReadBack() {
        val sealed = AIUtils.encryptStringWithAES("SHARMA")!!
        assertNotEquals("SHARMA", sealed)
        assertNotEquals(sealed, AIUtils.encryptStringWithAES("SHARMA"))
        assertEquals("SHARMA", AIUtils.decryptStringAESWithGCM(sealed))
        assertEquals("SHARMA", AIUtils.getDecryptedString(AIUtils.getEncryptedString("SHARMA")))
        assertNull(AIUtils.decryptStringAESWithGCM("plain text"))
        assertNull(AIUtils.decryptStringAESWithGCM(null))
    }

    @Test
    fun requestSignatureDependsOnTokenAndParameters() {
        val params = mapOf("origin" to "DEL", "destination" to "BOM")
        val sign = AIUtils.encryptedSHA256Key("token", params)!!
        assertEquals(64, sign.length)
        assertEquals(sign, AIUtils.encryptedSHA256Key("token", mapOf("destination" to "BOM", "origin" to "DEL")))
        assertNotEquals(sign, AIUtils.encryptedSHA256Key("other", params))
        assertNotEquals(sign, AIUtils.encryptedSHA256Key("token", params + ("origin" to "BLR")))
        assertNull(AIUtils.encryptedSHA256Key("", params))
    }

    @Test
    fun signInTokenClaimsAreRead() {
        val claims = """{"sub":"user-1","user_metadata":{"minor_turned_adult":true}}"""
        val payload = Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val data = AIUtils.extractedJwtTokenToData("header.$payload.signature")!!
        assertEquals("user-1", data.sub)
        assertTrue(data.userMetadata?.minorTurnedAdult == true)
        assertNull(AIUtils.extractedJwtTokenToData("not-a-token"))
    }

    @Test
    fun urlsAreBuiltFromPathsAndParameters() {
        assertEquals("https://www.carrier.example/content/a.png", AIUtils.getImageUrl("/content/a.png"))
        assertEquals("https://cdn.example/a.png", AIUtils.getImageUrl("https://cdn.example/a.png"))
        assertEquals("", AIUtils.getImageUrl(null))
        assertEquals("https://x.example/q.json;version=v3;timeStamp=2024%3A01", AIUtils.encodeUrl("https://x.example/q.json", listOf("version=v3", "timeStamp=2024:01")))
    }
}
