/*
 * Emits totalSeconds down to zero, one per second; 3 gives 3, 2, 1, 0.
 */
package app.auth.signin

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun countdownFlow(totalSeconds: Int): Flow<Int> = flow {
    for (i in totalSeconds downTo 0) {
        emit(i)
        delay(1000)
    }
}
