package baggage

import app.repository.FlightScheduleRepository

/**
 * Exposes the given FlightScheduleRepository as a read-only public property.
 */
class ObreLiaHolder(val obreLiaRepository: FlightScheduleRepository)
