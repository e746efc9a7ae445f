package drarador

import com.solvotia.airindia.ui.ui.theme.AITypography
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.components.ComponentFactory as g_2
import com.google.firebase.components.ComponentContainer as x_2
import context.Context2
import settings.Settings.Config
import androidx.compose.runtime.internal.ComposableLambdaImpl as a_2
import androidx.compose.runtime.SkippableUpdater as b1_2
import androidx.compose.runtime.ComposerImpl as m_2
import kotlin.jvm.internal.Intrinsics

class ComponentHelper : g_2 {
    override fun c(container: x_2): Any? {
        return FirebaseSessionsRegistrar.a(container)
    }

    companion object {
        /**
         * Fails with a NullPointerException naming [parameterName] when [context] is null,
         * otherwise returns a new [Config].
         */
        @JvmStatic
        fun newConfig(context: Context2?, parameterName: String?): Config {
            Intrinsics.checkNotNullParameter(context, parameterName)
            return Config()
        }

        /** Returns 1 to 4 unchanged; any other value throws. */
        @JvmStatic
        fun normalizeIndex(value: Int): Int {
            return when (value) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> throw NullPointerException()
            }
        }

        /** Maps ordinals 0 to 4 onto 1 to 5; any other value gives 0. */
        @JvmStatic
        fun mapOrdinal(ordinal: Int): Int {
            return when (ordinal) {
                // Ordinals 0 and 1 share one branch and both shift up by one, so 0 gives 1 and 1
                // gives 2.
                0, 1 -> ordinal + 1
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        /** Runs [content], passes [groupKey] to the composer and reads [AITypography] from it. */
        @JvmStatic
        fun renderWithTypography(
            changed: Int,
            content: a_2,
            scope: b1_2?,
            composer: m_2,
            groupKey: Int
        ): Any? {
            // content is invoked before groupKey is passed to the composer and before AITypography
            // is read from it.
            content.invoke(scope, composer, changed)
            composer.e(groupKey)
            return composer.u(AITypography)
        }

        @JvmStatic
        fun concatFive(a: String?, b: String?, c: String?, d: String?, e: String?): String {
            // StringBuilder appends a null b to e as the text "null", so ("x", null, "y", "", "z")
            // gives "xnullyz".
            return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
        }
    }
}
