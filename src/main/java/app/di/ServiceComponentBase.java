/*
 * Abstract service component type combining a push-notification marker with Hilt's
 * ServiceComponent; it declares no members.
 */
package app.di;

import notification.coroutines.PushNotificationServiceMarker;

public abstract class ServiceComponentBase implements PushNotificationServiceMarker, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
