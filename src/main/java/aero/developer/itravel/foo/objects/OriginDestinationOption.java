/*
 * Serializable holder for one leg's origin, destination, date string, return-trip flag, stopovers
 * and flights, with plain getters and setters that add no checks.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OriginDestinationOption implements Serializable {

	private static final long serialVersionUID = -3126299716469645213L;
	
	private String origin, destination, date;
	private boolean returnTrip;
	/**
	 * The lists start empty, but the setters accept null. The getters return the live list, so a
	 * caller's changes affect this object.
	 */
	private List<StopOver> stopOvers = new ArrayList<>();
	private boolean DirectFlight = false;
	private List<Flight> flights = new ArrayList<>();
	
	
	public String getDate() {
		return date;
	}


	public String getDestination() {
		return destination;
	}


	public List<Flight> getFlights() {
		return flights;
	}


	public String getOrigin() {
		return origin;
	}

	public boolean getReturnTrip() {
		return returnTrip;
	}


	public List<StopOver> getStopOvers() {
		return stopOvers;
	}


	public boolean isDirectFlight() {
		return DirectFlight;
	}
	
	
	public void setDate(String date) {
		this.date = date;
	}
	
	
	public void setDestination(String destination) {
		this.destination = destination;
	}

	
	public void setDirectFlight(boolean directFlight) {
		DirectFlight = directFlight;
	}
	
	
	public void setFlights(List<Flight> flights) {
		this.flights = flights;
	}
	
	
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	

	public void setReturnTrip(boolean returnTrip) {
		this.returnTrip = returnTrip;
	}

	
	public void setStopOvers(List<StopOver> stopOvers) {
		this.stopOvers = stopOvers;
	}
	
	
	@Override
	public String toString() {
		// returnTrip is wrapped in single quotes like the strings even though it is a boolean,
		// giving for example returnTrip='true'.
		return "OriginDestinationOption{" + "stopOvers=" + stopOvers + ", DirectFlight=" + DirectFlight + ", flights=" + flights + ", origin='" + origin
				+ '\'' + ", destination='" + destination + '\'' + ", date='" + date + '\'' + ", returnTrip='" + returnTrip + '\'' + '}';
	}
}
