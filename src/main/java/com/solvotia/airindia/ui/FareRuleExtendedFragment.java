/*
 * Shows one section of a fare's rules: the section title, the route, the fare code and the text
 * for the chosen rule category. onCreateView reads three serialized objects from the arguments,
 * then initComponents binds them to the views. The rule text is picked by matching the selected
 * item's title against a fixed set of category names, with "Not Applicable" as the fallback. Home
 * and menu icons pass control back to the hosting activity.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.FareRuleData;
import com.solvotia.airindia.model.FareRulesPojo;

public class FareRuleExtendedFragment extends Fragment implements View.OnClickListener {

    /**
     * Selected rule category; its title is both shown and used as the key for choosing the rule
     * text.
     */
    private FareRulesPojo fareRulesPojo;

    /**
     * Fare details holding the route codes, the fare code and one text per rule category.
     */
    private FareRuleData fareRuleData;

    private ImageView imgVHome, imgVMenu, imgVMaharaja;

    private TextView mTitleTextView;
    private TextView txtFareCode;
    private TextView txtFareRulesTitle;

    private TextView txtFareRestrictions;
    /**
     * May be null; only its isRoundTrip flag is read.
     */
    private Booking booking;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) getActivity()).doOrientationPortrait();
        View view = inflater
                .inflate(R.layout.listitem_farerules, null, false);
        // The caller must set arguments with keys "fareruledata", "fareruleitem" and "booking". A
        // missing bundle fails here, while missing fare data or rule item fails later when
        // initComponents uses them.
        Bundle bundle = getArguments();
        fareRuleData = (FareRuleData) bundle
                .getSerializable("fareruledata");
        fareRulesPojo = (FareRulesPojo) bundle
                .getSerializable("fareruleitem");
        booking = (Booking) bundle.getSerializable("booking");
        // Must come after the three fields are read, since initComponents dereferences
        // fareRulesPojo and fareRuleData.
        initComponents(view);

        return view;
    }

    private void initComponents(View view) {
        mTitleTextView = (TextView) view.findViewById(R.id.title_text);
        mTitleTextView.setText(getResources().getString(R.string.farerule));
        /****** HOME AND MENU BUTTONS *********************/
        imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
        imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
        imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
        imgVMaharaja.setVisibility(View.GONE);
        imgVHome.setVisibility(View.VISIBLE);

        imgVHome.setOnClickListener(this);
        imgVMenu.setOnClickListener(this);

        txtFareRulesTitle = (TextView) view.findViewById(R.id.txtFareRules);
        txtFareCode = (TextView) view.findViewById(R.id.txtFareCode);
        txtFareRestrictions = (TextView) view.findViewById(R.id.txtFareRestrictions);

        txtFareRulesTitle.setText(fareRulesPojo.getFareRulesContents());

        // A round trip repeats the departure code at the end: with departure DEL and arrival BOM
        // it shows DEL-BOM-DEL, otherwise DEL-BOM.
        if (booking != null && booking.isRoundTrip) {
            txtFareRestrictions.setText(fareRuleData.getDeparturelocationcode() + "-" + fareRuleData.getArrivallocationcode() + "-" + fareRuleData.getDeparturelocationcode());
        } else {
            txtFareRestrictions.setText(fareRuleData.getDeparturelocationcode() + "-" + fareRuleData.getArrivallocationcode());
        }
        txtFareCode.setText(fareRuleData.getFarecode());

        TextView txtFareData = (TextView) view.findViewById(R.id.txtData);
        // Matching ignores case but needs the exact wording and punctuation, such as "Day/Time" or
        // "Penalties-Changes/Cancel". Any other title falls through to an empty string.
        if (fareRulesPojo.getFareRulesContents()
                .equalsIgnoreCase("Eligibility")) {
            txtFareData.setText(fareRuleData.getEligibility());
        } else if (fareRulesPojo.getFareRulesContents().equalsIgnoreCase("Day/Time")) {
            txtFareData.setText(fareRuleData.getDay_Time());
        } else if (fareRulesPojo.getFareRulesContents().equalsIgnoreCase("Advance Res/Ticketing")) {
            txtFareData.setText(fareRuleData.getAdvanceTicketing());
        } else if (fareRulesPojo.getFareRulesContents().equalsIgnoreCase("Minimum Stay")) {
            txtFareData.setText(fareRuleData.getMinimumStay());
        } else if (fareRulesPojo.getFareRulesContents().equalsIgnoreCase("Maximum Stay")) {
            txtFareData.setText(fareRuleData.getMaximumStay());
        } else if (fareRulesPojo.getFareRulesContents().equalsIgnoreCase("Travel Restrictions")) {
            txtFareData.setText(fareRuleData.getTravelRestriction());
        } else if (fareRulesPojo.getFareRulesContents().equalsIgnoreCase("Penalties-Changes/Cancel")) {
            txtFareData.setText(fareRuleData.getPenalitiesCharges());
        } else if (fareRulesPojo.getFareRulesContents().equalsIgnoreCase("Children/Infant Discounts")) {
            txtFareData.setText(fareRuleData.getChilderenDiscount());
        } else {
            txtFareData.setText("");
        }

        // Any text shorter than two characters, including the empty fallback, is replaced with
        // "Not Applicable".
        if (txtFareData.getText().length() < 2) {
            txtFareData.setText("Not Applicable");
        }
    }

    @Override
    public void onClick(View v) {
        // Menu opens the drawer through two activity calls made in this order. Home passes the
        // support fragment manager to getListOfFragment on a newly created BaseFragmentActivity.
        switch (v.getId()) {
            case R.id.imgViewMenu:
                System.out
                        .println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
                ((MainActivity) getActivity()).setDrawerLayout();
                ((MainActivity) getActivity()).setDrawerToggle();
                break;

            case R.id.imgViewHome:
                System.out
                        .println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
                BaseFragmentActivity baseFrag = new BaseFragmentActivity();
                baseFrag.getListOfFragment(getActivity()
                        .getSupportFragmentManager());
                break;

            default:
                break;
        }
    }

}
