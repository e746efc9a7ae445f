/*
 * A Compose modifier element that builds a ZoomableNode from its constructor values and, on later
 * recompositions, copies new values into the existing node. Compose compares a new element with
 * the previous one through equals to decide whether to call update, so equals and hashCode cover
 * every value that create and update pass on. When the ZoomState instance changes, update attaches
 * the new state to the node's scope before storing it. The snap-back setting is fixed, not
 * supplied by callers.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element for Zoomable, relaying changes to it to the node
 */
private class ZoomableElement(
    private val zoomState: ZoomState,
    private val zoomEnabled: Boolean,
    private val enableOneFingerZoom: Boolean,
    private val scrollGesturePropagation: ScrollGesturePropagation,
    private val onTap: (Offset) -> Unit,
    private val onDoubleTap: suspend (Offset) -> Unit,
) : ModifierNodeElement<ZoomableNode>() {

    /**
     * Fixed at false and not a constructor parameter, so every node created or updated here gets
     * snap-back turned off.
     */
    val snapBackEnabled: Boolean = false

    /**
     * Called only when the node is first created; later changes go through update instead.
     */
    override fun create(): ZoomableNode {
        return ZoomableNode(
            zoomState = zoomState,
            zoomEnabled = zoomEnabled,
            enableOneFingerZoom = enableOneFingerZoom,
            snapBackEnabled = snapBackEnabled,
            scrollGesturePropagation = scrollGesturePropagation,
            onTap = onTap,
            onDoubleTap = onDoubleTap
        )
    }

    override fun update(node: ZoomableNode) {
        // A new state is attached to the node's coroutine scope before it replaces the old one, so
        // it is ready when the node first uses it. An equal state is left as it is and is not
        // attached again.
        if (node.zoomState != zoomState) {
            zoomState.attach(node.scope)
            node.zoomState = zoomState
        }
        // The other values are copied every time, because writing an unchanged value is harmless.
        node.zoomEnabled = zoomEnabled
        node.enableOneFingerZoom = enableOneFingerZoom
        node.scrollGesturePropagation = scrollGesturePropagation
        node.snapBackEnabled = snapBackEnabled
        node.onTap = onTap
        node.onDoubleTap = onDoubleTap
    }

    /**
     * Compares all seven values that update writes, so elements that are equal here need no
     * update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZoomableElement) return false

        if (zoomState != other.zoomState) return false
        if (zoomEnabled != other.zoomEnabled) return false
        if (enableOneFingerZoom != other.enableOneFingerZoom) return false
        if (snapBackEnabled != other.snapBackEnabled) return false
        if (scrollGesturePropagation != other.scrollGesturePropagation) return false
        if (onTap != other.onTap) return false
        if (onDoubleTap != other.onDoubleTap) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same seven values, in the same order as equals, with the usual multiplier
        // of 31, so equal elements always hash the same.
        var result = zoomState.hashCode()
        result = 31 * result + zoomEnabled.hashCode()
        result = 31 * result + enableOneFingerZoom.hashCode()
        result = 31 * result + snapBackEnabled.hashCode()
        result = 31 * result + scrollGesturePropagation.hashCode()
        result = 31 * result + onTap.hashCode()
        result = 31 * result + onDoubleTap.hashCode()
        return result
    }

    /**
     * Lists all seven values, including the fixed snapBackEnabled.
     */
    override fun toString(): String {
        return "ZoomableElement(" +
            "zoomState=$zoomState, " +
            "zoomEnabled=$zoomEnabled, " +
            "enableOneFingerZoom=$enableOneFingerZoom, " +
            "snapBackEnabled=$snapBackEnabled, " +
            "scrollGesturePropagation=$scrollGesturePropagation, " +
            "onTap=$onTap, " +
            "onDoubleTap=$onDoubleTap" +
            ")"
    }
}
