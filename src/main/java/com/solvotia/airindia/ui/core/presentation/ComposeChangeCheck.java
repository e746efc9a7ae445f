/*
 * Static helpers with no shared state: one drives a Composer, one builds text, and one inflates a
 * view.
 */
package com.solvotia.airindia.ui.core.presentation;

import androidx.compose.runtime.Composer;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ComposeChangeCheck {
    public static boolean prepareAndCollect(Composer composer, int key, Function1 callback) {
        composer.H();
        composer.e(key);
        // The three Composer calls run in a fixed order, key going to the second and callback to
        // the third, and only the third call's boolean is returned.
        return composer.K(callback);
    }

    /**
     * Helper method for string concatenation
     */
    public static StringBuilder concatenate(String prefix, int value, String suffix) {
        // For example, ("Row ", 3, ":") gives a builder holding "Row 3:", returned so the caller
        // can keep appending.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Helper method for view inflation
     */
    public static View inflateView(RecyclerView parent, int layoutResource, RecyclerView recyclerView, boolean attachToRoot) {
        // The context comes from parent, while the separate recyclerView argument is the root
        // passed to inflate.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResource, recyclerView, attachToRoot);
    }
}
