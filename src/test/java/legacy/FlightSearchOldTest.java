package legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.parser.FlightListParser;
import com.solvotia.airindia.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The oldest version's flight search: each listed flight finds its own fare. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchOldTest {

	private HttpServer server;

	private static String fare(String seq, int base, int tax) {
		return "{'sequencNumber':'" + seq + "','baseFare':{'@CurrencyCode':'INR','@Amount':'" + base + "'},"
				+ "'fareBreakdown':{'sita:PassengerFare':{'sita:BaseFare':{'@Amount':'" + base + "'},"
				+ "'sita:Taxes':{'sita:Tax':[{'@Amount':'" + tax + "','@TaxCode':'YQ','@TaxName':'Fuel','@CurrencyCode':'INR'}]}}},"
				+ "'fareInfo':{'sita:FilingAirline':{'@Code':'AI'},'sita:TPA_Extensions':{'sita:FlightShopFareInfoExt':"
				+ "{'sita:FlightResBookDesigCodes':{'sita:FlightResBookDesigCode':{'@Cabin':'Economy','@DestinationLocationCode':'BOM',"
				+ "'@OriginLocationCode':'DEL','@ResBookDesigCode':'Y','@SegmentRPH':'1','@FareMarketingType':'N'}}}}}}";
	}

	private static String flight(String seq, String number) {
		return "{'sequencNumber':'" + seq + "','flightRphDetail':[{'@rph':'1','departureDateTime':'2026-03-01T06:00:00',"
				+ "'arrivalDateTime':'2026-03-01T08:10:00','flightNumber':'" + number + "','sourceCode':'DEL','sourceCity':'Delhi',"
				+ "'sourceAirport':'IGI','destinationCode':'BOM','destinationCity':'Mumbai','destinationAorport':'CSMI','flightStopQuantity':'0'}]}";
	}

	@After
	public void stop() {
		if (server != null) server.stop(0);
	}

	@Test
	public void eachFlightGetsTheFareOfItsSequence() throws Exception {
		final String[] request = new String[1];
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/flightList.html", exchange -> {
			request[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] body = ("{'responseCode':411,'responseMessage':'ok','routes':[{'routeName':'DEL-BOM','routeDetail':{"
					+ "'fareDetail':[" + fare("1", 5000, 400) + "," + fare("2", 7000, 600) + "],"
					+ "'flightRphDetails':[" + flight("2", "AI 865") + "," + flight("1", "AI 887") + "]}}]}")
					.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
		// the old app sends its version (a number such as 1.2) with each search
		Shadows.shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.2";
		FlightListParser parser = new FlightListParser(activity);
		parser.getDataPost("http://127.0.0.1:" + server.getAddress().getPort() + "/flightList.html",
				new Airport("DEL", "Delhi", "IGI", "India", "N", "IST"), new Airport("BOM", "Mumbai", "CSMI", "India", "N", "IST"),
				"2026-03-01", 1, 0, 0, "Economy");

		assertEquals("DEL", new JSONObject(request[0]).getString("sourceCode"));
		assertEquals(411, parser.getResponseCode());
		assertEquals(2, parser.getArrFlight().size());
		HashMap<?, FareDetail> fares = parser.getFlightSeqFareMap();
		Flight first = parser.getArrFlight().get(0);
		Flight second = parser.getArrFlight().get(1);
		assertEquals(7000.0, fares.get(first.getFlightRouteSequence()).getBaseFare(), 0.001);
		assertEquals(5000.0, fares.get(second.getFlightRouteSequence()).getBaseFare(), 0.001);
		assertTrue(fares.get(first.getFlightRouteSequence()).getTotalCost() > 7000.0);
	}
}
