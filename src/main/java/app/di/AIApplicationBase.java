package app.di;

import android.app.Application;

import com.solvotia.airindia.ui.AIApplication;

public abstract class AIApplicationBase
            extends Application
            implements kf.b_2 {

    // Creates the application's component on first use and holds it
    public final hf.d_2 componentManager =
            new hf.d_2(new hf.e_2() {});

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Guards against injecting twice if onCreate runs again on this instance.
     */
    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.generatedComponent())
                    .inject((AIApplication) this);
        }
        // Runs after injection, so injected fields are already set when the base onCreate runs.
        super.onCreate();
    }

}
