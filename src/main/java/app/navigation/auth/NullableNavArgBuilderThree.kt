/*
 * Makes a navigation argument nullable with a null default value, so it can be absent and reads
 * null.
 */
package app.navigation.auth

import androidx.navigation.NavArgumentBuilder
import kotlin.jvm.internal.Lambda

internal object NullableNavArgBuilderThree : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            nullable = true
            defaultValue = null
        }
    }
}
