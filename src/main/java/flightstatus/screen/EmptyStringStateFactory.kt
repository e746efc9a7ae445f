/*
 * Creates an empty-string MutableState; structural equality means writing an equal string counts
 * as no change.
 */
package flightstatus.screen

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.jvm.internal.Lambda

object EmptyStringStateFactory: Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return mutableStateOf("", structuralEqualityPolicy())
    }
}
