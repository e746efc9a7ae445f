package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.profile.Passenger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.main.core.shared.widgets.CompanionClickListener;
import app.main.core.shared.widgets.CompanionLongClickListener;
import app.main.core.shared.ui.passenger.PassengerActions;
import app.main.core.shared.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import f.l.a.d_2;

/**
 * Companion user for displaying user information as a List/Grid component item
 */
public class TravelersCompanionsWidget extends LinearLayout {

    public AutoResizeTextView fullNameView;
    public AutoResizeTextView userTypeView;
    public RoundedLetterView nameLetterView;

    public static final int DEFAULT_VALUE = 0;

    public TravelersCompanionsWidget(Context context) {
        super(context);
        initViews();
    }

    /**
     * Final because both constructors call it; an override would run before a subclass finished
     * construction.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.passenger_item, this);

        fullNameView = (AutoResizeTextView) findViewById(R.id.tv_user_fullName);
        userTypeView = (AutoResizeTextView) findViewById(R.id.tv_user_type);
        nameLetterView = (RoundedLetterView) findViewById(R.id.rlv_name_view);
    }

    public TravelersCompanionsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Operation that update Traveler data on view
     * @param user      - Traveler Object
     * @param listener  - passed on to the click listeners
     * @param fromList  - when true, no long click listener is set
     * @param passengerActionListener - passed on to the long click listener
     * @param traversIndex - index used to pick the avatar color
     */
    public void bind(final Passenger user, final d_2 listener, final boolean fromList,
                     PassengerActions passengerActionListener, int traversIndex) {

        // For a null user the texts and listeners keep whatever they held before, and only the
        // avatar colour is applied.
        if(user != null){
            String fullname = AppUtils.getFullName(user);
            // Assumes a non-empty full name; an empty one makes substring throw
            // StringIndexOutOfBoundsException.
            nameLetterView.setTitleText(fullname.substring(0, 1));
            fullNameView.setText(fullname);
            userTypeView.setText(AppUtils.getUserType(user, true));
            setOnClickListener(new CompanionClickListener(this,user,listener));
            // When fromList is true no long click listener is set here, so one set by an earlier
            // bind stays in place.
            if(!fromList)
            setOnLongClickListener(new CompanionLongClickListener(this, user,listener,passengerActionListener));
        }
        // The avatar colour is applied even when user is null.
        nameLetterView.setBackgroundColor(AppUtils.getAvatarColor(traversIndex));
    }
}
