/*
 * Holds remote content settings: slide lists, per-language slide maps, airline code-to-name pairs,
 * sign-up and sweepstakes text, a support number and extra menu entries. It moves them between
 * components as a Parcelable. The localized getters pick the list for the language from
 * LocaleUtils.getSelectedLanguage and fall back to the "en" entry, returning an empty list instead
 * of null. getOperatedBy turns an airline code into a display name using operatedByAirlines.
 * writeToParcel and the Parcel constructor share one field order, and a presence byte goes ahead
 * of each of the four lists, so a null list comes back as null.
 */
package aero.developer.itravel.foo.objects.additionaldata;

import aero.developer.itravel.foo.objects.DestinationItem;
import aero.developer.itravel.foo.objects.ExtraMenu;
import aero.developer.itravel.foo.objects.SlideImage;
import aero.developer.itravel.foo.objects.SweepStakesDetails;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.base.core.utils.locale.LocaleUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: Class for the Additional Config which will have the featured content, Airline partners etc
 */
public class AdditionalConfig implements Serializable, Parcelable {
    private static final long serialVersionUID = 6971665296750331139L;
    /**
     * Key used when the selected language has no usable entry in the localized maps.
     */
    private static final String DEFAULT_SELECTED_LANGUAGE = "en";

    private String lastUpdate;
    private List<SlideImage> slides;
    private List<DestinationItem> destinationSlides;
    /**
     * Keyed by language. Lookups use Map.get with the value from LocaleUtils.getSelectedLanguage,
     * so a key must equal that value exactly, including case.
     */
    private Map<String, List<SlideImage>> localizedSlides;
    private Map<String, List<DestinationItem>> localizedDestinationSlides;
    /**
     * getOperatedBy walks this list in order, and the first code that matches wins.
     */
    private List<OperatedByAirline> operatedByAirlines;
    private Map<String,String> signUpInviteText;
    private Map<String,SweepStakesDetails> sweepStakesContent;
    private String supportNumber;
    /**
     * Read from the JSON key "extra_menu". Gson maps the other fields by their own names.
     */
    @SerializedName("extra_menu")
    private List<ExtraMenu> extraMenu;

    public List<ExtraMenu> getExtraMenu() {
        return extraMenu;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Returns the destination slides for the selected language, falling back to the default language.
     */
    public List<DestinationItem> getLocalizedDestinationSlides() {
        // A null map skips the lookup and ends with the empty list below.
        if(localizedDestinationSlides!=null) {
            String slidesLanguage = LocaleUtils.getSelectedLanguage();
            // Example: with "fr" selected and a non-empty "fr" list, that list is returned. If
            // "fr" is absent, or maps to null or an empty list, control goes to the "en" entry.
            if (!TextUtils.isEmpty(slidesLanguage) && localizedDestinationSlides.get(slidesLanguage) != null
                    && !localizedDestinationSlides.get(slidesLanguage).isEmpty()) {
                return localizedDestinationSlides.get(slidesLanguage);
            }else{
                // The "en" list is returned even when it is empty. Only a missing or null "en"
                // entry falls through to a new empty list.
                if(localizedDestinationSlides.get(DEFAULT_SELECTED_LANGUAGE)!=null){
                    return localizedDestinationSlides.get(DEFAULT_SELECTED_LANGUAGE);
                }
            }
        }

        // A new list is made on each call, so adding to it does not change this object.
        return new ArrayList<>();
    }

    /**
     * Returns the slides for the selected language, falling back to the default language.
     */
    public List<SlideImage> getLocalizedSlides() {
        // The selection follows getLocalizedDestinationSlides: a non-empty list for the selected
        // language, else a non-null "en" list, else a new empty list.
        if(localizedSlides!=null){
            String slidesLanguage = LocaleUtils.getSelectedLanguage();
            if(!TextUtils.isEmpty(slidesLanguage) && localizedSlides.get(slidesLanguage)!=null
                    && !localizedSlides.get(slidesLanguage).isEmpty()){
                return localizedSlides.get(slidesLanguage);
            }else{
                if(localizedSlides.get(DEFAULT_SELECTED_LANGUAGE)!=null){
                    return localizedSlides.get(DEFAULT_SELECTED_LANGUAGE);
                }
            }
        }

        return new ArrayList<>();
    }

    /**
     * Returns the name of the airline whose code matches, else the given value.
     */
    public String getOperatedBy(String defaultName){
        // The input is returned unchanged when the list is null or empty, or when no code matches.
        String name = defaultName;
        if(operatedByAirlines!=null && !operatedByAirlines.isEmpty()){
            for (OperatedByAirline airline:operatedByAirlines){
                // The match ignores case, so a code "ab" matches an input of "AB". A null input
                // matches no code, so null is returned.
                if(airline.getCode().equalsIgnoreCase(defaultName)){
                    name = airline.getName();
                    break;
                }
            }
        }

        return name;
    }

    public Map<String, String> getSignUpInviteText() {
        return signUpInviteText;
    }

    public String getSupportNumber() {
        return supportNumber;
    }

    public Map<String, SweepStakesDetails> getSweepStakesContent() {
        return sweepStakesContent;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Everything below this is for implementing Parcelable
     */
    public static final Creator<AdditionalConfig> CREATOR = new Creator<AdditionalConfig>() {
        @Override
        public AdditionalConfig createFromParcel(Parcel in) {
            return new AdditionalConfig(in);
        }

        @Override
        public AdditionalConfig[] newArray(int size) {
            return new AdditionalConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags) {
        // Fields are written in a fixed order: lastUpdate, slides, destinationSlides,
        // operatedByAirlines, supportNumber, extraMenu, localizedSlides, localizedDestinationSlides,
        // signUpInviteText, sweepStakesContent. The Parcel constructor reads in the same
        // order, so both must change together.
        dest.writeString(this.lastUpdate);

        // The leading byte is 1 for a present list and 0 for null, which lets the constructor tell
        // a null list from an empty one.
        if(this.slides == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList writes each element by its runtime type, so elements must be types Parcel
            // can write, such as Parcelable or Serializable.
            dest.writeList(this.slides);
        }

        if(this.destinationSlides == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.destinationSlides);
        }

        if(this.operatedByAirlines == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.operatedByAirlines);
        }

        dest.writeString(this.supportNumber);

        if(this.extraMenu == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.extraMenu);
        }

        // The four maps are written with writeMap and no presence byte, and they are read back in
        // this same order with readHashMap.
        dest.writeMap(this.localizedSlides);
        dest.writeMap(this.localizedDestinationSlides);
        dest.writeMap(this.signUpInviteText);
        dest.writeMap(this.sweepStakesContent);
    }

    /**
     * Must read exactly what writeToParcel wrote, field by field. A single mismatch shifts every
     * later field onto the wrong data.
     */
    public AdditionalConfig(Parcel in) {
        this.lastUpdate = in.readString();

        // Any byte other than 1 leaves the list null.
        if(in.readByte() == 1) {
            this.slides = new ArrayList<>();
            // The class loader lets readList rebuild the SlideImage elements that writeList
            // stored.
            in.readList(this.slides, SlideImage.class.getClassLoader());
        } else {
            this.slides = null;
        }

        if(in.readByte() == 1) {
            this.destinationSlides = new ArrayList<>();
            in.readList(this.destinationSlides, DestinationItem.class.getClassLoader());
        } else {
            this.destinationSlides = null;
        }

        if(in.readByte() == 1) {
            this.operatedByAirlines = new ArrayList<>();
            in.readList(this.operatedByAirlines, OperatedByAirline.class.getClassLoader());
        } else {
            this.operatedByAirlines = null;
        }

        this.supportNumber = in.readString();

        if(in.readByte() == 1) {
            this.extraMenu = new ArrayList<>();
            in.readList(this.extraMenu, ExtraMenu.class.getClassLoader());
        } else {
            this.extraMenu = null;
        }

        // readHashMap returns a raw HashMap that is assigned here without a type check. The entry
        // types are whatever writeToParcel stored.
        this.localizedSlides = in.readHashMap(SlideImage.class.getClassLoader());
        this.localizedDestinationSlides = in.readHashMap(DestinationItem.class.getClassLoader());
        // The map holds only strings, which need no custom class, so this class's own loader is
        // passed.
        this.signUpInviteText = in.readHashMap(AdditionalConfig.class.getClassLoader());
        this.sweepStakesContent = in.readHashMap(SweepStakesDetails.class.getClassLoader());
    }
}
