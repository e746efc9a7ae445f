/*
 * Shows one layover: its duration, the airport, a city pair and a photo of the airport. bind can
 * swap the airport and city names for string resources found by name, then sets the texts. It then
 * starts an image load whose callback shows or hides a masking overlay over the photo.
 */
package aero.developer.itravel.foo.fragments.selectflight;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.customviews.AutoResizeTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.common.base.ui.booking.helpers.ResourceUtils;
import app.core.common.base.utils.AppUtils;
import app.core.common.base.utils.ImageLoadCallback;

import com.solvotia.airindia.ui.R;

/**
 * Displays the layover data
 */

public class LayOverView extends LinearLayout {

    public AutoResizeTextView durationText;
    public AutoResizeTextView airportText;
    public AutoResizeTextView cityText;
    public ImageView imageView;
    public FrameLayout imageMaskingView;

    public LayOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = inflate(getContext(), R.layout.lay_over_view, this);
        if (!isInEditMode()) {
            durationText = v.findViewById(R.id.durationTextView);
            airportText = v.findViewById(R.id.airportTextView);
            cityText = v.findViewById(R.id.cityTextView);
            imageView = v.findViewById(R.id.imageView);
            imageMaskingView = v.findViewById(R.id.layover_image_masking);
            // The mask stays hidden until an image has loaded.
            imageMaskingView.setVisibility(View.GONE);
        }

    }

    public void bind(String duration, String airport, String city, String airportCode, boolean applyLocalization) {
        String localizedAirport, localizedCity;
        // Localization runs when airport localization is enabled and the caller asks for it, or
        // whenever the app language counts as localized.
        if ((AppUtils.isAirportLocalizationEnabled() && applyLocalization) || AppUtils.isLocalizedLanguage()) {
            Context context = AppController.getInstance().getApplicationContext();

            // The airport code serves as a string resource name, and getIdentifier returns 0 when
            // there is no such resource, which leaves the passed airport text. When the resource
            // exists, code DEL gives the localized name followed by "(DEL)".
            int resId = context.getResources().getIdentifier(airportCode, "string", context.getPackageName());
            if (resId > 0) {
                localizedAirport = context.getString(resId) + "(" + airportCode + ")";
                airport = localizedAirport;
            }
            // city is read as "departure,arrival", and each part, with spaces changed to
            // underscores, is looked up as a resource name. For example, "New York,London" looks
            // up New_York and London.
            String[] cityNames = city.split(",");
            if (!city.isEmpty()) {
                String depId = cityNames[0];
                String arrId = cityNames[1];
                depId = depId.replace(" ", "_");
                arrId = arrId.replace(" ", "_");
                resId = context.getResources().getIdentifier(depId, "string", context.getPackageName());
                if (resId > 0) {
                    localizedCity = context.getString(resId);
                    city = localizedCity;
                }
                // A found arrival name is appended after a comma. If it is not found and the
                // departure name has replaced the text, the raw arrival part is appended. If
                // neither name is found, city stays as passed.
                resId = context.getResources().getIdentifier(arrId, "string", context.getPackageName());
                if (resId > 0) {
                    localizedCity = context.getString(resId);
                    city = city + "," + localizedCity;
                } else if (!city.contains(",")) {
                    city = city + "," + cityNames[1];
                }
            }
        }
        durationText.setText(duration);
        airportText.setText(airport);
        cityText.setText(city);
        // The image and mask are cleared before loading, so a reused view does not show the
        // previous airport's photo while the new one loads.
        imageMaskingView.setVisibility(View.GONE);
        imageView.setImageDrawable(null);
        ResourceUtils.loadAirportImage(airportCode, imageView, new ImageLoadCallback() {
            @Override
            public void onImageLoaded() {
                imageMaskingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onImageFailed() {
                imageMaskingView.setVisibility(View.GONE);
            }
        });
    }
}
