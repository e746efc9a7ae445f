/*
 * Gathers the singleton content functions under one object so callers reach them as properties;
 * each property returns its existing singleton, so access never creates an instance.
 */
package obrelia.detail

import kotlin.jvm.functions.Function0 as ComposableFunction0
import kotlin.jvm.functions.Function1 as ComposableFunction1

object ObreLiaComposables {
    val listLambda: ComposableFunction1<List<String>, Unit> = NoOpListLambda

    val emptyLambda: ComposableFunction0<Unit> = EmptyContentLambda

    val aiIconLambda: ComposableFunction0<Unit> = AiIconLambda

    val aiIconLambdaAlt: ComposableFunction0<Unit> = AiIconLambdaAlt
}
