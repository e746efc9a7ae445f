/*
 * Holds the details of one delayed bag as strings plus an array of status strings, passed around
 * by Java serialization; every field starts null until the full constructor or the setters fill
 * it.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.Arrays;

public class DelayedBag implements Serializable {
	private static final long serialVersionUID = 7240656169786653187L;
	
	private String color = null;
	private String type = null;
	private String descriptor = null;
	private String brand = null;
	private String bagTag = null;
	private String bagReceivedDate = null;
	private String bagDeliveredDate = null;
	/**
	 * Keeps the array it was given, not a copy, and getStatus returns that same array.
	 */
	private String[] status = null;
	
	public DelayedBag() {	}

	public DelayedBag(String aColor, String aType, String aDescriptor, String aBrand, String aBagTag, String aBagReceivedDate, String aBagDeliveredDate, String[] aStatus) {
		super();
		color = aColor;
		type = aType;
		descriptor = aDescriptor;
		brand = aBrand;
		bagTag = aBagTag;
		bagReceivedDate = aBagReceivedDate;
		bagDeliveredDate = aBagDeliveredDate;
		status = aStatus;
	}

	public String getBagDeliveredDate() {
		return bagDeliveredDate;
	}

	public String getBagReceivedDate() {
		return bagReceivedDate;
	}

	public String getBagTag() {
		return bagTag;
	}

	public String getBrand() {
		return brand;
	}

	public String getColor() {
		return color;
	}

	public String getDescriptor() {
		return descriptor;
	}

	public String[] getStatus() {
		return status;
	}

	/**
	 * The padded value is stored back, so "7" becomes "07" once and later calls pad nothing more;
	 * an empty type becomes "0", longer values stay unchanged. type must be non-null here.
	 */
	public String getType() {
		// Pad single-character types to two digits with a leading zero
		if (this.type.length() < 2) {
		    this.type = "0" + this.type;
		}
		return type;
	}

	public void setBagDeliveredDate(String bagDeliveredDate) {
		this.bagDeliveredDate = bagDeliveredDate;
	}

	public void setBagReceivedDate(String bagReceivedDate) {
		this.bagReceivedDate = bagReceivedDate;
	}

	public void setBagTag(String bagTag) {
		this.bagTag = bagTag;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setDescriptor(String descriptor) {
		this.descriptor = descriptor;
	}

	public void setStatus(String[] status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Reads the field directly, so type appears unpadded until getType has run;
		// Arrays.toString prints the status entries, or null when the array is null.
		return "DelayedBag [color=" + color + ", type=" + type + ", descriptor=" + descriptor + ", brand=" + brand
				+ ", bagTag=" + bagTag + ", bagReceivedDate=" + bagReceivedDate + ", bagDeliveredDate=" + bagDeliveredDate
				+ ", status=" + Arrays.toString(status) + "]";
	}
	
}
