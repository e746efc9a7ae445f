/*
 * Holds a last-update string and two slide lists, built from JSON through parse or passed between
 * Android components in a Parcel. Both lists start empty, and parse goes through the public
 * no-argument constructor, so a list missing from the JSON keeps that empty default. Writing and
 * reading the parcel must follow the same field order.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class HomeSlideImages implements Parcelable {

    private String lastUpdate;
    private List<SlideImage> slides = new ArrayList<>();
    private List<DestinationItem> destinationSlides = new ArrayList<>();
    public static final Creator<HomeSlideImages> CREATOR = new Creator<HomeSlideImages>() {
        @Override
        public HomeSlideImages createFromParcel(Parcel source) {
            return new HomeSlideImages(source);
        }

        @Override
        public HomeSlideImages[] newArray(int size) {
            return new HomeSlideImages[size];
        }
    };

    /**
     * Makes a new Gson for each call and maps JSON keys onto fields by name; a null or empty
     * string gives null.
     */
    public static HomeSlideImages parse(String json) {
        final GsonBuilder jsonBuilder = new GsonBuilder();
        jsonBuilder.disableHtmlEscaping();
        final Gson gson = jsonBuilder.create();
        return gson.fromJson(json, HomeSlideImages.class);
    }

    public List<DestinationItem> getDestinationSlides() {
        return destinationSlides;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public List<SlideImage> getSlides() {
        return slides;
    }

    public void setDestinationSlides(List<DestinationItem> destinationSlides) {
        this.destinationSlides = destinationSlides;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setSlides(List<SlideImage> slides) {
        this.slides = slides;
    }

    @Override
    public String toString() {
        return "HomeSlideImages{" +
                "lastUpdate='" + lastUpdate + '\'' +
                ", slides=" + slides +
                ", destinationSlides=" + destinationSlides +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lastUpdate);
        // slides are written without element class names, so they can be read back only through
        // SlideImage.CREATOR; destinationSlides go through writeList, which tags each element with
        // its type.
        dest.writeTypedList(this.slides);
        dest.writeList(this.destinationSlides);
    }

    public HomeSlideImages() {
    }

    public HomeSlideImages(Parcel in) {
        this.lastUpdate = in.readString();
        this.slides = in.createTypedArrayList(SlideImage.CREATOR);
        // readList only appends to the list it is given, so a null list written earlier comes back
        // here as an empty one.
        this.destinationSlides = new ArrayList<DestinationItem>();
        in.readList(this.destinationSlides, DestinationItem.class.getClassLoader());
    }
}
