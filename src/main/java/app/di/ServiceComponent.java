/*
 * Service-level component that fills two PushNotificationService fields from the AppComponent's
 * providers.
 */
package app.di;

import com.solvotia.airindia.ui.core.pushNotification.PushNotificationService;

public final class ServiceComponent
        extends ServiceComponentBase {

    public final AppComponent application;

    public ServiceComponent(AppComponent application) {
        this.application = application;
    }

    @Override
    public final void injectPushNotificationService(PushNotificationService pushNotificationService) {
        AppComponent application = this.application;
        // Each field is set from one get() call at injection time; the names differ, as
        // remoteConfig comes from aiDataStore.
        pushNotificationService.remoteConfig = application.aiDataStore.get();
        pushNotificationService.appsFlyerInstance = application.appsFlyerLib.get();
    }
}
