/*
 * Builds an in-memory list of three splash items in a fixed order. The items come from hard-coded
 * text, month lists, nearest-airport pairs and bundled asset paths, with no I/O while building.
 * Each item gets its own Description, Img, Audio, month list and airport list, created just before
 * the SplashItem that uses them, so no list is shared between items. Every call builds and returns
 * a new mutable ArrayList.
 */
package app.splash;

import collections.ArrayBuilder;

import com.solvotia.airindia.ui.core.models.common.Audio;
import com.solvotia.airindia.ui.core.models.common.Description;
import com.solvotia.airindia.ui.core.models.common.Img;
import com.solvotia.airindia.ui.core.models.common.MobileImage;
import com.solvotia.airindia.ui.core.models.common.NearestAirport;
import com.solvotia.airindia.ui.core.models.common.ThumbnailImage;
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SplashItemFactory {
    @NotNull
    public static ArrayList create() {
        Description description = new Description("Away from the hustle and bustle of the city, this place is an ideal getaway for long picturesque drives, sightseeing and trekking");
        // One Boolean.FALSE is reused in the same argument slot of all six NearestAirport entries.
        Boolean defaultFlag = Boolean.FALSE;
        ArrayList airports = ArrayBuilder.arrayListOf(new NearestAirport[]{new NearestAirport("Coimbatore", "CJB", "Peelamedu Airport", "IN", "India", defaultFlag, null, null), new NearestAirport("Chennai", "MAA", "Chennai International Airport", "IN", "India", defaultFlag, null, null)});
        // Months run in calendar order across the year end, from September through March, so the
        // list is sorted neither alphabetically nor by month number.
        ArrayList months = ArrayBuilder.arrayListOf(new String[]{"September", "October", "November", "December", "January", "February", "March"});
        Img img = new Img(null, null, new MobileImage(null, null, "file:///android_asset/images/splash_coimbatore.png", 3, null), null, new ThumbnailImage("file:///android_asset/images/splash_thumb_coimbatore.png", null, 2, null), 11, null);
        Audio audio = new Audio(null, "file:///android_asset/music/splash_bgm_coimbatore.mp3", 1, null);
        // The arguments are positional, and several are plain Strings, so swapping two of them
        // still compiles but puts text in the wrong place. All three items pass them in the same
        // order.
        SplashResponse.Data.SplashList.SplashItem item = new SplashResponse.Data.SplashList.SplashItem(audio, months, "Best time to visit", description, "1", img, "Southern India ", airports, "Nearest Airports", "Coimbatore Rural", "Temple", "What's on my Splash?");
        Description description1 = new Description("From iconic monuments to bustling markets, this land of dreams is a mix of the charming, modern, tried and true.");
        ArrayList airports1 = ArrayBuilder.arrayListOf(new NearestAirport[]{new NearestAirport("Mumbai", "BOM", "Chhatrapati Shivaji International Airport", "IN", "India", defaultFlag, null, null), new NearestAirport("Pune", "PNQ", "Lohegaon Airport", "IN", "India", defaultFlag, null, null)});
        ArrayList months1 = ArrayBuilder.arrayListOf(new String[]{"November", "December", "January", "February"});
        Img img1 = new Img(null, null, new MobileImage(null, null, "file:///android_asset/images/splash_mumbai.png", 3, null), null, new ThumbnailImage("file:///android_asset/images/splash_thumb_mumbai.png", null, 2, null), 11, null);
        Audio audio1 = new Audio(null, "file:///android_asset/music/splash_bgm_mumbai.mp3", 1, null);
        // Ids differ in form across items: the first is "1" and the others are "raw_1" and
        // "raw_2", so code that matches on ids must handle both shapes.
        SplashResponse.Data.SplashList.SplashItem item1 = new SplashResponse.Data.SplashList.SplashItem(audio1, months1, "Best time to visit", description1, "raw_1", img1, "Western India", airports1, "Nearest Airports", "Mumbai", "Metro City", "What's on my Splash?");
        Description description2 = new Description("With a history that dates back to the time of the Romans, this imposing and ancient city has a lot to offer. Whether it is Big Ben, Buckingham Palace or Westminster Abbey, each nook and corner of this city has a story to tell.");
        ArrayList airports2 = ArrayBuilder.arrayListOf(new NearestAirport[]{new NearestAirport("Heathrow", "LHR", "London Heathrow International Airport", "GB", "United Kingdom", defaultFlag, null, null), new NearestAirport("Gatwick", "LGW", "Gatwick Airport", "GB", "United Kingdom", defaultFlag, null, null)});
        ArrayList months2 = ArrayBuilder.arrayListOf(new String[]{"June", "July", "August"});
        Img img2 = new Img(null, null, new MobileImage(null, null, "file:///android_asset/images/splash_london.png", 3, null), null, new ThumbnailImage("file:///android_asset/images/splash_thumb_london.png", null, 2, null), 11, null);
        Audio audio2 = new Audio(null, "file:///android_asset/music/splash_bgm_london.mp3", 1, null);
        // The third item is built inline. The list order is item, item1, then the London item, and
        // callers see that order.
        return ArrayBuilder.arrayListOf(new SplashResponse.Data.SplashList.SplashItem[]{item, item1, new SplashResponse.Data.SplashList.SplashItem(audio2, months2, "Best time to visit", description2, "raw_2", img2, "Great Britain", airports2, "Nearest Airports", "London", "Metro City", "What's on my Splash?")});
    }
}
