/*
 * Builder holding image settings and a nullable session, exposing one presenter both as an
 * ImageEventListener here and as a PathRenderer through TrackedBuilder.
 */
package app.render

import app.assurance.AssuranceUiPresenter
import app.floatingbutton.BitmapListener
import app.floatingbutton.ImageEventListener
import app.floatingbutton.ImageSpec

class SettingsSessionBuilder(
    val settings: ImageSpec,
    eventListener: AssuranceUiPresenter,
) :
    TrackedBuilder<SettingsSessionBuilder>(eventListener) {

    var session: BitmapListener? = null

    /**
     * Cast on construction, so a presenter that isn't an ImageEventListener throws
     * ClassCastException.
     */
    val eventListener: ImageEventListener = eventListener as ImageEventListener

}
