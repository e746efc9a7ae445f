package start

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the phone checks before it hands the app's requests on: the permissions that the jobs use, and the links that it sends to the app. */
@RunWith(RobolectricTestRunner::class)
class SystemHandOffsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Check-in, payment and A-Eye results vibrate (AIUtils.notifyUserWithSound), and the receipt download asks for storage below Android 13: a phone throws on the one and refuses the other unless the manifest declares them. */
    @Test
    fun permissionsTheJobsUseAreDeclared() {
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().toSet()
        assertEquals(emptyList<String>(), listOf(Manifest.permission.VIBRATE, Manifest.permission.WRITE_EXTERNAL_STORAGE).filterNot { it in declared })
    }

    /** The site's bare address opens Book Flight (MainActivity.handledDeeplink takes an empty path as "/"), so the phone hands it to the app. */
    @Test
    fun theSiteAddressWithoutItsSlashOpensTheApp() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.airline.example")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name)
    }
}
