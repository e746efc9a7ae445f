package app.renredor.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl as a_2

/**
 * Each value is built once, when this object is first accessed.
 */
object ComposableLambdaHolder {
    val ContentLambdaA = a_2(1183462218, NoOpComposableA, false)
    val ContentLambdaB = a_2(1611457611, NoOpComposableB, false)

}
