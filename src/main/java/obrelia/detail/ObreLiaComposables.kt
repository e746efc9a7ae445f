package obrelia.detail

import app.compose.ComposableFunction0
import app.compose.ComposableFunction1

/**
 * Shared singleton slots, so callers always get the same instance instead of a fresh lambda.
 */
object ObreLiaComposables {
    val listLambda: ComposableFunction1<List<String>, Unit> = NoOpListLambda

    val emptyLambda: ComposableFunction0<Unit> = EmptyContentLambda

    val aiIconLambda: ComposableFunction0<Unit> = AiIconLambda

    val aiIconLambdaAlt: ComposableFunction0<Unit> = AiIconLambdaAlt
}
