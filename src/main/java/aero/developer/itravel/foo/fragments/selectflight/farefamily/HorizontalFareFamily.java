/*
 * Horizontal fare-family container whose only work is inflating its layout resource as direct
 * children of itself when constructed.
 */
package aero.developer.itravel.foo.fragments.selectflight.farefamily;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solvotia.airindia.ui.R;

public class HorizontalFareFamily extends LinearLayout{


    public HorizontalFareFamily(Context context, AttributeSet attrs) {
        super(context, attrs);
       LinearLayout.inflate(getContext(), R.layout.horizontal_fare_family, this);
    }

}
