/*
 * Routes custom deep links to app screens in two phases inside onCreate. First the URI path is
 * split by splitPath, and its first segment is mapped to a case number. A check for that case then
 * validates the remaining segments: dates, flight numbers, airport codes from AppConfig, a loyalty
 * number pattern, or PNR length. A link that fails opens MainNavigation instead, while an intent
 * with no data just finishes. A valid link then walks getPathSegments, and each keyword segment
 * builds a Bundle of extras and hands its Intent to startWithBackStack, which launches it and
 * finishes this activity. The stackBuilder field is created in the second phase and read again by
 * onBackPressed.
 */
package aero.developer.itravel.foo;

import aero.developer.itravel.foo.flightstatusv2.CheckFlightStatusActivity;
import aero.developer.itravel.foo.fragments.bookv2.BookFlightActivity;
import aero.developer.itravel.foo.fragments.dealsandoffersv2.DealsAndOffersActivity;
import aero.developer.itravel.foo.fragments.mytripsv2.MyTripsActivity;
import aero.developer.itravel.foo.fragments.profilev2.ProfileActivity;
import aero.developer.itravel.foo.fragments.schedule.FlightScheduleActivity;
import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.AllowedFFProgram;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.Book;
import aero.developer.itravel.foo.objects.TripBoarding;
import aero.developer.itravel.foo.objects.UserProfile;
import aero.developer.itravel.foo.objects.preferences.PassengerPreferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import shared.app.core.base.ContextWrapperHelper;
import shared.app.core.base.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import androidx.core.app.TaskStackBuilder;
import f.l.a.d_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * This is parsing activity for all custom deep links
 */
public class ParseDeepLinkActivity extends d_2 {
	
	/**
	 * Index of the keyword segment in the split path; onCreate sets it to 0 before validation, so
	 * the trips code reads the PNR at pathIndex + 1 and the last name after it.
	 */
	public int pathIndex = -1;
	/**
	 * Set in onCreate and passed to AppUtils.getDefaultAirport in the deals fallback.
	 */
	public Context appContext = null;
	
	/**
	 * Created only once a link is validated; onBackPressed checks it for null, so without a
	 * validated link back simply finishes.
	 */
	public TaskStackBuilder stackBuilder;
	
	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
	}
	
	@Override
	public void onBackPressed() {
		// Finishes first; then, if a validated link produced stackBuilder, makes sure b_3 holds at
		// least a MainNavigation intent before calling m() on it.
		finish();
		if(stackBuilder!=null) {
			// Just create back stack and go back to Main Page
			if(stackBuilder.b_3.size()==0) {
				Intent intent = new Intent(this, MainNavigation.class);
				stackBuilder.b_3.add(intent);
			}
			stackBuilder.m();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frag_launcher_main);
		appContext = getApplicationContext();
		
		// Check if link is valid according to our definition;
		// invalid links open the main navigation instead
		Intent intentLink = getIntent();
		boolean validDeepLink = false;
		boolean goToMainNavigation = false;
		// An intent with no data URI skips both phases and only finishes, through the else branch
		// below.
		if (intentLink != null && intentLink.getData() != null) {
			Uri data = intentLink.getData();
			// Set to 0 here so the keyword is always the first segment, which makes the -1 test
			// below always pass.
			pathIndex = 0;
			if (data != null) {
				String[] paths = splitPath(data.getPath());
				if (pathIndex != -1 && paths.length > 0 && paths[pathIndex] != null) {
					String path = paths[pathIndex];
					// Flifo and status share case 1, and any other keyword gives 0, which no case
					// below handles, so validDeepLink stays false.
					int intentType = 0;
					if (path != null) {
						switch (path) {
							case "flifo":
							case "status":
								intentType = 1;
								break;
							case "deals":
								intentType = 2;
								break;
							case "timetable":
								intentType = 3;
								break;
							case "loyalty":
								intentType = 4;
								break;
							case "booking":
								intentType = 5;
								break;
							case "trips":
								intentType = 6;
								break;
							default:
								intentType = 0;
								break;
						}
					}
					
					// See if any error in the url
					switch (intentType) {
						// Flight status
						case 1: 
							// Segment 1 must parse as yyyy-MM-dd. With 3 segments, segment 2 is a
							// flight number of at least 3 characters. With 4 segments, segments 2
							// and 3 are 3-letter codes both found, ignoring case, in the AppConfig
							// airports. For example status/<date>/XY1 passes, status/<date>/X1
							// fails, and 5 or more segments fail.
							if (paths[0] != null && (paths[0].equals("flifo") || paths[0].equals("status"))) {
								if (paths.length > 2) {
									Date dateTest = AppUtils.parseDate(paths[1], "yyyy-MM-dd");
									if (dateTest != null) {
										if (paths.length == 3) {
											String flightNumber = paths[2];
											// Flight number length should be 3 upwards
											if (flightNumber!=null && flightNumber.length() > 2) {
												validDeepLink = true;
											}											
										}
										else if (paths.length == 4) {
											String fromAirport = paths[2];
											String toAirport = paths[3];
											
											if(fromAirport!=null && fromAirport.length()==3 && toAirport!=null && toAirport.length()==3) {
												List<Airport> airports = AppConfig.getInstance().getAirports();
												boolean airportFromValid = false;
												boolean airportToValid = false;
												// Scans the whole list without breaking, so from and
												// to may match different entries, or the same entry
												// when both codes are equal.
												for(int cursor = 0; cursor < airports.size(); cursor++) {
													if(airports.get(cursor).getCode().equalsIgnoreCase(fromAirport)) {
														airportFromValid = true;
													}
													if(airports.get(cursor).getCode().equalsIgnoreCase(toAirport)) {
														airportToValid = true;
													}
												}
												
												if(airportToValid && airportFromValid) {
													validDeepLink = true;
												}
											}
										}
									}
								}
							}
							break;
						// Deals pages
						case 2:
							// With 4 segments, segment 1 must be non-blank and a known airport;
							// with 3 it only has to be known. Any other length, including deals
							// alone, leaves the link invalid.
							if (paths[0] != null && paths[0].equals("deals")) {
								if (paths.length == 4) {
									String airport = paths[1];
									if (airport != null && airport.trim().length()>0) {
										if(isValidAirportCode(airport)) {
											validDeepLink = true;
										}
									}
								}
								else if (paths.length == 3) {
									validDeepLink = isValidAirportCode(paths[1]);
								}
							}
							break;
							
						// Timetable
						case 3:
							if (paths[0] != null && paths[0].equals("timetable")) {
								if (paths.length >= 3) {
									// The date checked here is tomorrow's, built by
									// getTomorrowDate, not a segment of the link; segments 1 and 2
									// must each trim to 3 characters and be known airport codes.
									Date dateTest = AppUtils.parseDate(getTomorrowDate(), "yyyy-MM-dd");
									if (dateTest != null) {
										String airport1 = paths[1];
										if (airport1 != null && airport1.trim().length() == 3) {
											if(isValidAirportCode(airport1)) {
												String airport2 = paths[2];
												if (airport2 != null && airport2.trim().length() == 3) {
													if(isValidAirportCode(airport2)) {
														validDeepLink = true;
													}													
												}
											}											
										}
									}
								}
							}
							break;
							
						// Loyalty
						case 4:
							// Loyalty is valid in every case but one. That case needs a non-blank
							// segment 1, an allowed program whose prefix equals mh ignoring case,
							// and a non-null regex from that program which segment 1 does not
							// match in full. Pattern.matches anchors the whole string. The first
							// matching program wins.
							if (paths[0] != null && paths[0].equals("loyalty")) {
								if (paths.length > 1) {
									String airport = paths[1];
									if (airport != null && airport.trim().length() > 0) {
										List<AllowedFFProgram> allowedPrograms = AppConfig.getInstance().getAllowedFFPrograms();
										if(allowedPrograms != null) {
											String regularExp = null;
											for (int cursor = 0; cursor < allowedPrograms.size(); cursor++) {
												if (allowedPrograms.get(cursor).getPrefix().equalsIgnoreCase("mh")) {
													regularExp = allowedPrograms.get(cursor).getRegExp();
													break;
												}
											}
											if (regularExp != null) {
												validDeepLink = Pattern.matches(regularExp, airport);
											}
											else {
												validDeepLink = true;
											}
										}
										else {
											validDeepLink = true;
										}
									}
									else {
										validDeepLink = true;
									}
								}
								else {
									validDeepLink = true;
								}
							}
							break;
						
						// Booking Details
						case 5:
							// Booking is accepted only while AppUtils.isBookingEnabled is true. It
							// needs at least 3 segments, with segments 1 and 2 trimming to 3
							// characters, and does not check them against AppConfig here.
							if (AppUtils.isBookingEnabled()) {
								if (paths[0] != null && paths[0].equals("booking")) {
									if (paths.length > 2) {
										String airport1 = paths[1];
										String airport2 = paths[2];
										if (airport1 != null && airport1.trim().length() == 3) {
											if (airport2 != null && airport2.trim().length() == 3) {
												validDeepLink = true;
											}
										}
									}
								}
							}
							break;
						
						// My Trips
						case 6:
							// Trips needs a PNR segment after the keyword that is at least 5
							// characters long; a bare trips link is rejected.
							if (paths[pathIndex] != null && paths[pathIndex].equals("trips")) {
								if (paths.length > 1) {
									String pnr = paths[pathIndex + 1];
									int pnrLength = pnr.length();
									if (pnrLength >= 5) {
										validDeepLink = true;
									}
								}
							}
							break;
					}
				}
			}
			
			if(validDeepLink) {
				// True only for a validated link; it gates the second phase, which opens the
				// screen named by the link.
				goToMainNavigation = true;
			}
			else {
				// Go to main navigation view
				Intent intent = new Intent(getApplicationContext(), MainNavigation.class);
				startActivity(intent);
				finish();
			}
		}
		else {
			finish();
		}
		
		if(goToMainNavigation) {
			// Link is validated; build the back stack for each path segment
			Uri deepLinkUri = intentLink.getData();
			// Kept in the field for onBackPressed; MainNavigation is passed to e() first.
			stackBuilder = new TaskStackBuilder(this);
			List<String> params = deepLinkUri.getPathSegments();
			if (params != null) {
				Intent intent = new Intent(getApplicationContext(), MainNavigation.class);
				stackBuilder.e(intent);
				// Walks every segment, not only the first, so each keyword segment in the path
				// starts its own target through startWithBackStack. Segments such as dates or
				// codes fall to default and do nothing.
				for (String path : params) {
					Intent intentForBackStack = null;
					switch (path) {
						case "flifo":
						case "status":
							intentForBackStack = new Intent(getApplicationContext(), MainNavigation.class);
							intentForBackStack.setData(getIntent().getData());
							Uri mainLink = getIntent().getData();
							Bundle flightBundle = new Bundle();
							// The host must equal DEEP_LINKING_API_URI ignoring case; otherwise
							// the bundle is reset to empty and the status screen still opens with
							// nothing prefilled.
							if (mainLink != null && mainLink.getHost() != null && mainLink.getPath() != null &&
									getString(R.string.DEEP_LINKING_API_URI).equalsIgnoreCase(mainLink.getHost())) {
								String[] flightPaths = splitPath(mainLink.getPath());
								if (flightPaths != null && flightPaths.length > 2 && flightPaths[0] != null) {
									flightBundle.putBoolean("DEEPLINK", true);
									// Segment 1 is passed as the date string, unparsed. With 4
									// segments the airport pair is set and byAirports is true;
									// with 3 segments flightNumber is set and byAirports is false.
									flightBundle.putString("DateSelection", flightPaths[1]);
									if (flightPaths.length == 4) {
										flightBundle.putString("fromSelecter", flightPaths[2]);
										flightBundle.putString("toSelecter", flightPaths[3]);
										flightBundle.putBoolean("byAirports", true);
									} else if (flightPaths.length == 3) {
										flightBundle.putString("flightNumber", flightPaths[2]);
										flightBundle.putBoolean("byAirports", false);
									}
								}
								else {
									flightBundle = null;
								}
							}
							else {
								flightBundle = null;
							}
							if (flightBundle == null) {
								flightBundle = new Bundle();
							}
							intentForBackStack = new Intent(this, CheckFlightStatusActivity.class);
							intentForBackStack.putExtras(flightBundle);
							startWithBackStack(intentForBackStack);
							break;
						
						case "timetable":
							intentForBackStack = null;
							Uri deepLink = getIntent().getData();
							
							Bundle bundle = new Bundle();
							if (deepLink != null && deepLink.getHost() != null && deepLink.getPath() != null &&
									getString(R.string.DEEP_LINKING_API_URI).equalsIgnoreCase(deepLink.getHost())) {
								String[] paths = splitPath(deepLink.getPath());
								if (paths != null && paths.length >= 3 && paths[0] != null) {
									Date dateTest = AppUtils.parseDate(getTomorrowDate(), "yyyy-MM-dd");
									if (dateTest != null) {
										bundle.putBoolean("DEEPLINK", true);
										// The date sent is tomorrow in epoch milliseconds.
										// Airports are added only when the path has exactly 3
										// segments, so a longer timetable link opens with just the
										// date.
										bundle.putLong("date", dateTest.getTime());
										int size = paths.length;
										if (size == 3) {
											// Destination
											bundle.putString("fromAirport", paths[1]);
											bundle.putString("toAirport", paths[2]);
										}
									}
									else {
										bundle = null;
									}
								} else {
									bundle = null;
								}
							} else {
								bundle = null;
							}
							if (bundle == null) {
								bundle = new Bundle();
							}
							intentForBackStack = new Intent(this, FlightScheduleActivity.class);
							intentForBackStack.putExtras(bundle);
							startWithBackStack(intentForBackStack);
							break;
						
						case "deals":
							intentForBackStack = null;
							Uri dealsLink = getIntent().getData();
							String airportCode = null;
							if (dealsLink != null && dealsLink.getHost() != null && dealsLink.getPath() != null &&
									getString(R.string.DEEP_LINKING_API_URI).equalsIgnoreCase(dealsLink.getHost())) {
								String[] paths = splitPath(dealsLink.getPath());
								// Segment 1 is the airport code when present; without it, or on a
								// host mismatch, airportCode stays null and the fallbacks below
								// choose one.
								if (paths == null || paths.length < 2 || paths[0] == null || paths[1] == null) {
									airportCode = null;
								} else if(paths.length >= 2) {
									airportCode = paths[1];
								}
							}
							
							Airport selectedAirport = null;
							if (airportCode != null) {
								selectedAirport = AppUtils.getAirportByCode(airportCode);
							} else {
								// Check user profile for the favorite airport code.
								UserProfile userProfile = UserProfile.getInstance();
								PassengerPreferences pref = userProfile.getPreferences();
								if(pref!=null) {
									selectedAirport = AppUtils.getAirportByCode(pref.getFavoriteAirportCode());
								}
								
								// Fallback order is the user's favorite airport from
								// PassengerPreferences, then AppUtils.getDefaultAirport over the
								// configured list.
								if (selectedAirport == null) {
									AppConfig appConfig = AppConfig.getInstance();
									List<Airport> airports = appConfig.getAirports();
									selectedAirport = AppUtils.getDefaultAirport(appContext, airports);
								}
							}

							// If no airport was found, this segment launches nothing.
							if (selectedAirport != null) {
								intentForBackStack = new Intent(this, DealsAndOffersActivity.class);
								// The cast requires Airport to implement Parcelable, else it
								// throws ClassCastException at run time.
								intentForBackStack.putExtra("DEEPLINLING_DEALS_AIRPORT", (Parcelable) selectedAirport);
								startWithBackStack(intentForBackStack);
							}
							
							break;
						case "loyalty":
							Uri linkFFPRogram = getIntent().getData();
							bundle = new Bundle();
							if (linkFFPRogram != null && linkFFPRogram.getHost() != null && linkFFPRogram.getPath() != null &&
									getString(R.string.DEEP_LINKING_API_URI).equalsIgnoreCase(linkFFPRogram.getHost())) {
								String[] paths = splitPath(linkFFPRogram.getPath());
								if (paths != null && paths.length > 0) {
									bundle = new Bundle();
									if (paths[0] != null) {
										// Get Ffp No
										if (paths.length > 1 && paths[1] != null) {
											// Segment 1 goes out as enrichNumber and segment 2 as
											// enrichPassword, each only when present; DEEPLINK is
											// set even for a bare loyalty path.
											bundle.putString("enrichNumber", paths[1]);
										}
										if (paths.length > 2 && paths[2] != null) {
											bundle.putString("enrichPassword", paths[2]);
										}
									}
									bundle.putBoolean("DEEPLINK", true);
								} else {
									bundle = null;
								}
							} else {
								bundle = null;
							}
							if (bundle == null) {
								bundle = new Bundle();
							}
							intentForBackStack = new Intent(this, ProfileActivity.class);
							intentForBackStack.putExtras(bundle);
							startWithBackStack(intentForBackStack);
							break;
						
						case "booking":
							Uri bookingLink = getIntent().getData();
							bundle = new Bundle();
							if (bookingLink != null && bookingLink.getHost() != null && bookingLink.getPath() != null &&
									getString(R.string.DEEP_LINKING_API_URI).equalsIgnoreCase(bookingLink.getHost())) {
								String[] bpaths = splitPath(bookingLink.getPath());
								if (bpaths != null && bpaths.length > 1 && bpaths[0] != null) {
									// toAirport is added only when both segment 1 and segment 2
									// are known airport codes, since it also requires fromAppCode.
									boolean fromAppCode = isValidAirportCode(bpaths[1]);
									if (bpaths[1] != null && fromAppCode) {
										bundle.putParcelable("fromAirport", AppUtils.getAirportByCode(bpaths[1]));
									}
									if (bpaths.length > 2 && bpaths[2] != null && isValidAirportCode(bpaths[2]) && fromAppCode) {
										bundle.putParcelable("toAirport", AppUtils.getAirportByCode(bpaths[2]));
									}
									if (bpaths.length > 3 && bpaths[3] != null) {
										String adults = bpaths[3];
										int numberAdults = 0;
										try {
											// A non-numeric or non-positive adult count becomes 1:
											// 3 stays 3, while 0 or abc give 1.
											numberAdults = Integer.parseInt(adults);
										} catch (NumberFormatException ignored) {
										}
										if (numberAdults <= 0) {
											numberAdults = 1;
										}
										bundle.putInt("adultCount", numberAdults);
									}
									if (bpaths.length > 4 && bpaths[4] != null) {
										// Cabin Class
										String cabinClass = bpaths[4];
										// Cabin class is forwarded as written, with no check.
										bundle.putString("cabinClass", cabinClass);
									}
									bundle.putBoolean("DEEPLINK", true);
								} else {
									bundle = null;
								}
							} else {
								bundle = null;
							}
							if (bundle == null) {
								bundle = new Bundle();
							}
							intentForBackStack = new Intent(this, BookFlightActivity.class);
							intentForBackStack.putExtras(bundle);
							startWithBackStack(intentForBackStack);
							break;
						
						case "trips":
							Uri tripsLink = getIntent().getData();
							int nextIndex = pathIndex + 1;
							bundle = new Bundle();
							// Unlike the other keywords, trips does not compare the host with
							// DEEP_LINKING_API_URI.
							if (tripsLink != null && tripsLink.getHost() != null && tripsLink.getPath() != null) {
								String[] paths = splitPath(tripsLink.getPath());
								if (paths != null && paths.length > 0) {
									bundle = new Bundle();
									if (paths[pathIndex] != null) {
										if (paths.length > 1 && paths[pathIndex] != null) {
											// With pathIndex 0, trips/ABCDE/LAST gives pnr ABCDE
											// and lastName LAST.
											bundle.putString("pnr", paths[nextIndex]);
											if (paths.length > nextIndex + 1) {
												bundle.putString("lastName", paths[nextIndex + 1]);
											}
										}
									}
									bundle.putBoolean("DEEPLINK", true);
								} else {
									bundle = null;
								}
							} else {
								bundle = null;
							}
							if (bundle == null) {
								bundle = new Bundle();
							}
							
							String pnr = bundle.getString("pnr");
							// The PNR looks up a stored booking. If that yields a trip and
							// AppUtils.getTripIntent returns an intent, the trip screen opens
							// directly; otherwise MyTripsActivity opens with the pnr bundle.
							Book book = UserProfile.getInstance().getBooking(pnr);
							TripBoarding trip = null;
							if (book != null && book.getAirReservations() != null && book.getAirReservations().getBookingReferenceID() != null) {
								trip = AppUtils.getTripBoarding(book.getAirReservations().getBookingReferenceID());
							}
							Intent intentForTrip = null;
							if (trip != null) {
								intentForTrip = AppUtils.getTripIntent(this, trip, pnr, false, true, false);
							}
							if (intentForTrip == null) {
								intentForBackStack = new Intent(this, MyTripsActivity.class);
								intentForBackStack.putExtras(bundle);
								startWithBackStack(intentForBackStack);
							} else {
								startWithBackStack(intentForTrip);
							}
							break;
						
						default:
							break;
					}
				}
			}
			
			// If the back stack is empty, add the main intent
			if (stackBuilder.b_3.size() == 0) {
				Intent intent = new Intent(this, MainNavigation.class);
				stackBuilder.b_3.add(intent);
			}
		}
	}

	/**
	 * Returns the date one day ahead as yyyy-MM-dd in AppController's locale. Calendar.add rolls
	 * month and year, so the last day of a month yields the first of the next.
	 */
	public final String getTomorrowDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 1);
		// Format the date and return value
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", AppController.getLocale());
		String dateAsString = simpleDateFormat.format(calendar.getTime());
		return dateAsString;
	}
	
	/**
	 * Uses a new local TaskStackBuilder, separate from the stackBuilder field. MainNavigation goes
	 * in through e() and the target is added to b_3, then m() is called and this activity
	 * finishes.
	 */
	public final void startWithBackStack(Intent intentForBackStack) {
		TaskStackBuilder stackBuilder = new TaskStackBuilder(this);
		Intent mainIntent = new Intent(this, MainNavigation.class);
		stackBuilder.e(mainIntent);
		stackBuilder.b_3.add(intentForBackStack);
		stackBuilder.m();
		finish();
	}

	/**
	 * Drops one leading slash and splits on slashes: /status/X/Y gives [status, X, Y].
	 * String.split drops trailing empty strings, so /deals/ gives [deals]. A null path or one
	 * without any slash gives an empty array, which callers treat as invalid.
	 */
	public final String[] splitPath(String pathAll) {
		if(pathAll!=null && pathAll.contains("/")) {
			if(pathAll.charAt(0)=='/') {
				pathAll = pathAll.replaceFirst("/", "");
			}
			String[] paths = pathAll.split("/");
			return paths;
		}
		return  new String[0];
	}

	/**
	 * Matches the code against the AppConfig airports ignoring case. A missing config, a missing
	 * list, or a null code gives false, since equalsIgnoreCase(null) is false.
	 */
	public final boolean isValidAirportCode(String airportCode) {
		AppConfig appConfig = AppConfig.getInstance();
		if(appConfig!=null) {
			List<Airport> allAirports = appConfig.getAirports();
			if (allAirports != null) {
				for (int cursor = 0; cursor < allAirports.size(); cursor++) {
					if (allAirports.get(cursor).getCode().equalsIgnoreCase(airportCode)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
