/*
 * Bundles a booking reference with its booking, check-in data and a map of boarding passes keyed
 * by string, plus a cancelled flag stored as an int. It travels either as a Java Serializable,
 * with per-part byte arrays produced by Serializer, or as an Android Parcelable. In the Parcelable
 * path, writeToParcel and the Trip(Parcel) constructor must handle the fields in the same order.
 */
package aero.developer.itravel.foo.objects.trip;

import aero.developer.itravel.foo.objects.BoardingPass;
import aero.developer.itravel.foo.objects.Book;
import aero.developer.itravel.foo.objects.CheckinPassengers;
import aero.developer.itravel.foo.utils.Serializer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class Trip implements Serializable, Parcelable {
	private static final long serialVersionUID = -4283640813897635205L;
	private String bookRef;
	private Book book;
	private CheckinPassengers checkIn;
	private HashMap<String,BoardingPass> boardingPassesMap;
	/**
	 * 1 means cancelled and 0 not; isCanceledTrip tests for exactly 1, so a value such as 2 passed
	 * to setCanceledTrip reads as not cancelled.
	 */
	private int canceledTrip = 0;
	
	public Trip(){};
	
	
	public Trip(String bookRef, Book book, CheckinPassengers checkIn, HashMap<String,BoardingPass> boardingPassesMap,boolean isCanceledTrip) {
		super();
		this.bookRef = bookRef;
		this.book = book;
		this.checkIn = checkIn;
		this.boardingPassesMap = boardingPassesMap;
		if(isCanceledTrip){
				this.canceledTrip = 1;
		}else {
				this.canceledTrip = 0;
		}
	}
	
	
	/**
	 * Leaves checkIn and boardingPassesMap null and the trip uncancelled, so the matching
	 * serialized getters then hand null to Serializer.
	 */
	public Trip(String bookRef, Book book) {
		super();
		this.bookRef = bookRef;
		this.book = book;
	}
	
	public HashMap<String,BoardingPass> getBoardingPasses() {
		return boardingPassesMap;
	}
	public byte[] getBoardingPassesSerialized() {
		return Serializer.serializeObject(boardingPassesMap);
	}
	public Book getBook() {
		return book;
	}
	public String getBookRef() {
		return bookRef;
	}
	public byte[] getBookSerialized() {
		return Serializer.serializeObject(book);
	}
	public int getCanceledTrip() {
		return canceledTrip;
	}
	public CheckinPassengers getCheckIn() {
		return checkIn;
	}
	public byte[] getCheckInSerialized() {
		return Serializer.serializeObject(checkIn);
	}
	public boolean isCanceledTrip() {
		return (canceledTrip == 1);
	}
	public void setBoardingPasses(HashMap<String,BoardingPass> boardingPassesMap) {
		this.boardingPassesMap = boardingPassesMap;
	}
	public void setBook(Book book) {
		this.book = book;
	}
	public void setBookRef(String bookRef) {
		this.bookRef = bookRef;
	}
	public void setCanceledTrip(int canceledTrip) {
		this.canceledTrip = canceledTrip;
	}
	public void setCheckIn(CheckinPassengers checkIn) {
		this.checkIn = checkIn;
	}

	public void setIsCanceledTrip(boolean canceledTrip) {
		if(canceledTrip){
			this.canceledTrip = 1;
		}else {
			this.canceledTrip = 0;
		}
	}
	
	
	//Parcelable
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes bookRef, canceledTrip, the map, book and checkIn in that order; the reading
		// constructor consumes them in the same sequence, and reordering only one side would
		// misread every later field.
		out.writeString(bookRef);
		out.writeInt(canceledTrip);
		out.writeValue(boardingPassesMap);
		out.writeValue(book);
		out.writeValue(checkIn);
	}

	public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel source) {
        	return new Trip(source);
        }
 
        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };
	public Trip(Parcel in){
		// Each readValue gets a class loader so the stored objects' classes can be resolved; the
		// map is read with Trip's own loader and cast unchecked to a raw HashMap.
		bookRef = in.readString();
		canceledTrip = in.readInt();
		boardingPassesMap = (HashMap) in.readValue(getClass().getClassLoader());
		book = (Book) in.readValue(Book.class.getClassLoader());
		checkIn = (CheckinPassengers) in.readValue(CheckinPassengers.class
			        .getClassLoader());
	}
}
