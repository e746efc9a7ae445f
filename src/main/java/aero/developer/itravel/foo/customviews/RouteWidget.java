/*
 * Fills a two-ended route strip, with the departure code and time on one side and the arrival code
 * and time on the other. The data can come from an option of connected flights, a single flight,
 * flight-status details or bare airport codes. Each setter writes straight into the text views
 * found at construction. Most setters finish by rebuilding the arrival time with a day-count
 * suffix whenever the day count between departure and arrival is above zero. The public
 * showStopOver flag chooses between a full-width route block and a layout with a visible spacer
 * block and a layover circle on the departure point. The flag is only read, never acted on by its
 * setter, so it must be set before the call that should honour it.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.OptionObject;
import aero.developer.itravel.foo.objects.flightstatus.FlightDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.shared.core.ui.booking.util.ResourceUtils;
import app.main.shared.core.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import java.util.List;

public class RouteWidget extends LinearLayout {

    /**
     * These are looked up only outside edit mode, so in the layout preview they stay null.
     */
    public LinearLayout fromLayout, toLayout;
    public TextView fromAirportText, toAirportText, fromTimeText, toTimeText;

    /**
     * Read by the binding methods to pick the spacer and circle layout; changing it redraws
     * nothing by itself.
     */
    public boolean showStopOver = false;

    public OptionObject optionObject;

    public RouteWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.routewidget, this);

        // Views are found and bound only on a real run; the layout preview keeps the inflated
        // defaults.
        if (!isInEditMode()) {
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.to);

            fromAirportText = (TextView) findViewById(R.id.tv_fromAirport);
            toAirportText = (TextView) findViewById(R.id.tv_toAirport);
            fromTimeText = (TextView) findViewById(R.id.tv_fromtime);
            toTimeText = (TextView) findViewById(R.id.tv_totime);
            // optionObject is still null at this point, so this call changes nothing; the real
            // bind happens in setOptionObject.
            bindOptionObject();
        }
    }

    /**
     * Writes the flight's own codes with times from getDepartureDate/getArrivalDate, each side
     * only when its airport is present; a null flight changes nothing. Only the departure layout
     * is forced visible, and the arrival layout keeps its current visibility.
     */
    private void setFromToAirport(Flight lastFlight) {
        if (lastFlight != null) {
            Airport fromAirport = lastFlight.getDepartureAirport();
            if (fromAirport != null) {
                String depTime = lastFlight.getDepartureDate("hh:mm aa");

                fromAirportText.setText(fromAirport.getCode());
                fromTimeText.setText(depTime);
                fromLayout.setVisibility(View.VISIBLE);
            }

            Airport toAirport = lastFlight.getArrivalAirport();
            if (toAirport != null) {
                String arrTime = lastFlight.getArrivalDate("hh:mm aa");
                toAirportText.setText(toAirport.getCode());
                toTimeText.setText(arrTime);
            }
        }
    }

    /**
     * Replaces the background of the given point view with the layover circle drawable; callers
     * pass either the from point or the to point.
     */
    public final void setLayoverCircle(View toPoint) {
        toPoint.setBackground(ResourceUtils.getDrawable(R.drawable.routecirclelayover));
    }


    /**
     * Spans the whole option: the departure code and time come from the first flight and the
     * arrival code and time from the last. A one-flight option therefore fills both ends from that
     * flight in a single loop pass.
     */
    public final void bindOptionObject() {
        if (optionObject != null) {
            List<Flight> flights = optionObject.getFlights();

            String arriveHourDetails = "";
            int numberOfDays = 0;
            // With a null or empty flight list, the codes and departure time keep their old text,
            // while the arrival time is cleared to an empty string further down.
            if (flights != null && !flights.isEmpty()) {
                Airport currentAirport = flights.get(0).getDepartureAirport();
                if (currentAirport != null) {
                    fromAirportText.setText(currentAirport.getCode());
                }
                currentAirport = flights.get(flights.size() - 1).getArrivalAirport();
                if (currentAirport != null) {
                    toAirportText.setText(currentAirport.getCode());
                }

                // Only the first and last indexes do anything here; the middle connections are
                // skipped.
                for (int i = 0; i < flights.size(); i++) {
                    if (i == 0) {
                        fromTimeText.setText(flights.get(i).getReadableDepatureDateScheduled("hh:mm aa"));
                    }
                    if (i == (flights.size() - 1)) {
                        arriveHourDetails = flights.get(i).getReadableArrivalDateScheduled("hh:mm aa");

                        // days between the first departure and the last arrival
                        numberOfDays = AppUtils.getDaysBetween(flights.get(0).getDepDate(), flights.get(i).getArrDate());
                    }
                }
            }

            // For example, if getDaysBetween returns 1, the arrival text becomes the formatted
            // time, then a space, then the placeholder string filled with "1".
            if (numberOfDays > 0) {
                arriveHourDetails += " " + getContext().getResources().getString(R.string.booking__search_result_time_diff_placeholder, String.valueOf(numberOfDays));
            }

            toTimeText.setText(arriveHourDetails);

            // Without stop-overs the spacer is hidden and given weight 0, and the route block
            // takes weight 1. The width of 0 lets the weights alone size the two blocks.
            if(!showStopOver) {
                findViewById(R.id.emptyBlock).setVisibility(GONE);
                findViewById(R.id.emptyBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0f));
                findViewById(R.id.routeBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    /**
     * Shows one flight by its scheduled times. The flight must be non-null because its times are
     * read before any check.
     */
    public void bindFlightSchedule(Flight lastFlight) {

        String localDepTime = lastFlight.getReadableDepatureDateScheduled("hh:mm aa");
        String localArrivalTime = lastFlight.getReadableArrivalDateScheduled("hh:mm aa");

        // The non-stop path reuses setFromToAirport, puts the layover circle on the arrival point
        // and hides the spacer. The 0.25/0.75 weights are set on the hidden spacer and on the
        // route block.
        if (!showStopOver) {
            setFromToAirport(lastFlight);

            setLayoverCircle(findViewById(R.id.toPoint));
            findViewById(R.id.emptyBlock).setVisibility(GONE);
            findViewById(R.id.emptyBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.25f));
            findViewById(R.id.routeBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.75f));
        } else {
            // Stop-over path: the departure point gets the layover circle and the spacer is shown,
            // but the spacer's layout params stay as earlier calls left them.
            Airport fromAirport = lastFlight.getDepartureAirport();
            if (fromAirport != null) {
                fromAirportText.setText(fromAirport.getCode());

                setLayoverCircle(findViewById(R.id.fromPoint));

                fromTimeText.setText(localDepTime);
                findViewById(R.id.emptyBlock).setVisibility(View.VISIBLE);
            }
            Airport toAirport = lastFlight.getArrivalAirport();
            if (toAirport != null) {
                toAirportText.setText(toAirport.getCode());
                toTimeText.setText(localArrivalTime);
                toLayout.setVisibility(View.VISIBLE);
            }
        }

        // This runs on both paths, so the arrival text always ends as the scheduled readable
        // arrival plus any day suffix. It replaces whatever setFromToAirport or the stop-over
        // branch wrote.
        localArrivalTime = lastFlight.getReadableArrivalDateScheduled("hh:mm aa");
        int numberOfDays = AppUtils.getDaysBetween(lastFlight.getDepDate(), lastFlight.getArrDate());
        if (numberOfDays > 0) {
            localArrivalTime += " " + getContext().getResources().getString(R.string.booking__search_result_time_diff_placeholder, String.valueOf(numberOfDays));
        }

        toTimeText.setText(localArrivalTime);
    }

    /**
     * Shows codes without times: both time views are hidden, and nothing in this class makes them
     * visible again. A null arrival code skips everything, while a null departure code is written
     * as given.
     */
    public void setAirportCodes(String _fromAirport, String arrivalAirport) {
        if(arrivalAirport != null) {
            fromAirportText.setText(_fromAirport);
            toAirportText.setText(arrivalAirport);

            fromTimeText.setVisibility(GONE);
            toTimeText.setVisibility(GONE);
        }
    }

    public OptionObject getOptionObject() {
        return optionObject;
    }

    /**
     * Fills both ends from one flight with no null checks, so the flight and both of its airports
     * must be present. Times come from getDepartureDate/getArrivalDate, the same pair that
     * setFromToAirport uses.
     */
    public void setFlight(Flight firstFlight) {
        fromAirportText.setText(firstFlight.getDepartureAirport().getCode());
        toAirportText.setText(firstFlight.getArrivalAirport().getCode());

        String localDepInStr = firstFlight.getDepartureDate("hh:mm aa");
        fromTimeText.setText(localDepInStr);

        String localArrInStr = firstFlight.getArrivalDate("hh:mm aa");
        int numOfDays = AppUtils.getDaysBetween(firstFlight.getDepDate(), firstFlight.getArrDate());

        if (numOfDays > 0) {
            localArrInStr += " " + getContext().getResources().getString(R.string.booking__search_result_time_diff_placeholder, String.valueOf(numOfDays));
        }

        toTimeText.setText(localArrInStr);
    }

    /**
     * Follows the same flow as bindFlightSchedule but with different weights. The non-stop route
     * block gets weight 1, and the stop-over layout splits 0.75 spacer to 0.25 route, applied only
     * when the departure airport exists.
     */
    public void setFlightObject(Flight lastFlight) {

        String localDepTime = lastFlight.getReadableDepatureDateScheduled("hh:mm aa");
        String localArrivalTime = lastFlight.getReadableArrivalDateScheduled("hh:mm aa");

        if (!showStopOver) {
            setFromToAirport(lastFlight);

            setLayoverCircle(findViewById(R.id.toPoint));
            findViewById(R.id.emptyBlock).setVisibility(GONE);
            findViewById(R.id.routeBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        } else {
            Airport fromAirport = lastFlight.getDepartureAirport();
            if (fromAirport != null) {
                fromAirportText.setText(fromAirport.getCode());

                setLayoverCircle(findViewById(R.id.fromPoint));

                fromTimeText.setText(localDepTime);
                findViewById(R.id.emptyBlock).setVisibility(View.VISIBLE);
                findViewById(R.id.emptyBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.75f));
                findViewById(R.id.routeBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.25f));
            }
            Airport toAirport = lastFlight.getArrivalAirport();
            if (toAirport != null) {
                toAirportText.setText(toAirport.getCode());
                toTimeText.setText(localArrivalTime);
                toLayout.setVisibility(View.VISIBLE);
            }
        }

        localArrivalTime = lastFlight.getReadableArrivalDateScheduled("hh:mm aa");
        int numberOfDays = AppUtils.getDaysBetween(lastFlight.getDepDate(), lastFlight.getArrDate());
        if (numberOfDays > 0) {
            localArrivalTime += " " + getContext().getResources().getString(R.string.booking__search_result_time_diff_placeholder, String.valueOf(numberOfDays));
        }

        toTimeText.setText(localArrivalTime);
    }

    /**
     * The stop-over branch shows the non-scheduled readable times. The final arrival text is
     * rebuilt from the non-scheduled readable arrival, plus any day suffix.
     */
    public void setFlightStatusDCS(Flight lastFlight) {

        String localDepTime = lastFlight.getReadableDepatureDate("hh:mm aa");
        String localArrivalTime = lastFlight.getReadableArrivalDate("hh:mm aa");

        // The non-stop layout matches setFlightObject: the spacer is hidden and the route block
        // gets weight 1.
        if (!showStopOver) {
            setFromToAirport(lastFlight);

            setLayoverCircle(findViewById(R.id.toPoint));
            findViewById(R.id.emptyBlock).setVisibility(GONE);
            findViewById(R.id.routeBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        } else {
            Airport fromAirport = lastFlight.getDepartureAirport();
            if (fromAirport != null) {
                fromAirportText.setText(fromAirport.getCode());

                setLayoverCircle(findViewById(R.id.fromPoint));

                fromTimeText.setText(localDepTime);
                findViewById(R.id.emptyBlock).setVisibility(View.VISIBLE);
                findViewById(R.id.emptyBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.75f));
                findViewById(R.id.routeBlock).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.25f));
            }
            Airport toAirport = lastFlight.getArrivalAirport();
            if (toAirport != null) {
                toAirportText.setText(toAirport.getCode());
                toTimeText.setText(localArrivalTime);
                toLayout.setVisibility(View.VISIBLE);
            }
        }

        localArrivalTime = lastFlight.getReadableArrivalDate("hh:mm aa");
        int numberOfDays = AppUtils.getDaysBetween(lastFlight.getDepDate(), lastFlight.getArrDate());
        if (numberOfDays > 0) {
            localArrivalTime += " " + getContext().getResources().getString(R.string.booking__search_result_time_diff_placeholder, String.valueOf(numberOfDays));
        }

        toTimeText.setText(localArrivalTime);
    }

    /**
     * Binds at once, so setShowStopOver must be called first for the stop-over layout choice to
     * apply.
     */
    public void setOptionObject(OptionObject obj) {
        optionObject = obj;
        bindOptionObject();
    }

    /**
     * Only stores the flag; the views change at the next bind or setter call.
     */
    public void setShowStopOver(boolean showStopOver) {
        this.showStopOver = showStopOver;
    }

    /**
     * A null argument leaves the view unchanged. Times come from getReadableDateScheduled on the
     * details' own dates, and the day count comes from getDayDifference rather than
     * getDaysBetween. The suffix text is read through ResourceUtils instead of the context.
     */
    public void setStatusFlightDetails(FlightDetails flightDetails) {
        if (flightDetails != null) {

            if (flightDetails.getDepAirport() != null) {
                fromAirportText.setText(flightDetails.getDepAirport().getCode());
            }

            if (flightDetails.getArrAirport() != null) {
                toAirportText.setText(flightDetails.getArrAirport().getCode());
            }

            String localDepInStr = flightDetails.getReadableDateScheduled(flightDetails.getDepDate(), "hh:mm aa");
            fromTimeText.setText(localDepInStr);

            String localArrInStr = flightDetails.getReadableDateScheduled(flightDetails.getArrDate(), "hh:mm aa");
            int numOfDays = AppUtils.getDayDifference(flightDetails.getDepDate(), flightDetails.getArrDate());

            if (numOfDays > 0) {
                localArrInStr += " " + ResourceUtils.getString(R.string.booking__search_result_time_diff_placeholder, String.valueOf(numOfDays));
            }

            toTimeText.setText(localArrInStr);
        }
    }

    /**
     * Shows one flight through setFromToAirport, with the layover circle on the arrival point.
     * Only the spacer's visibility follows showStopOver; its weights stay as they were.
     */
    public void setTripFlightData(Flight flight) {
        setFromToAirport(flight);

        setLayoverCircle(findViewById(R.id.toPoint));

        if (showStopOver) {
            findViewById(R.id.emptyBlock).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.emptyBlock).setVisibility(GONE);
        }
    }
}
