package app.floatingbutton

import androidx.compose.runtime.StructuralEqualityPolicy as C1_2
import androidx.compose.runtime.ComposablesKt as i_2
import androidx.compose.runtime.MutableState as z0_2
import h1.t_2

class FloatingButtonViewModel(settings: MotionListener) {
    val graphicState: z0_2<t_2>

    // Same state object as graphicState
    val graphicStateSnapshot: z0_2<t_2>

    var pressOffset: Long = g1.d_2.d

    var dragOffset: Long = g1.d_2.d

    /**
     * Seeded from the settings bitmap at construction, before anything else can write to it.
     */
    init {
        val initialPainter = t_2(settings.bitmap)
        graphicState = i_2.i(initialPainter, C1_2.a)
        graphicStateSnapshot = graphicState
    }
}
