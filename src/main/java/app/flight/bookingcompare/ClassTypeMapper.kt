package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassTypeResponse
import com.solvotia.airindia.ui.features.home.core.models.HomeData

/**
 * Null items still produce an entry with empty strings. Each cabin takes the index and id of the
 * stored class with its class value (as the first run seeded them); a new class value gets a new row.
 */
fun toCabinClassTypes(list: List<HomeData.Data.CabinClassList.CabinClassItem?>, stored: List<ClassType>): List<ClassType> {
    return list.map {
        val row = stored.firstOrNull { s -> s.classValue == it?.classValue }
        ClassType(row?.classIndex, row?.classId, className = it?.cabinClass ?: "", classValue = it?.classValue ?: "", image = it?.image?.path ?: "")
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
