/*
 * Builds a fixed, in-memory table of Country objects, each pairing a code string such as "+91"
 * with a display name, and hands out copies of it. The constructor fills the table once through
 * fillCountries, and getCountryList returns a new list over the same entries, so callers can
 * reorder or trim their copy without touching the table. Nothing here changes the table after
 * construction, so every copy starts with the same 228 entries in the same order.
 */
package com.solvotia.airindia.businesslogic;

import com.solvotia.airindia.model.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances share no state: each new CountryList builds its own table, so constructing it again
 * repeats all 228 allocations.
 */
public class CountryList {
	/**
	 * Master table, filled once by the constructor. It is never handed out directly, only as a
	 * clone from getCountryList.
	 */
	private ArrayList<Country> countries;

	public CountryList() {
		// The capacity of 100 is only a starting size. The table ends with 228 entries, so the
		// ArrayList grows its backing array while it is being filled.
		countries = new ArrayList<Country>(100);
		// Filling happens in the constructor, so the table is complete before any caller can ask
		// for it. getCountryList does no loading of its own.
		fillCountries(countries);
	}

	/**
	 * Appends every entry to the countries field, which is the same list the constructor passes
	 * in. A second call would append all 228 entries again rather than replace them.
	 */
	private void fillCountries(ArrayList<Country> countriesList) {
		// The first 24 entries all share "+1", with names in alphabetical order, so a code alone
		// does not pick out one country. Any lookup from code to name must handle several matches.
		countries.add(new Country("+1", "American Samoa"));
		countries.add(new Country("+1", "Anguilla"));
		countries.add(new Country("+1", "Antigua and Barbuda"));
		countries.add(new Country("+1", "Bahamas"));
		countries.add(new Country("+1", "Barbados"));
		countries.add(new Country("+1", "Bermuda"));
		countries.add(new Country("+1", "British Virgin Islands"));
		countries.add(new Country("+1", "Canada"));
		countries.add(new Country("+1", "Cayman Islands"));
		countries.add(new Country("+1", "Dominica"));
		countries.add(new Country("+1", "Dominican Republic"));
		countries.add(new Country("+1", "Grenada"));
		countries.add(new Country("+1", "Guam"));
		countries.add(new Country("+1", "Jamaica"));
		countries.add(new Country("+1", "Montserrat"));
		countries.add(new Country("+1", "Northern Mariana Islands"));
		countries.add(new Country("+1", "Puerto Rico"));
		countries.add(new Country("+1", "Saint Kitts and Nevis"));
		countries.add(new Country("+1", "Saint Lucia"));
		countries.add(new Country("+1", "Saint Vincent and the Grenadines"));
		countries.add(new Country("+1", "Trinidad and Tobago"));
		countries.add(new Country("+1", "Turks and Caicos Islands"));
		countries.add(new Country("+1", "United States of America"));
		countries.add(new Country("+1", "United States Virgin Islands"));
		// Entries are ordered by the code compared as text, then by name within one code. After
		// the "+1" block comes "+20", then "+212", because '0' sorts before '1'. New entries must
		// be placed in this sequence by hand, because nothing sorts the list afterwards.
		countries.add(new Country("+20", "Egypt"));
		countries.add(new Country("+212", "Morocco"));
		countries.add(new Country("+213", "Algeria"));
		countries.add(new Country("+216", "Tunisia"));
		countries.add(new Country("+218", "Libya"));
		countries.add(new Country("+220", "Gambia"));
		countries.add(new Country("+221", "Senegal"));
		countries.add(new Country("+222", "Mauritania"));
		countries.add(new Country("+223", "Mali"));
		countries.add(new Country("+224", "Guinea"));
		countries.add(new Country("+225", "Ivory Coast"));
		countries.add(new Country("+226", "Burkina Faso"));
		countries.add(new Country("+227", "Niger"));
		countries.add(new Country("+228", "Togolese Republic"));
		countries.add(new Country("+229", "Benin"));
		countries.add(new Country("+230", "Mauritius"));
		countries.add(new Country("+231", "Liberia"));
		countries.add(new Country("+232", "Sierra Leone"));
		countries.add(new Country("+233", "Ghana"));
		countries.add(new Country("+234", "Nigeria"));
		countries.add(new Country("+235", "Chad"));
		countries.add(new Country("+236", "Central African Republic"));
		countries.add(new Country("+237", "Cameroon"));
		countries.add(new Country("+238", "Cape Verde"));
		countries.add(new Country("+239", "Sao Tome and Principe"));
		countries.add(new Country("+240", "Equatorial Guinea"));
		countries.add(new Country("+241", "Gabonese Republic"));
		countries.add(new Country("+242", "Congo"));
		countries.add(new Country("+243", "Democratic Republic of the Congo"));
		countries.add(new Country("+244", "Angola"));
		countries.add(new Country("+245", "Guinea-Bissau"));
		countries.add(new Country("+246", "Diego Garcia"));
		countries.add(new Country("+247", "Ascension"));
		countries.add(new Country("+248", "Seychelles"));
		countries.add(new Country("+249", "Sudan"));
		countries.add(new Country("+250", "Rwanda"));
		countries.add(new Country("+251", "Ethiopia"));
		countries.add(new Country("+252", "Somali Democratic Republic"));
		countries.add(new Country("+253", "Djibouti"));
		countries.add(new Country("+254", "Kenya"));
		countries.add(new Country("+255", "Tanzania"));
		countries.add(new Country("+256", "Uganda"));
		countries.add(new Country("+257", "Burundi"));
		countries.add(new Country("+258", "Mozambique"));
		countries.add(new Country("+260", "Zambia"));
		countries.add(new Country("+261", "Madagascar"));
		countries.add(new Country("+262", "Reunion"));
		countries.add(new Country("+263", "Zimbabwe"));
		countries.add(new Country("+264", "Namibia"));
		countries.add(new Country("+265", "Malawi"));
		countries.add(new Country("+266", "Lesotho"));
		countries.add(new Country("+267", "Botswana"));
		countries.add(new Country("+268", "Swaziland"));
		countries.add(new Country("+269", "Comoros"));
		// A second entry for "+269". Like the "+1" block and the pairs at "+39" and "+7", this
		// code maps to more than one name.
		countries.add(new Country("+269", "Mayotte"));
		// "+27" sits after "+269" and before "+290" because the codes are compared character by
		// character, and '6' sorts before '7'. In numeric order 27 would come first.
		countries.add(new Country("+27", "South Africa"));
		countries.add(new Country("+290", "Saint Helena"));
		countries.add(new Country("+291", "Eritrea"));
		countries.add(new Country("+297", "Aruba"));
		countries.add(new Country("+298", "Faroe Islands"));
		countries.add(new Country("+299", "Greenland"));
		countries.add(new Country("+30", "Greece"));
		countries.add(new Country("+31", "Netherlands"));
		countries.add(new Country("+32", "Belgium"));
		countries.add(new Country("+33", "France"));
		countries.add(new Country("+34", "Spain"));
		countries.add(new Country("+350", "Gibraltar"));
		countries.add(new Country("+351", "Portugal"));
		countries.add(new Country("+352", "Luxembourg"));
		countries.add(new Country("+353", "Ireland"));
		countries.add(new Country("+354", "Iceland"));
		countries.add(new Country("+355", "Albania"));
		countries.add(new Country("+356", "Malta"));
		countries.add(new Country("+357", "Cyprus"));
		countries.add(new Country("+358", "Finland"));
		countries.add(new Country("+359", "Bulgaria"));
		countries.add(new Country("+36", "Hungary"));
		countries.add(new Country("+370", "Lithuania"));
		countries.add(new Country("+371", "Latvia"));
		countries.add(new Country("+372", "Estonia"));
		countries.add(new Country("+373", "Moldova"));
		countries.add(new Country("+374", "Armenia"));
		countries.add(new Country("+375", "Belarus"));
		countries.add(new Country("+376", "Andorra"));
		countries.add(new Country("+377", "Monaco"));
		countries.add(new Country("+378", "San Marino"));
		// Vatican City State is listed here under "+379" and again under "+39" further down. A
		// search by name finds two entries, and a lookup that stops at the first match returns
		// "+379".
		countries.add(new Country("+379", "Vatican City State"));
		countries.add(new Country("+380", "Ukraine"));
		countries.add(new Country("+381", "Serbia and Montenegro"));
		countries.add(new Country("+385", "Croatia"));
		countries.add(new Country("+386", "Slovenia"));
		countries.add(new Country("+387", "Bosnia and Herzegovina"));
		countries.add(new Country("+389", "The Former Yugoslav Republic of Macedonia"));
		countries.add(new Country("+39", "Italy"));
		// Same name as the "+379" entry. Within "+39" the names follow alphabetical order, so it
		// comes after Italy.
		countries.add(new Country("+39", "Vatican City State"));
		countries.add(new Country("+40", "Romania"));
		countries.add(new Country("+41", "Switzerland"));
		countries.add(new Country("+420", "Czech Republic"));
		countries.add(new Country("+421", "Slovak Republic"));
		countries.add(new Country("+423", "Liechtenstein"));
		countries.add(new Country("+43", "Austria"));
		countries.add(new Country("+44", "United Kingdom of Great Britain and Northern Ireland"));
		countries.add(new Country("+45", "Denmark"));
		countries.add(new Country("+46", "Sweden"));
		countries.add(new Country("+47", "Norway"));
		countries.add(new Country("+48", "Poland"));
		countries.add(new Country("+49", "Germany"));
		countries.add(new Country("+500", "Falkland Islands"));
		countries.add(new Country("+501", "Belize"));
		countries.add(new Country("+502", "Guatemala"));
		countries.add(new Country("+503", "El Salvador"));
		countries.add(new Country("+504", "Honduras"));
		countries.add(new Country("+505", "Nicaragua"));
		countries.add(new Country("+506", "Costa Rica"));
		countries.add(new Country("+507", "Panama"));
		countries.add(new Country("+508", "Saint Pierre and Miquelon"));
		countries.add(new Country("+509", "Haiti"));
		countries.add(new Country("+51", "Peru"));
		countries.add(new Country("+52", "Mexico"));
		countries.add(new Country("+53", "Cuba"));
		countries.add(new Country("+54", "Argentine Republic"));
		countries.add(new Country("+55", "Brazil"));
		countries.add(new Country("+56", "Chile"));
		countries.add(new Country("+57", "Colombia"));
		countries.add(new Country("+58", "Venezuela"));
		countries.add(new Country("+590", "Guadeloupe"));
		countries.add(new Country("+591", "Bolivia"));
		countries.add(new Country("+592", "Guyana"));
		countries.add(new Country("+593", "Ecuador"));
		countries.add(new Country("+594", "French Guiana"));
		countries.add(new Country("+595", "Paraguay"));
		countries.add(new Country("+596", "Martinique"));
		countries.add(new Country("+597", "Suriname"));
		countries.add(new Country("+598", "Uruguay"));
		countries.add(new Country("+599", "Netherlands Antilles"));
		countries.add(new Country("+60", "Malaysia"));
		countries.add(new Country("+61", "Australia"));
		countries.add(new Country("+62", "Indonesia"));
		countries.add(new Country("+63", "Philippines"));
		countries.add(new Country("+64", "New Zealand"));
		countries.add(new Country("+65", "Singapore"));
		countries.add(new Country("+66", "Thailand"));
		countries.add(new Country("+670", "Democratic Republic of Timor-Leste"));
		countries.add(new Country("+672", "Australian External Territories"));
		countries.add(new Country("+673", "Brunei Darussalam"));
		countries.add(new Country("+674", "Nauru"));
		countries.add(new Country("+675", "Papua New Guinea"));
		countries.add(new Country("+676", "Tonga"));
		countries.add(new Country("+677", "Solomon Islands"));
		countries.add(new Country("+678", "Vanuatu"));
		countries.add(new Country("+679", "Fiji"));
		countries.add(new Country("+680", "Palau"));
		countries.add(new Country("+681", "Wallis and Futuna"));
		countries.add(new Country("+682", "Cook Islands"));
		countries.add(new Country("+683", "Niue"));
		countries.add(new Country("+685", "Samoa"));
		countries.add(new Country("+686", "Kiribati"));
		countries.add(new Country("+687", "New Caledonia"));
		countries.add(new Country("+688", "Tuvalu"));
		countries.add(new Country("+689", "French Polynesia"));
		countries.add(new Country("+690", "Tokelau"));
		countries.add(new Country("+691", "Micronesia"));
		countries.add(new Country("+692", "Marshall Islands"));
		// Two names share "+7", again in alphabetical order.
		countries.add(new Country("+7", "Kazakhstan"));
		countries.add(new Country("+7", "Russian Federation"));
		countries.add(new Country("+81", "Japan"));
		countries.add(new Country("+82", "Korea"));
		countries.add(new Country("+84", "Viet Nam"));
		countries.add(new Country("+850", "Democratic People's Republic of Korea"));
		countries.add(new Country("+852", "Hong Kong"));
		countries.add(new Country("+853", "Macao"));
		countries.add(new Country("+855", "Cambodia"));
		countries.add(new Country("+856", "Lao People's Democratic Republic"));
		countries.add(new Country("+86", "China"));
		countries.add(new Country("+880", "Bangladesh"));
		countries.add(new Country("+90", "Turkey"));
		countries.add(new Country("+91", "India"));
		countries.add(new Country("+92", "Pakistan"));
		countries.add(new Country("+93", "Afghanistan"));
		countries.add(new Country("+94", "Sri Lanka"));
		countries.add(new Country("+95", "Myanmar"));
		countries.add(new Country("+960", "Maldives"));
		countries.add(new Country("+961", "Lebanon"));
		countries.add(new Country("+962", "Jordan"));
		countries.add(new Country("+963", "Syrian Arab Republic"));
		countries.add(new Country("+964", "Iraq"));
		countries.add(new Country("+965", "Kuwait"));
		countries.add(new Country("+966", "Saudi Arabia"));
		countries.add(new Country("+967", "Yemen"));
		countries.add(new Country("+968", "Oman"));
		countries.add(new Country("+971", "United Arab Emirates"));
		countries.add(new Country("+972", "Israel"));
		countries.add(new Country("+973", "Bahrain"));
		countries.add(new Country("+974", "Qatar"));
		countries.add(new Country("+975", "Bhutan"));
		countries.add(new Country("+976", "Mongolia"));
		countries.add(new Country("+977", "Nepal"));
		countries.add(new Country("+98", "Iran"));
		countries.add(new Country("+992", "Tajikistan"));
		countries.add(new Country("+993", "Turkmenistan"));
		countries.add(new Country("+994", "Azerbaijani Republic"));
		countries.add(new Country("+995", "Georgia"));
		countries.add(new Country("+996", "Kyrgyz Republic"));
		countries.add(new Country("+998", "Uzbekistan"));
	}

	/**
	 * Returns a shallow copy made by ArrayList.clone. The list itself is new, so sorting,
	 * filtering or clearing it leaves the table intact. The Country objects inside are the same
	 * instances as in the table, so changing one through a copy shows in every later copy. The
	 * unchecked cast is needed because clone is declared to return Object.
	 */
	public List<Country> getCountryList() {
		return (List<Country>) countries.clone();
	}
}
