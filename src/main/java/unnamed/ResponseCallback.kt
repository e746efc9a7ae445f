/*
 * A response callback for a connection object, plus static helpers for choosing endpoint paths,
 * building layouts, reading typography and joining strings. The callback compares the connection's
 * d() result with 200 and calls e() on either branch. The connection is always closed afterwards,
 * even when a call throws.
 */
package unnamed

import androidx.compose.runtime.ComposerImpl as m_2
import app.io.k_2
import app.io.q_2
import com.solvotia.airindia.ui.ui.theme.AITypography
import h1.N_2
import h1.x0_2
import kotlin.jvm.internal.Intrinsics
import androidx.compose.ui.layout.MeasureResult as K_2
import androidx.compose.ui.layout.MeasureScope as L_2

class ResponseCallback : q_2 {


    override fun a(connection: k_2?) {

        // A null connection is ignored, and nothing is closed.
        connection?.let {
            try {
            // Both branches call e(); they differ only in whether d() returned exactly 200.
            if (it.d() == 200) {

                val responseString = it.e()
                val logger = b6.y_2.a_2.a.f

            } else {
                val errorBody = it.e()
                val logger = b6.y_2.a_2.a.f
            }
            } finally {
            // The finally block closes the connection even if d() or e() throws.
            it.close()
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyDefaultMode(target: N_2, value: x0_2) {
            target.u(value, 1)
        }

        @JvmStatic
        fun endpointPath(type: Int): String {
            // Type 1 gives "interact" and type 2 gives "privacy/set-consent"; any other type
            // throws NullPointerException.
            if (type != 1) {
                if (type != 2) {
                    throw NullPointerException()
                }
                return "privacy/set-consent"
            }
            return "interact"
        }

        @JvmStatic
        fun layoutWithoutAlignmentLines(scope: L_2, width: Int, height: Int, placement: (Any?) -> Unit): K_2 {
            // Passes an empty map as the alignment-line argument, together with the width, height
            // and placement block.
            return scope.J(width, height, emptyMap(), placement)
        }

        @JvmStatic
        fun readTypography(value: String?, expression: String, composer: m_2): Any? {
            // Throws NullPointerException, with expression as the message, if value is null, so
            // the composer is read only after the check passes.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return composer.u(AITypography)
        }

        @JvmStatic
        fun concat(first: String, second: String?, third: String?): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, number: Int, first: String?, second: String?, third: String?): String {
            // Appends the number first and then the three strings in order, with nulls written as
            // "null". The caller's builder is changed in place.
            builder.append(number)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }
    }

}
