package app.di;

import android.app.Service;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solvotia.airindia.ui.AIApplication;
import com.solvotia.airindia.ui.features.widget.core.helpers.AIWidgetReceiver;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;

import app.datastore.PreferenceStore;
import app.di.modules.w_2;

/**
 * The application's singleton component. It holds one provider per binding; each singleton
 * binding is built on its first get() and then kept. The activity, view model and service
 * components read their dependencies from these fields.
 */
public final class AppComponent extends ActivityComponentBase {

    public final w_2 context;
    public final Provider<PreferenceStore> preferenceStore;
    public final Provider<PreferenceStore> aiDataStore;
    public final Provider<AppsFlyerLib> appsFlyerLib;
    public final Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

    public AppComponent(ApplicationContextModule applicationContextModule) {
        context = new w_2(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        preferenceStore = single(() -> new PreferenceStore(context.a));
        aiDataStore = preferenceStore;
        appsFlyerLib = single(AppsFlyerLib::getInstance);
        firebaseRemoteConfig = single(FirebaseRemoteConfig::getInstance);
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    @Override
    public void inject(AIApplication myApp) {
        myApp.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(Collections.emptyMap());
        myApp.firebaseRemoteConfig = firebaseRemoteConfig.get();
    }

    @Override
    public void injectAIWidgetReceiver(AIWidgetReceiver aiWidgetReceiver) {
    }

    @Override
    public ApplicationHolder retainedComponentBuilder() {
        return new ApplicationHolder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponent(AppComponent.this);
            }
        };
    }
}
