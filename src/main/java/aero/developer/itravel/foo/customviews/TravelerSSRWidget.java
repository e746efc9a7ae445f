/*
 * Inflates a traveler row and exposes its views as public fields for callers to fill: the name,
 * the traveler type, a letter avatar, and seat, meal and wheelchair sections, each with an icon,
 * an action layout, a title and a detail text. isAvailableSsr answers whether a service code is
 * missing from one or two maps of allowed entries.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.objects.AllowedSsr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.ui.R;

import java.util.Map;

public class TravelerSSRWidget extends LinearLayout{
    public TextView fullNameView;
    public TextView userTypeView;
    public RoundedLetterView nameLetterView;
    public ImageView seatIconView;
    public ImageView wheelIconView;
    public ImageView mealIconView;
    public LinearLayout seatActionLayout;
    public LinearLayout mealActionLayout;
    public LinearLayout wheelChairActionLayout;
    public TextView seatDetailView;
    public TextView mealDetailView;
    public TextView wheelChairDetailView;
    public TextView seatTitleView;
    public TextView mealTitleView;
    public TextView wheelChairTitleView;
    public static final int INITIAL_VALUE = 0;

    public TravelerSSRWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.traveler_ssr_widget_layout, this);

        fullNameView = (TextView) findViewById(R.id.tv_user_fullName);
        userTypeView = (TextView) findViewById(R.id.tv_user_type);
        nameLetterView = (RoundedLetterView) findViewById(R.id.rlv_name_view);
        seatIconView = (ImageView) findViewById(R.id.seatIcon);
        mealIconView = (ImageView) findViewById(R.id.mealIcon);
        wheelIconView = (ImageView) findViewById(R.id.wheelIcon);
        seatActionLayout = (LinearLayout) findViewById(R.id.reserve_seat_action);
        mealActionLayout = (LinearLayout) findViewById(R.id.mealSelection_action);
        wheelChairActionLayout = (LinearLayout) findViewById(R.id.wheelChairSelection_action);
        mealDetailView = (TextView) findViewById(R.id.mealSelection_detail);
        seatDetailView = (TextView) findViewById(R.id.seatSelection_detail);
        wheelChairDetailView = (TextView) findViewById(R.id.wheelChairSelection_detail);
        mealTitleView = (TextView) findViewById(R.id.mealSelection_title);
        seatTitleView = (TextView) findViewById(R.id.seatSelection_title);
        wheelChairTitleView = (TextView) findViewById(R.id.wheelChairSelection_title);
    }

    /**
     * Returns true only when ssrmap is non-null and lacks the code, and ssrmap2 is either null or
     * also lacks it. A null ssrmap always gives false. For example, a code found in neither map
     * gives true, while the same code present in ssrmap2 gives false.
     */
    public boolean isAvailableSsr(String ssrcode, Map<String,AllowedSsr> ssrmap, Map<String,AllowedSsr> ssrmap2){
        if(ssrmap2!=null){
            if(ssrmap!=null && !ssrmap.containsKey(ssrcode)){
                if(ssrmap2!=null && !ssrmap2.containsKey(ssrcode)){
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }

        }else{
            // With no second map, the first map alone decides, and a null first map counts as
            // unavailable.
            if(ssrmap!=null && !ssrmap.containsKey(ssrcode)){
                return true;
            }else{
                return false;
            }
        }
    }

}
