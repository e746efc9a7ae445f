/*
 * Application base that owns the dependency graph: componentManager builds an AppComponent from
 * this Application, generatedComponent() exposes it, and onCreate() injects fields through it
 * before super.onCreate() runs. The runtime object must be an AIApplication, because onCreate()
 * casts this to that type.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.solvotia.airindia.ui.AIApplication;

public abstract class AIApplicationBase
            extends Application
            implements GeneratedComponentManagerHolder {

    // Creates the application's component on first use and holds it
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // AIApplicationBase.this is required here because a bare this would be the
                    // anonymous supplier, not the Application the module must wrap.
                    return new AppComponent(new ApplicationContextModule(AIApplicationBase.this));
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag makes any later onCreate() call skip injection, so fields are set only once.
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.generatedComponent())
                    .inject((AIApplication) this);
        }
        super.onCreate();
    }

}
