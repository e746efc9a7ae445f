package notification.coroutines;

import com.solvotia.airindia.ui.core.pushNotification.PushNotificationService;

/**
 * Implemented by the service component; the push service casts its component to this type to be
 * injected.
 */
public interface PushNotificationServiceMarker {
    void injectPushNotificationService(PushNotificationService pushNotificationService);
}
