/*
 * Displays the bundled asset images/restricted-items.jpg, stretched over the activity's frame
 * container, and sets the dangerous goods title on every resume.
 */
package aero.developer.itravel.foo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.mobile.client.core.ContainerActivity;

import com.solvotia.airindia.ui.R;

import java.io.IOException;
import java.io.InputStream;

public class FullScreenImage extends ContainerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // restricted items
        FrameLayout l = (FrameLayout) findViewById(R.id.frame_container);
        ImageView img = new ImageView(this);
        img.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Drawable drawable = null;
        // If the asset cannot be opened or read, the error is ignored and the ImageView gets a
        // null drawable, so the screen stays empty.
        try {
            InputStream ims = getAssets().open("images/restricted-items.jpg");
            try {
                // load image as Drawable
                drawable = Drawable.createFromStream(ims, null);
            } finally {
                // Closing in finally releases the asset stream even when decoding throws.
                ims.close();
            }
        } catch (IOException ex) {
        }

        // setting image to ImageView
        img.setImageDrawable(drawable);
        // FIT_XY stretches the image to the view's full size without keeping its aspect ratio.
        img.setScaleType(ImageView.ScaleType.FIT_XY);

        l.addView(img);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set title for the toolbars
        setTitle(R.string.mytripsv2__dangerous_goods_title);
    }
}
