/*
 * Declares the one method that fills an AIApplication's injected fields.
 */
package app.di;

import com.solvotia.airindia.ui.AIApplication;

public interface AppInjector {
    void inject(AIApplication myApp);
}
