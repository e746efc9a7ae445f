/*
 * A row view for one delayed bag, with text fields for tag, brand, delivery, receipt and status,
 * and image views for bag type and colour. Both constructors call initViews, which inflates the
 * row layout and binds these fields for the caller to fill. loadBitmap reads an image from the
 * app's assets by folder and file name and can decode it at reduced size.
 */
package aero.developer.itravel.foo.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.ui.R;

import helpers.support.text.common.StringUtils2;

import java.io.IOException;
import java.io.InputStream;

public class DelayedBaggagesWidget extends LinearLayout {

    /**
     * Opens the asset at path + "/" + fileName. It returns null when the asset cannot be opened or
     * read, and passes on whatever BitmapFactory.decodeStream returns, which can also be null for
     * data it cannot decode.
     */
    public final Bitmap loadBitmap(String path, String fileName, Boolean scaleDwn) {
        String zoneName = StringUtils2.concat(path, "/", fileName);

        // Clear the output variable that will be returned.
        Bitmap bm = null;

        try {
            // Create the bitmap factory options object
            BitmapFactory.Options options = new BitmapFactory.Options();

            // Set some of the options' properties
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // A fixed 32 KiB scratch buffer for the decoder, allocated anew on each call.
            options.inTempStorage = new byte[32 * 1024];
            options.inScaled = true;
            options.inDensity = 0;
            options.inTargetDensity = 0;

            // A sample size of 8 keeps every eighth pixel in each direction, e.g. an 800x800 image
            // decodes as 100x100, one sixty-fourth of the pixels. scaleDwn must not be null, since
            // it is unboxed here.
            if (scaleDwn) {
                // Sample off a factor from the proper density.
                options.inSampleSize = 8;
            }

            // Create the input stream.
            InputStream is = getContext().getResources().getAssets().open(zoneName);

            // Create a new bitmap from the file passed in.
            try {
                bm = BitmapFactory.decodeStream(is, null, options);
            } finally {
                // Closed in finally so the asset stream is released even when decoding throws.
                is.close();
            }

        } catch (IOException e) {
            return null;
        }

        return bm;
    }

    public DelayedBaggagesWidget(Context context) {
        super(context);
        initViews();
    }

    /**
     * Called by both constructors; all view fields are null until it runs.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.trackmybagsv2_delayed_baggage_widget, this);
        tagView = findViewById(R.id.tv_bag_tag);
        brandView = findViewById(R.id.bag_brand);
        deliveredView = findViewById(R.id.bag_delivered);
        receivedView = findViewById(R.id.bag_received);
        statusView = findViewById(R.id.bag_status);
        bagTypeView = findViewById(R.id.BagType);
        bagColorView = findViewById(R.id.BagColor);
    }

    public DelayedBaggagesWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TextView tagView;
    public TextView brandView;
    public TextView deliveredView;
    public TextView receivedView;
    public TextView statusView;
    public ImageView bagTypeView;
    public ImageView bagColorView;
}
