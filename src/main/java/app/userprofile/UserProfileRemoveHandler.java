/*
 * Handles an event asking to remove user profile keys. It reads a String list under
 * "userprofileremovekeys" from the event data and passes a non-empty list, together with the
 * event, to the extension's g. It returns early when the extension's b field is null, the data is
 * null or empty, or the key is absent. Extraction failures are logged, not rethrown.
 */
package app.userprofile;

import app.io.o_2;
import app.io.y_2;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionEventListener;
import com.adobe.marketing.mobile.userprofile.UserProfileExtension;

import java.util.List;
import java.util.Map;

public final class UserProfileRemoveHandler implements ExtensionEventListener {
    public final UserProfileExtension extension;

    public UserProfileRemoveHandler(UserProfileExtension userProfileExtension) {
        this.extension = userProfileExtension;
    }

    @Override
    public final void a(Event event) {
        UserProfileExtension userProfileExtension = this.extension;
        if (userProfileExtension.b == null) {
            j4.b_2 service = y_2.a_2.a.f;
            return;
        }
        Map<String, Object> data = event.e;
        if (data == null || data.isEmpty()) {
            j4.b_2 service = y_2.a_2.a.f;
            return;
        }
        if (!data.containsKey("userprofileremovekeys")) {
            j4.b_2 service = y_2.a_2.a.f;
            return;
        }
        try {
            List extract = r6.b_2.c(String.class, event.e, "userprofileremovekeys");
            // An empty list is dropped here, so g only ever receives at least one key.
            if (extract.size() > 0) {
                userProfileExtension.g(event, extract);
            }
        } catch (Exception exc) {
            o_2.a("UserProfile", "UserProfileExtension", "Could not extract the profile request data from the Event - (%s)", exc);
        }
    }
}
