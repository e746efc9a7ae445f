/*
 * Returns the number of cabin classes, or 0 when the list is null.
 */
package app.renredor.ui

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightCabinClass

internal class CabinClassCountLambda(private val cabinClassList: List<FlightCabinClass>?) :
    Function0<Int> {
    override fun invoke(): Int = cabinClassList?.size ?: 0
}
