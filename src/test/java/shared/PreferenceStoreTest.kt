package shared

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.datastore.PreferenceStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings and sync stamps that the jobs keep between runs. */
@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun store(file: File) = PreferenceStore(PreferenceDataStoreFactory.create { file })

    @Test
    fun newPushTokenAsksForRegistrationAndCountsNotifications() = runBlocking {
        val store = store(File(folder.root, "b.preferences_pb"))
        store.setRegisterDeviceApiCallRequired(false)
        store.updateFcmToken("token-1")
        assertEquals("token-1", store.getFcmToken2())
        assertTrue(store.registerDeviceApiCallRequired)

        store.syncNotificationCount()
        store.syncNotificationCount()
        assertEquals(2, store.notificationCount)

        store.updateNotificationSetting("ABC123", "true")
        assertEquals("true", store.get("notification_setting_ABC123"))
        assertFalse(store.isWalkthroughSeen())
    }
}
