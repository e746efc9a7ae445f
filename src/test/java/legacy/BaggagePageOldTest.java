package legacy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.solvotia.airindia.ui.MainActivity;
import com.solvotia.airindia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The oldest version's menu: the baggage page loads over an encrypted connection. */
@RunWith(RobolectricTestRunner.class)
public class BaggagePageOldTest {

	@Test
	public void baggagePageLoadsOverHttps() {
		// extras skip the start's version check against the server
		MainActivity activity = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("TICKETSTATUS", false)).setup().get();
		ListView menu = activity.findViewById(R.id.list_slidermenu);
		menu.performItemClick(null, 4, 4);
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

		WebView page = activity.findViewById(R.id.webPage);
		assertEquals("https://www.airline.example/baggage.htm", Shadows.shadowOf(page).getLastLoadedUrl());
	}
}
