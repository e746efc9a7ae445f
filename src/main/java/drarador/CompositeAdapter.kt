/*
 * Implements several single-method interfaces in one class, so one instance can serve as
 * message-handler releaser, JSON decoder factory, component factory, bundle creator, deferred
 * handler and result mapper. Each override forwards to one call or returns a fixed value. The
 * companion adds static helpers for looking up a painter inside a composer group, a checked
 * service lookup and string concatenation.
 */
package drarador

import android.os.Bundle
import android.util.JsonReader
import bundles.BundleLists
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import common.Locator
import completion.PendingTask
import completion.ResultMapper
import completion.TaskResults
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import composition.GroupComposer
import androidx.compose.ui.graphics.painter.Painter
import inject.Deferred
import inject.ProviderDelegate
import java.io.IOException
import json.JsonDecoder
import kotlin.jvm.internal.Intrinsics
import output.MessageSink
import androidx.compose.ui.res.PainterResources_androidKt as PainterResources
import tracks.Restorable
import tracks.TrackGroupSet
import util.ListenerEvent

class CompositeAdapter : Restorable.Creator, ListenerEvent, Deferred.Handler, JsonDecoder.Factory, ResultMapper, ComponentFactory {
    override fun accept(handler: Any?) {
        (handler as MessageSink.MessageHandler).release()
    }

    @Throws(IOException::class)
    override fun decode(reader: JsonReader): Any? = JsonDecoder.read(reader)

    override fun create(container: ComponentContainer): Any? = FirebaseSessionsRegistrar.c(container)

    /**
     * Rebuilds a snapshot from a bundle: groups and formats come from their stored bundle lists,
     * and indices from the int array.
     */
    override fun fromBundle(bundle: Bundle): Restorable {
        val videoFormats = TrackGroupSet.fromBundles(
            TrackGroupSet.GroupCreator.CREATOR,
            BundleLists.readList(bundle, TrackGroupSet.KEY_GROUPS)
        )
        val audioFormats = TrackGroupSet.fromBundles(
            TrackGroupSet.FormatCreator.CREATOR,
            BundleLists.readList(bundle, TrackGroupSet.KEY_FORMATS)
        )
        val videoIndices = bundle.getIntArray(TrackGroupSet.KEY_INDICES)
        return TrackGroupSet.Snapshot(
            videoFormats,
            audioFormats,
            videoIndices ?: IntArray(videoFormats.count) { it }
        )
    }

    override fun handle(delegate: ProviderDelegate) {
    }

    /**
     * The mapped task is already complete with a null result whatever fetch response arrives; a
     * non-null value of another type fails the cast.
     */
    override fun then(cursor: Any?): PendingTask {
        val fetchResponse = cursor as com.google.firebase.remoteconfig.internal.c_2.a_2?
        return TaskResults.completed(null)
    }

    companion object {
        @JvmStatic
        fun composeColor(
            composer: GroupComposer,
            number: Int,
            composedByteArray: Int,
            resourceComposer: GroupComposer
        ): Painter {
            // `startGroup` and `endGroup` bracket the painter lookup under key `number`, so the
            // composer's groups stay balanced.
            composer.startGroup(number)
            val painter = PainterResources.painterFor(composedByteArray, resourceComposer)
            composer.endGroup()
            return painter
        }

        @JvmStatic
        fun getService(jsonData: Locator?, url: String?, method: Class<*>?, timeout: String?): Any {
            // `url` and `timeout` are the names reported if `jsonData` or the lookup result is
            // null.
            Intrinsics.checkNotNullParameter(jsonData, url)
            val service = jsonData!!.lookup(method)
            Intrinsics.checkNotNullExpressionValue(service, timeout)
            return service
        }

        @JvmStatic
        fun concat(s1: String?, s2: String?, s3: String?, s4: String?): String {
            // Null values for `s2` to `s4` are appended as the text "null".
            return StringBuilder(s1).append(s2).append(s3).append(s4).toString()
        }
    }
}
