/*
 * Shows one airport in a RelativeLayout as a city title, a "name, country" subtitle and a code
 * badge, or as an empty icon with hints when no airport is set. The constructor inflates the
 * layout, looks up the four child views, styles them from XML attributes and attaches click and
 * focus listeners built around this widget. setSelectedAirport stores the airport and calls
 * setText, which switches the badge between selectedColor and defaultColor and toggles the icon
 * and subtitle. showFilterDialog gets a fragment manager from the context, shows the shared
 * FilterAirportDialog under the tag "FilterAirportDialog" and then notifies onClickCallBack.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.Airport;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import client.app.base.core.AttrIds;
import client.app.base.core.widgets.AirportClickListener;
import client.app.base.core.widgets.AirportFocusListener;
import client.app.base.core.dialogs.FilterAirportDialog;
import client.app.base.core.dialogs.common.resources.ResourceUtils;

import com.solvotia.airindia.ui.R;

import f.l.a.d_2;
import f.l.a.h_2;

public class AirportWidget extends RelativeLayout {

    public RoundedLetterView airportCodeView;
    public AutoResizeTextView titleView;
    public AutoResizeTextView subtitleView;
    public ImageView emptyIcon;


    /**
     * Badge background used while no airport is shown; selectedColor replaces it once an airport
     * or default title is shown, and both fall back to white when the attribute is absent.
     */
    public int defaultColor;
    public int selectedColor;
    public Airport filterAirport = null;
    public Airport selectedAirport = null;
    public String hint = null;

    /**
     * Created once in the constructor and reused on every showFilterDialog call.
     */
    public FilterAirportDialog filterDialog;

    public DialogListener dialogListener;

    public AirportSelectionListener onClickCallBack;

    public String searchHint = "";
    public AirportWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        filterDialog = new FilterAirportDialog();

        // DialogListener declares no members, so this empty implementation is all the dialog
        // receives; it is assigned to the dialog before each show.
        dialogListener = new DialogListener() {


        };

        // Inflation happens before the edit-mode check, so the layout preview still renders the
        // child views.
        RelativeLayout.inflate(getContext(), R.layout.airport_widget_plain_layout, this);

        // Skip the view setup inside the layout editor
        if (isInEditMode()){
            return;
        }
        // The casts rely on the layout declaring these ids with these view types; a mismatch
        // throws ClassCastException here.
        airportCodeView = (RoundedLetterView) findViewById(R.id.airportcode);
        emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        titleView = (AutoResizeTextView) findViewById(R.id.title);
        subtitleView = (AutoResizeTextView) findViewById(R.id.subtitle);

        // Attributes are read by their index in AttrIds.AirportWidget
        TypedArray arr = context.obtainStyledAttributes(attrs,
                AttrIds.AirportWidget);
        selectedColor = arr.getColor(11, Color.WHITE);
        defaultColor = arr.getColor(5, Color.WHITE);
        int titleTextColor = arr.getColor(9, Color.GREEN);
        // getDimension returns pixels, so the fallback of 25 is 25 px.
        float titleTextSize = arr.getDimension(10, 25);
        String defaultTitle = arr.getString(8);
        hint = arr.getString(6);
        Drawable icon = arr.getDrawable(4);
        String subtitleHint = arr.getString(12);
        int airportNameTextColor = arr.getColor(15, ResourceUtils.getColor(R.color.text_lightgrey));
        int hintTextColor = arr.getColor(16,ResourceUtils.getColor(R.color.text_lightgrey));
        // The fallback colour 0x00000000 has zero alpha.
        int iconColor = arr.getColor(14,0x00000000);
        // Every read must come before recycle, because the TypedArray must not be used after it.
        arr.recycle();

        titleView.setHint(hint);
        subtitleView.setHint(subtitleHint);
        emptyIcon.setImageDrawable(icon);
        emptyIcon.setColorFilter(iconColor);
        airportCodeView.setBackgroundColor(defaultColor);

        titleView.setTextColor(airportNameTextColor);
        subtitleView.setTextColor(airportNameTextColor);
        titleView.setHintTextColor(hintTextColor);
        subtitleView.setHintTextColor(hintTextColor);

        airportCodeView.setTitleColor(titleTextColor);
        airportCodeView.setTitleSize(titleTextSize);

        // A defaultTitle from XML gives the widget its selected look without setting
        // selectedAirport, so getSelectedAirport still returns null until setSelectedAirport is
        // called.
        if (defaultTitle != null) {
            airportCodeView.setTitleText(defaultTitle);
            emptyIcon.setVisibility(GONE);
            airportCodeView.setBackgroundColor(selectedColor);
        }else{
            emptyIcon.setVisibility(VISIBLE);
            airportCodeView.setBackgroundColor(defaultColor);
        }

        // If creating or attaching either listener throws, the exception is swallowed and the
        // widget keeps running without that handling.
        try {
             setOnClickListener(new AirportClickListener(AirportWidget.this));
             setOnFocusChangeListener(new AirportFocusListener(AirportWidget.this));
        } catch (Exception e) {
        }
    }

    /**
     * Passing null clears the selection and, through setText, returns the view to its empty look.
     */
    public void setSelectedAirport(Airport airport){
        this.selectedAirport = airport;
        setText(airport);
    }

    public Airport getSelectedAirport(){
        return selectedAirport;
    }

    /**
     * Returns null when no airport is selected.
     */
    public String getSelectedAirportCode(){
        if(getSelectedAirport()!=null)
            return getSelectedAirport().getCode();
        else
            return null;
    }

    public void setFilterAirport(Airport airport){
        this.filterAirport = airport;
    }

    public final void showFilterDialog() {
    	h_2 fm = null;
        try {
            fm = ((d_2) getContext()).q();
        } catch (Exception e) {
        	// The context may be wrapped, so fall back to its base context
        	fm = ((d_2) ((ContextThemeWrapper) getContext()).getBaseContext()).q();
        }
        // The same M0 check runs before and after the fragment lookup, and every exception inside
        // the block is swallowed, so in that case the dialog is not shown and onFilterOpened is
        // not called.
        if (!filterDialog.M0()) {
            filterDialog.dialogListener = dialogListener;
            try {
                // Looks up an existing fragment under the same tag that D1 uses below.
                Fragment fragmentPopup = fm.a("FilterAirportDialog");

                if (!filterDialog.M0()) {
                    // The dialog is shown only if J0 is false for it and either no fragment holds
                    // the tag or that fragment is a FilterAirportDialog for which J0 and M0 are
                    // both false.
                    if (!filterDialog.J0() && (fragmentPopup == null || (fragmentPopup instanceof FilterAirportDialog && !fragmentPopup.J0() && !fragmentPopup.M0())))
                    {
                        filterDialog.D1(fm, "FilterAirportDialog");
                        if(onClickCallBack!=null)
                                onClickCallBack.onFilterOpened();

                    }
                }
            }
            catch (Exception e) {

            }
        }
    }



    /**
     * titleView stays null when the widget is built in edit mode, because the lookups are skipped
     * there, so the check avoids a NullPointerException.
     */
    public void setHint(String hint){
        this.hint = hint;
        if(titleView!=null)
            titleView.setHint(hint);
    }
    /**
     * For a non-null airport the subtitle is the locale name, then ", ", then the locale country,
     * and the badge shows getCode(). For null, the title text is cleared, the subtitle is hidden
     * but keeps its old text, and the badge loses its text.
     */
    public void setText(Airport airportDescription){
        if(airportDescription!=null) {
            titleView.setText(airportDescription.getAirportCityByLocale());
            subtitleView.setText(airportDescription.getAirportNameByLocale()+", "+ airportDescription.getAirportCountryByLocale());
            subtitleView.setVisibility(VISIBLE);
            airportCodeView.setTitleText(airportDescription.getCode());
            emptyIcon.setVisibility(GONE);
            airportCodeView.setBackgroundColor(selectedColor);
        } else {
            titleView.setText(null);
            subtitleView.setVisibility(GONE);
            emptyIcon.setVisibility(VISIBLE);
            airportCodeView.setTitleText(null);
            airportCodeView.setBackgroundColor(defaultColor);
        }
    }

    public void setSearchHint(String hint) {
        this.searchHint = hint;

    }
    public interface DialogListener {

    }

    public interface AirportSelectionListener{
       void onAirportSelected(Airport airportDescription);
       /**
        * Called after the dialog has been shown, and only when a callback was set through
        * setOnClickCallBack.
        */
       void onFilterOpened();
    }

    public void setOnClickCallBack(AirportSelectionListener onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Flag 0 sets the departure icon and hints, and flag 1 the arrival ones. Any other value shows
     * the departure icon and hints but leaves the hint field unchanged, whereas 0 and 1 also
     * overwrite it.
     */
    public void setAirportViewFlag(int flag){
        switch (flag) {
            case 0:
                emptyIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.arrow_departure_light_blue));
                titleView.setHint(ResourceUtils.getString(R.string.booking__select_dep_city));
                subtitleView.setHint(ResourceUtils.getString(R.string.booking__select_dep_city));
                hint = ResourceUtils.getString(R.string.booking__select_dep_city);
                break;
            case 1:
                emptyIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.plane_icon));
                titleView.setHint(ResourceUtils.getString(R.string.booking__select_arr_city));
                subtitleView.setHint(ResourceUtils.getString(R.string.booking__select_arr_city));
                hint = ResourceUtils.getString(R.string.booking__select_arr_city);
                break;
            default:
                emptyIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.arrow_departure_light_blue));
                titleView.setHint(ResourceUtils.getString(R.string.booking__select_dep_city));
                subtitleView.setHint(ResourceUtils.getString(R.string.booking__select_dep_city));
                break;
        }
    }
}
