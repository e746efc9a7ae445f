package app.flightstatus.ui

import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightPagerData

// Content type of a tab item: the item is read, but no specific type is reported.
class TabItemAccessor(private val items: List<FlightPagerData>) : Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        // This still throws for an index outside the list, even though null is returned.
        items.get(index)
        return null
    }
}
