package privavan

import app.io.AppServiceLocator
import com.adobe.marketing.mobile.ExtensionApi
import com.adobe.marketing.mobile.services.Networking
import java.util.regex.Pattern

/** What a track request needs: the extension's hub, the message id form and the network. */
class TrackRequestManager(val extensionApi: ExtensionApi) {
    /** A message id already in hex form is sent as it is. */
    val messageIdPattern: Pattern = Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")
    val networkService: Networking? = AppServiceLocator.appContext.platformServices
}
