package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Start-up work that library manifests would otherwise do through their content providers: the
 * default Firebase app, read from the app's resources. Without Firebase settings in the resources
 * no app is created and Firebase features stay off.
 */
object StartupInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
