/*
 * Shows one fare-family option as an inflated layout. Its type label, local and foreign price
 * texts, their placeholders, a checkmark image and left and right divider lines are cached in
 * public fields. The constructor wires them once, and the getters and the fields expose the same
 * instances, so callers style and fill them directly. setData rejects a null item and blanks the
 * three text fields.
 */
package aero.developer.itravel.foo.fragments.selectflight.farefamily;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.client.mobile.core.ui.selectflight.farefamily.FareFamilyItem;

import com.solvotia.airindia.ui.R;

import java.util.Objects;

public class FareFamilyCustomView extends LinearLayout {

    public TextView placeholderForeignPrice;

    public TextView txtForeignPrice;

    public TextView placeholderLocalPrice;

    public TextView txtLocalPrice;

    public View rightLine;

    public View leftLine;

    public ImageView checkmarkImage;
    
    public TextView txtType;

    public FareFamilyCustomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        // With a non-null root the inflate call attaches the layout to this view and returns it,
        // so root is this view and the two lookup styles below search the same tree.
        View root = LinearLayout.inflate(getContext(), R.layout.item_fare_family, this);
        
        txtType = (TextView) findViewById(R.id.txt_type);
        txtLocalPrice = (TextView) findViewById(R.id.txt_local_price);
        txtForeignPrice = (TextView) findViewById(R.id.txt_foreign_price);
        
        checkmarkImage = (ImageView) root.findViewById(R.id.img_checkmark);
        placeholderForeignPrice = (TextView) root.findViewById(R.id.placeholder_foreign_price);
        placeholderLocalPrice = (TextView) root.findViewById(R.id.placeholder_local_price);
        leftLine = root.findViewById(R.id.left_line);
        rightLine = root.findViewById(R.id.right_line);
    }
    
    public ImageView getImgCheckmark()
    {
        return checkmarkImage;
    }

    public View getLeftLine()
    {
        return leftLine;
    }

    public TextView getPlaceholderForeignPrice()
    {
        return placeholderForeignPrice;
    }

    public TextView getPlaceholderLocalPrice()
    {
        return placeholderLocalPrice;
    }

    public View getRightLine()
    {
        return rightLine;
    }

    public TextView getTxtForeignPrice()
    {
        return txtForeignPrice;
    }

    public TextView getTxtLocalPrice()
    {
        return txtLocalPrice;
    }

    public TextView getTxtType()
    {
        return txtType;
    }

    public void setData(FareFamilyItem data){
        // A null item throws NullPointerException here, before any view is touched; the item is
        // not read beyond this check.
        Objects.requireNonNull(data);
        txtType.setText(null);
        txtLocalPrice.setText(null);
        txtForeignPrice.setText(null);
    }
}
