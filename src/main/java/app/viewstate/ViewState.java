package app.viewstate;

import app.render.RefreshFlightMapAction;

import org.jetbrains.annotations.NotNull;

import runtime.ComposerKt;
import runtime.MutableStateValue;
import runtime.StateEqualityPolicy;

import transition.TransitionState;

public final class ViewState {
    @NotNull
    public final MutableStateValue state = ComposerKt.createState(RefreshFlightMapAction.AttachState.DETACHED, StateEqualityPolicy.INSTANCE);
    /**
     * Same object as state, not a copy, so writes to state show here.
     */
    @NotNull
    public final MutableStateValue readonlyState = this.state;
    /**
     * Starts hidden; visibility changes go through this transition.
     */
    @NotNull
    public final TransitionState<Boolean> visible = new TransitionState<>(Boolean.FALSE);
}
