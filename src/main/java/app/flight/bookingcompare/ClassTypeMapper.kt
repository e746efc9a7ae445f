package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassTypeResponse
import com.solvotia.airindia.ui.features.home.core.models.HomeData

/**
 * Null items still produce an entry with empty strings, so indices stay aligned with the input.
 */
fun toCabinClassTypes(list: List<HomeData.Data.CabinClassList.CabinClassItem?>): List<ClassType> {
    return list.mapIndexed { i, it ->
        ClassType(i, className = it?.cabinClass ?: "", classValue = it?.classValue ?: "", image = it?.image?.path ?: "")
    }
}

/**
 * Null items still produce an entry, but nulls pass through instead of empty strings.
 */
fun List<ClassTypeResponse.ResponsePayload.DomainValue?>.toClassTypes(): List<ClassType> {
    return mapIndexed { i, it ->
        ClassType(i, it?.id, it?.attributes?.className, it?.attributes?.classValue)
    }
}
