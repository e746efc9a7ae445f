package app.di;

import app.widget.ActivityInjectorMarker;

/**
 * Declares no members; a concrete subclass must implement inject from AppInjector.
 */
public abstract class ActivityComponentBase implements AppInjector, ActivityInjectorMarker, hf.c_2.a_2, hf.g_2.a_2, kf.a_2 {
}
