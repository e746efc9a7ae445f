package legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solvotia.airindia.db.AirportDB;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.BookingDetails;
import com.solvotia.airindia.model.Itinerary;
import com.solvotia.airindia.ui.MainActivity;
import com.solvotia.airindia.ui.MyBookingsCancellationSummary;
import com.solvotia.airindia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The oldest version's pages come back when the system recreates the app: the airport search still lists and fills the
 * field it was opened for, and a cancelled booking's summary is restored.
 */
@RunWith(RobolectricTestRunner.class)
public class RecreateOldTest {

	private static void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	// extras skip the start's version check against the server
	private static ActivityController<MainActivity> start() {
		return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("TICKETSTATUS", false)).setup();
	}

	@Test
	public void airportSearchFillsItsOwnFieldAfterRecreate() throws Exception {
		AirportDB airports = new AirportDB(ApplicationProvider.getApplicationContext());
		airports.createAirport(new Airport("DEL", "Delhi", "IGI", "India", "N", "IST"));
		airports.createAirport(new Airport("BOM", "Mumbai", "CSMI", "India", "N", "IST"));
		airports.createAirport(new Airport("DXB", "Dubai", "DXB", "UAE", "Y", "GST"));
		ActivityController<MainActivity> controller = start();
		controller.get().findViewById(R.id.llBookAFlight).performClick();
		idle();
		controller.get().findViewById(R.id.txtFrom).performClick();
		idle();

		controller.recreate();
		idle();
		MainActivity activity = controller.get();
		ListView list = activity.findViewById(R.id.airportlistview);
		// a flight leaves from an Indian airport
		assertEquals(2, list.getCount());
		Airport picked = (Airport) list.getItemAtPosition(0);
		list.performItemClick(null, 0, 0);
		idle();
		TextView from = activity.getSupportFragmentManager().findFragmentByTag("BookFlight").getView().findViewById(R.id.txtFrom);
		assertEquals(picked.getAirPortName(), from.getText().toString());
	}

	@Test
	public void cancelledBookingSummaryIsRestored() {
		BookingDetails booking = new BookingDetails();
		booking.setPnrNo("ABC123");
		booking.getItineraries().add(new Itinerary());
		ActivityController<MainActivity> controller = start();
		controller.get().getSupportFragmentManager().beginTransaction()
				.add(R.id.frame_container, new MyBookingsCancellationSummary(booking), "summary").commitNow();

		controller.recreate();
		idle();
		assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("summary").getView());
	}
}
