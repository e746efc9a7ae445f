/*
 * Builds a compound trip-details row by inflating its layout into itself and caching the child
 * views in public fields for outside code to fill. The constructor looks up the cities text views,
 * the two date widgets, the passenger-count block and the class-of-travel block. It then forces
 * the class-of-travel block visible and hides the passenger count. The date, presenter, option,
 * listener and flag fields are left at their defaults here and hold whatever callers assign.
 */
package aero.developer.itravel.foo.fragments.selectflight;

import aero.developer.itravel.foo.customviews.DateWidget;
import aero.developer.itravel.foo.objects.OutboundOption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.client.mobile.core.ui.selectflight.FareFamilyPresenter;

import com.solvotia.airindia.ui.R;

import java.util.Date;

public class TripDetailsView extends LinearLayout
{
    public TextView citiesText, citiesCodeText;
    public DateWidget departureDate, arrivalDate;
    public Date startDate, endDate;
    public View classOfTravelView;
    public TextView classOfTravelText, paxCount;
    public LinearLayout classOfTravelLayout;
    public RelativeLayout passengerCountLayout;
    public LinearLayout flightDetailsLayout;
    public FareFamilyPresenter presenter;
    public OutboundOption outboundOption;
    public OnClickListener clickListener;
    public boolean selected;
    public boolean expanded = false;
    
    
    public TripDetailsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly under this view,
        // so the findViewById lookups below search that tree and must run after this call.
        LinearLayout.inflate(context, R.layout.trip_details_view, this);
        
        // In a layout editor preview the lookups are skipped, leaving the view fields null.
        if(!isInEditMode())
        {
            flightDetailsLayout = (LinearLayout) findViewById(R.id.flightDetailsLinearLayout);
            citiesCodeText = (TextView) findViewById(R.id.citiesCodeTextView);
            citiesText = (TextView) findViewById(R.id.citiesTextView);
            passengerCountLayout = (RelativeLayout) findViewById(R.id.passengerCountRelativeLayout);
            paxCount = (TextView) findViewById(R.id.paxCount2);
            departureDate = (DateWidget) findViewById(R.id.booking_departureDate);
            arrivalDate = (DateWidget) findViewById(R.id.booking_arrivalDate);
            classOfTravelLayout = (LinearLayout) findViewById(R.id.classOfTravelLinearLayout);
            classOfTravelView = findViewById(R.id.classOfTravelView);
            classOfTravelText = (TextView) findViewById(R.id.classOfTravelTextView);
        }
        
        classOfTravelLayout.setVisibility(View.VISIBLE);
        classOfTravelView.setVisibility(View.VISIBLE);
        passengerCountLayout.setVisibility(View.GONE);
    }
}
