/*
 * Holds a Compose snapshot state that starts at DETACHED and a visibility transition state that
 * starts hidden.
 */
package app.viewstate;

import app.render.RefreshFlightMapAction;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

import androidx.compose.animation.core.MutableTransitionState;

public final class ViewState {
    @NotNull
    public final MutableState state = ComposerKt.createState(RefreshFlightMapAction.AttachState.DETACHED, SnapshotMutationPolicy.INSTANCE);
    /**
     * readonlyState refers to the same object as state, not a copy, so a write through either one
     * is seen by both.
     */
    @NotNull
    public final MutableState readonlyState = this.state;
    @NotNull
    public final MutableTransitionState<Boolean> visible = new MutableTransitionState<>(Boolean.FALSE);
}
