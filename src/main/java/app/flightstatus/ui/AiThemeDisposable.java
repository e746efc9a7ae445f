/*
 * Disposable that, when disposed, resets the held MutableState to a Color2 built from the
 * AiLightOnPrimary theme color.
 */
package app.flightstatus.ui;

import runtime.Disposable;
import androidx.compose.runtime.MutableState;

import com.solvotia.airindia.ui.ui.theme.ColorKt;

import graphics.Color2;

public final class AiThemeDisposable implements Disposable {
    public final MutableState stateHolder;

    public AiThemeDisposable(MutableState mutableState) {
        this.stateHolder = mutableState;
    }

    @Override
    public final void dispose() {
        this.stateHolder.setValue(new Color2(ColorKt.getAiLightOnPrimary()));
    }
}
