/*
 * Comparators for ordering flight lists, each in ascending order: by departure time, by total fare
 * looked up by route sequence, and by number of stops. Collections.sort is stable, so flights that
 * compare equal keep their earlier order.
 */
package com.solvotia.airindia.businesslogic;

import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightRouteSequence;

import java.util.Comparator;
import java.util.HashMap;

public class SortManager {

	public static class TimeComparator implements Comparator<Flight> {

		@Override
		public int compare(Flight p, Flight q) {
			// The earlier departure sorts first, and equal timestamps give 0.
			return p.getTimeStampDepartureDate().before(
					q.getTimeStampDepartureDate()) ? -1 : p
					.getTimeStampDepartureDate().after(
							q.getTimeStampDepartureDate()) ? 1 : 0;
		}

	}

	public static class PriceComparator implements Comparator<Flight> {
		private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap;

		public PriceComparator(
				HashMap<FlightRouteSequence, FareDetail> pFlightSeqFareMap) {
			this.flightSeqFareMap = pFlightSeqFareMap;
		}

		@Override
		public int compare(Flight p, Flight q) {
			FareDetail pFareDetail = flightSeqFareMap.get(p
					.getFlightRouteSequence());
			FareDetail qFareDetail = flightSeqFareMap.get(q
					.getFlightRouteSequence());

			// Every flight needs an entry in the map. Otherwise the lookup returns null and
			// getTotalCost throws.
			return pFareDetail.getTotalCost() < qFareDetail.getTotalCost() ? -1
					: pFareDetail.getTotalCost() > qFareDetail.getTotalCost() ? 1
							: 0;
		}

	}

	public static class SortComparator implements Comparator<Flight> {
		private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap;

		@Override
		public int compare(Flight firstFlight, Flight secondFlight) {
			return firstFlight.getStop() < secondFlight.getStop() ? -1
					: firstFlight.getStop() > secondFlight.getStop() ? 1 : 0;
		}


	}

}
