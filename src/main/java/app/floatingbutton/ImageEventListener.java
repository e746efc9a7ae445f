/*
 * PathRenderer for SettingsSessionBuilder that also receives success and error notifications, each
 * passed the FloatingButtonPresentation involved.
 */
package app.floatingbutton;

import app.render.PathRenderer;
import app.render.SettingsSessionBuilder;

import org.jetbrains.annotations.NotNull;

public interface ImageEventListener extends PathRenderer<SettingsSessionBuilder> {

    void onSuccess(@NotNull FloatingButtonPresentation manager);

    void onError(@NotNull FloatingButtonPresentation manager);
}
