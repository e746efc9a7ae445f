// Stand-in for the phone's camera: its one "frame" is the image file named by the system property airindia.camera.image.
package camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object ImageFileCamera {
    const val PROPERTY = "airindia.camera.image"

    /** The current frame, or null when no image file is set or it cannot be read. */
    fun frame(): Bitmap? = System.getProperty(PROPERTY)?.let { BitmapFactory.decodeFile(it) }
}
