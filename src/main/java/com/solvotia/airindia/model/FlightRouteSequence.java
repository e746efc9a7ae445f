package com.solvotia.airindia.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of a flight's fare: route name plus sequence number. Two keys with the same texts are equal.
 */
public class FlightRouteSequence implements Serializable {

	private String routeName;
	private String sequenceNumber;

	public String getRouteName() {
		return routeName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public String getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(String sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FlightRouteSequence)) return false;
		FlightRouteSequence other = (FlightRouteSequence) o;
		return Objects.equals(routeName, other.routeName) && Objects.equals(sequenceNumber, other.sequenceNumber);
	}

	@Override
	public int hashCode() {
		return Objects.hash(routeName, sequenceNumber);
	}

}
