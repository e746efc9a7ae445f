/*
 * Holds a temperature scale and an ordered list of ForecastWeatherRecord days, built either
 * directly through the constructor or from JSON by parser, which uses Gson to map JSON keys onto
 * the same-named fields.
 */
package aero.developer.itravel.foo.objects.weather;

import com.google.gson.internal.Primitives;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ForecastWeather {

    private String temperatureScale;

    private ArrayList<ForecastWeatherRecord> weatherForecast;

    public ForecastWeather(String temperatureScale, ArrayList<ForecastWeatherRecord> weatherForecast) {
        this.temperatureScale = temperatureScale;
        this.weatherForecast = weatherForecast;
    }

    /**
     * Gson fills fields by reflection, so JSON keys must match temperatureScale and
     * weatherForecast exactly; a null input makes fromJson return null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ForecastWeather parser(String jsonData)
    {
        Gson mapper = new Gson();

        Object obj = mapper.fromJson(jsonData, ForecastWeather.class);
        // Primitives.wrap returns a non-primitive class unchanged, so this is a plain checked cast
        // to ForecastWeather, and a null obj passes through as null.
        ForecastWeather record = ((ForecastWeather) Primitives.wrap(ForecastWeather.class).cast(obj));

        return record;
    }

    public String getTemperatureScale() {
        return temperatureScale;
    }

    public void setTemperatureScale(String temperatureScale) {
        this.temperatureScale = temperatureScale;
    }

    public ArrayList<ForecastWeatherRecord> getWeatherForecast() {
        return weatherForecast;
    }

    public void setWeatherForecast(ArrayList<ForecastWeatherRecord> weatherForecast) {
        this.weatherForecast = weatherForecast;
    }

    @Override
    public String toString() {
        return "ForecastWeather{" +
                "temperatureScale='" + temperatureScale + '\'' +
                ", weatherForecast=" + weatherForecast +
                '}';
    }
}
