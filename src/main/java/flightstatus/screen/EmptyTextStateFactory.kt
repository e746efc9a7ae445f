package flightstatus.screen

import kotlin.jvm.internal.Lambda

object EmptyTextStateFactory: Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Passes an empty string as the starting value on every call.
        return P0.i_2.i("", P0.C1_2.a)
    }
}
