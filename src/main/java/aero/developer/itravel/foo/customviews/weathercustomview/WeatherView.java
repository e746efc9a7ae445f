/*
 * Shows one day's forecast for a city. It builds a "WeatherIn <city>" heading with the city in
 * bold black, then the day and date, an optional condition phrase, high and low temperatures and
 * an icon fetched from a URL. showForecast takes the city from a given airport; setWeatherInfo
 * takes it from the booking's first flight, using the departure or arrival airport as
 * AppUtils.useDepartureCity decides; setWeatherInfoFromShopFlight takes the shop flight's arrival
 * airport. All three hand the record to setWeatherUIviews. As a WeatherCallback it stores a
 * received forecast on book and redraws, and refresh shows or hides the view depending on whether
 * book holds a forecast.
 */
package aero.developer.itravel.foo.customviews.weathercustomview;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.Book;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.ShopFlights;
import aero.developer.itravel.foo.objects.weather.ForecastWeatherRecord;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mobile.client.core.AttrIds;
import app.mobile.client.core.helpers.widgets.text.ResourceUtils;
import app.mobile.client.core.util.AppUtils;
import app.mobile.client.core.views.weather.WeatherCallback;

import com.solvotia.airindia.ui.R;

import g.e.a.b;

import java.util.Date;

/**
 * Weather view.
 */
public class WeatherView extends LinearLayout implements WeatherCallback {

    public Context context;
    public TextView lowTempText;
    public TextView highTempText;
    public TextView stateText;
    public TextView cityDateText;
    public TextView locationText;
    public ImageView icon;
    /**
     * Set by the caller; onForecastReceived writes the forecast into it and refresh reads it back.
     */
    public Book book;

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(getContext(), R.layout.weather_layout, this);
        this.setVisibility(View.GONE);
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.WEATHER_VIEW);
        // The first WEATHER_VIEW attribute, default false, decides whether the condition phrase
        // line is shown.
        boolean show_forecast_state = a.getBoolean(0, false);
        a.recycle();
        icon = (ImageView) findViewById(R.id.weather_image);
        cityDateText = (TextView) findViewById(R.id.weather_city_date);
        locationText = (TextView) findViewById(R.id.weather_location);
        stateText = (TextView) findViewById(R.id.weather_state);
        highTempText = (TextView) findViewById(R.id.weather_hight_temprature);
        lowTempText = (TextView) findViewById(R.id.weather_low_temprature);

        if (!show_forecast_state)
        	stateText.setVisibility(View.GONE);

    }

    /**
     * Every field is updated only when its value is non-null, so a missing value leaves the text
     * from an earlier record in place.
     */
    private void setWeatherUIviews(ForecastWeatherRecord forecastWeatherRecord) {
        if (forecastWeatherRecord.getForecastDate() != null) {
            String weatherDate = forecastWeatherRecord.getForecastDate();
            Date forecastDateObjet = AppUtils.parseDate(weatherDate, "yyyy-MM-dd");

            // An Arabic locale puts the day before the month ("d MMM"); any other locale puts the
            // abbreviated month first ("MMM d").
            String dateFormated = AppController.getLocale().getLanguage().equalsIgnoreCase("ar") ? "d MMM" : "MMM d";
            String dateTime = AppUtils.formatDate(forecastDateObjet, dateFormated);

            String dayName = forecastWeatherRecord.getDayName();
            // Turns "MONDAY" into "Monday"; needs at least one character.
            dayName = dayName.substring(0, 1).toUpperCase() + dayName.substring(1).toLowerCase();
			// The localized day and the formatted date are joined with a comma, as in "Monday, Mar
			// 5".
			cityDateText.setText(AppUtils.localizeText(dayName) + ", " + dateTime);
		}

		if (forecastWeatherRecord.getPhrase() != null) {
			stateText.setText(forecastWeatherRecord.getPhrase());
		}

		if (forecastWeatherRecord.getHighTemperatureValue() != null) {
			// The raw value gets a degree sign and no unit.
			highTempText.setText(forecastWeatherRecord.getHighTemperatureValue() + "°");
		}
		if (forecastWeatherRecord.getLowTemperatureValue() != null) {
			lowTempText.setText(forecastWeatherRecord.getLowTemperatureValue() + "°");
		}
		// The icon URL is the configured base string, then the record's icon code, then ".png".
		String url = AppController.getInstance().getApplicationContext().getString(R.string.weatherSmallImageURL) + forecastWeatherRecord.getIcon() + ".png";
		b avatar = new b(url, icon, AppController.getInstance().getApplicationContext().getString(R.string.operator_code).toUpperCase());
		avatar.a(new g.e.a.d_2() {

			@Override
			public void a() {
			}

			@Override
			public void b() {
			}
		});
	}

	/**
	 * destination must be non-null whenever the record is non-null. The heading is set even
	 * without a forecast date, but the view becomes visible only when a date exists.
	 */
	public void showForecast(ForecastWeatherRecord forecastWeatherRecord, Airport destination) {
		if (forecastWeatherRecord != null) {
			String cityName = destination.getAirportCityByLocale();
			String formatted = AppController.getInstance().getApplicationContext().getResources().getString(R.string.WeatherIn) + " " + cityName;
			Spannable spanText = new SpannableStringBuilder(formatted);
			// Both spans cover the first occurrence of the city name in the combined string.
			spanText.setSpan(new StyleSpan(Typeface.BOLD), formatted.indexOf(cityName), formatted.indexOf(cityName) + cityName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.black)), formatted.indexOf(cityName), formatted.indexOf(cityName) + cityName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			locationText.setText(spanText);
			if (forecastWeatherRecord.getForecastDate() != null) {
				setWeatherUIviews(forecastWeatherRecord);
				this.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onForecastReceived(ForecastWeatherRecord response) {
		// Shown before the data is drawn; book must already be assigned, since the forecast is
		// written into it.
		this.setVisibility(View.VISIBLE);
		// Store forecast information in the booking
		book.setForecastWeatherRecord(response);
		setWeatherInfo(book);
	}

	@Override
	public void refresh() {
		// With no book or no stored forecast the view is hidden rather than left showing stale
		// data.
		if (book != null && book.getForecastWeatherRecord() != null) {
			setVisibility(View.VISIBLE);
			setWeatherInfo(book);
		} else
			setVisibility(View.GONE);
	}

	public void setWeatherInfo(Book book) {
		if (book != null) {
			ForecastWeatherRecord forecastWeatherRecord = book.getForecastWeatherRecord();
			Flight departureFlight = AppUtils.getFirstFlight(book);
			if (departureFlight != null) {
				String cityName;
				// The heading names the departure city or the arrival city of the first flight, as
				// the reservation's origin-destination options decide.
				if (AppUtils.useDepartureCity(book.getAirReservations().getOriginDestinationOptions())) {
					cityName = departureFlight.getDepartureAirport().getAirportCityByLocale();
				} else {
					cityName = departureFlight.getArrivalAirport().getAirportCityByLocale();
				}

				String formatted = AppController.getAppContext().getResources().getString(R.string.WeatherIn) + " " + cityName;
				Spannable spanText = new SpannableStringBuilder(formatted);
				spanText.setSpan(new StyleSpan(Typeface.BOLD), formatted.indexOf(cityName), formatted.indexOf(cityName) + cityName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.black)), formatted.indexOf(cityName), formatted.indexOf(cityName) + cityName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				locationText.setText(spanText);
			}
			// The heading is set even when no forecast is stored; this method never changes
			// visibility.
			if (forecastWeatherRecord != null)
				setWeatherUIviews(forecastWeatherRecord);
		}
	}

	public void setWeatherInfoFromShopFlight(ShopFlights currFlight) {
		if (currFlight != null) {
			ForecastWeatherRecord forecastWeatherRecord = currFlight.getForecastWeatherRecord();
			// Always uses the arrival airport, and it leaves visibility unchanged.
			String cityName = currFlight.getArrivalAirport().getAirportCityByLocale();
			String formatted = AppController.getInstance().getApplicationContext().getResources().getString(R.string.WeatherIn) + " " + cityName;
			Spannable spanText = new SpannableStringBuilder(formatted);
			spanText.setSpan(new StyleSpan(Typeface.BOLD), formatted.indexOf(cityName), formatted.indexOf(cityName) + cityName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.black)), formatted.indexOf(cityName), formatted.indexOf(cityName) + cityName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			locationText.setText(spanText);
			if (forecastWeatherRecord != null) {
				setWeatherUIviews(forecastWeatherRecord);
			}
		}
	}
}
