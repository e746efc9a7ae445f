/*
 * ColorProvider that keeps a color resource id and resolves it again on every call against the
 * Context it is given. The returned value therefore follows whatever that Context's resources
 * supply at that moment.
 */
package app.color;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

import util.StringBuilderUtils;

public final class ResourceColorProvider implements ColorProvider {
    public final int resId;

    public ResourceColorProvider(int i) {
        this.resId = i;
    }

    @Override
    public final long getColorValue(@NotNull Context context) {
        // Compose's Color(int) wraps the int from getColor into the packed long color form.
        return ColorKt.Color(ContextColorResolver.INSTANCE.resolveColor(context, this.resId));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceColorProvider)) {
            return false;
        }
        ResourceColorProvider resourceColorProvider = (ResourceColorProvider) obj;
        // Equality and the hash use only resId, so two providers with the same id are equal even
        // if they resolve differently under different contexts.
        return this.resId == resourceColorProvider.resId;
    }

    @Override
    public final int hashCode() {
        return this.resId;
    }

    @Override
    @NotNull
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("ResourceColorProvider(resId="), this.resId, ')');
    }
}
