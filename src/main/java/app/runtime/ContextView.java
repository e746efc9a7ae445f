/*
 * Final Context-taking subclass of MathUtil that adds only a constructor.
 */
package app.runtime;

import android.content.Context;

public final class ContextView extends MathUtil {
    public ContextView(Context context) {
        super(context);
    }
}
