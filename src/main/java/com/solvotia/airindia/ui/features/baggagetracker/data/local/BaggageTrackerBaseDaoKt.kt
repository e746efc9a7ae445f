/*
 * Builds a short diagnostic record for a database row and renders it as one log string.
 * createLogData matches the row against each listed entity type and returns its table name,
 * primary key id and connected id. toJsonLog then formats that triple.
 * BaggageTrackerBaseDao.insert uses both when an insert fails, making the result the message of
 * the exception it reports to Crashlytics.
 */
@file:JvmName("BaggageTrackerBaseDaoKt")

package com.solvotia.airindia.ui.features.baggagetracker.data.local

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute

/**
 * T has no bound, so any value can be passed, including null. Types not listed below fall through
 * to the else branch.
 */
suspend fun <T> T.createLogData(): Triple<String, String, String?> {
    // Each branch smart-casts this, so id and connectedId are read from that entity.
    // BaggageTrackerTagGroup has no connected id here and gets an empty third slot.
    return when (this) {
        is BaggageTrackerTagGroup -> Triple(
            "BaggageTrackerTagGroup",
            id,
            ""
        )

        is BaggageTrackerTagGroupTag -> Triple(
            "BaggageTrackerTagGroupTag",
            id,
            connectedId
        )

        is BaggageTrackerTagGroupFlight -> Triple(
            "BaggageTrackerTagGroupFlight",
            id,
            connectedId
        )

        is BaggageTrackerTagGroupFlightOrigin -> Triple(
            "BaggageTrackerTagGroupFlightOrigin",
            id,
            connectedId
        )

        is BaggageTrackerTagGroupFlightDestination -> Triple(
            "BaggageTrackerTagGroupFlightDestination",
            id,
            connectedId
        )

        is BaggageTrackerTagGroupTagRoute -> Triple(
            "BaggageTrackerTagGroupTagRoute",
            id,
            connectedId
        )

        is BaggageTrackerPnr -> {
            // The PNR row's id never reaches the log. The second slot holds a fixed marker, and
            // the third only says whether the id is empty; for example, an empty id gives "isNull
            // true". The bound branch below keeps its own id but masks connectedId the same way.
            Triple(
                "BaggageTrackerPnr",
                "CONFIDENTIAL",
                "isNull ${id.isEmpty()}"
            )
        }

        is BaggageTrackerPnrBound -> Triple(
            "BaggageTrackerPnrBound",
            id,
            "CONFIDENTIAL - isNull ${connectedId.isEmpty()}"
        )

        is BaggageTrackerPnrPassenger -> Triple(
            "BaggageTrackerPnrPassenger",
            id,
            connectedId
        )

        is BaggageTrackerPnrTag -> Triple(
            "BaggageTrackerPnrTag",
            id,
            connectedId
        )

        is BaggageTrackerPnrTagFlight -> Triple(
            "BaggageTrackerPnrTagFlight",
            id,
            connectedId
        )

        is BaggageTrackerPnrTagFlightOrigin -> Triple(
            "BaggageTrackerPnrTagFlightOrigin",
            id,
            connectedId
        )

        is BaggageTrackerPnrTagFlightDestination -> Triple(
            "BaggageTrackerPnrTagFlightDestination",
            id,
            connectedId
        )

        is BaggageTrackerPnrFlight -> Triple(
            "BaggageTrackerPnrFlight",
            id,
            connectedId
        )

        is BaggageTrackerPnrFlightOrigin -> Triple(
            "BaggageTrackerPnrFlightOrigin",
            id,
            connectedId
        )

        is BaggageTrackerPnrFlightDestination -> Triple(
            "BaggageTrackerPnrFlightDestination",
            id,
            connectedId
        )

        is BaggageTrackerPnrTagRoute -> Triple(
            "BaggageTrackerPnrTagRoute",
            id,
            connectedId
        )

        else -> {
            // Null is handled separately because this::class cannot be read from a null receiver.
            if (this == null) {
                Triple("NULL", "", "")
            } else {
                // Unlisted types report their fully qualified JVM class name with empty id fields,
                // so the log still shows which type failed.
                Triple(this::class.java.name, "", "")
            }
        }
    }
}

/**
 * The output is JSON-like but unquoted: Triple("BaggageTrackerPnrTag", "t1", "p1") gives
 * {TableName: BaggageTrackerPnrTag, PrimaryKeyId: t1, ConnectedID: p1}. A null third value prints
 * as null.
 */
fun Triple<String, String, String?>.toJsonLog(): String {
    return "{TableName: $first, PrimaryKeyId: $second, ConnectedID: $third}"
}
