package app.render

import app.assurance.AssuranceUiPresenter
import java.util.UUID

abstract class TrackedBuilder<T : TrackedBuilder<T>>(
    eventListener: AssuranceUiPresenter
) {

    /**
     * Construction throws ClassCastException unless the presenter also implements PathRenderer; T
     * is unchecked.
     */
    val listener: PathRenderer<T> = eventListener as PathRenderer<T>

    // Random id that identifies this builder instance
    val id: String = UUID.randomUUID().toString()

}
