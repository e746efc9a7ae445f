package legacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvotia.airindia.businesslogic.PassengerValidationManager;

import java.util.Date;

import org.junit.Test;

/** The age bands the old passenger form checks a child (2 to under 12) and an infant (under 2) against. */
public class PassengerRulesOldTest {

	private static Date date(String s) throws Exception {
		return PassengerValidationManager.getDate(s, "dd MMM yyyy");
	}

	@Test
	public void ageBandsTurnOnTheBirthday() throws Exception {
		Date journey = date("01 Mar 2026");
		assertTrue(PassengerValidationManager.isAgeBetweenJouneyDateExclusive(journey, date("02 Mar 2024"), 0, 2));
		assertFalse(PassengerValidationManager.isAgeBetweenJouneyDateExclusive(journey, date("01 Mar 2024"), 0, 2));
		assertTrue(PassengerValidationManager.isAgeBetweenJouneyDateExclusive(journey, date("01 Mar 2024"), 2, 11));
		assertFalse(PassengerValidationManager.isAgeBetweenJouneyDateExclusive(journey, date("01 Mar 2015"), 2, 11));
	}

}
