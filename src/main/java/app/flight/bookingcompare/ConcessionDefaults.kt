package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails

// The "no concession" choice that heads the concession list and that a search starts with.
object ConcessionDefaults {
    val DEFAULT = ConcessionDetails(concessionId = 928562218, title = "None", concessionaryCode = "", concessionCategory = "")
    val noConcession get() = DEFAULT
    val defaultConcession get() = DEFAULT
    val defaultConcessionDetails get() = DEFAULT
    val defaultDetails get() = DEFAULT
}
