/*
 * Horizontally scrolling strip of slide images. On construction it inflates its layout, finds the
 * inner slide container and fills it from the app's additional config. populateSlides can be
 * called again later with another config. Each slide becomes a SlideImageView at a fixed height,
 * and the whole widget hides itself when there is no config or the slide list is null or empty.
 */
package aero.developer.itravel.foo.homeslide;

import aero.developer.itravel.foo.objects.SlideImage;
import aero.developer.itravel.foo.objects.additionaldata.AdditionalConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.client.mobile.core.homeslide.SlideImageView;
import app.client.mobile.core.helper.AppConfigProvider;
import app.client.mobile.core.ui.common.util.ResourceUtils;

import com.solvotia.airindia.ui.R;

import java.util.List;

public class HomeImagesSlideWidget extends HorizontalScrollView
{
    public LinearLayout slidesContainer;
    
    public HomeImagesSlideWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflate(getContext(), R.layout.home_slides_widget, this);
        
        slidesContainer = (LinearLayout) findViewById(R.id.slidesContent);
        
        AdditionalConfig additionalConfig = AppConfigProvider.getAdditionalConfig();
        populateSlides(additionalConfig);
    }
    
    public void populateSlides(AdditionalConfig additionalConfig)
    {
        if(additionalConfig != null)
        {
            List<SlideImage> slides = additionalConfig.getLocalizedSlides();
            
            if(slides != null && !slides.isEmpty())
            {
                int slideViewHeight = ResourceUtils.dpToPx(this.getContext(), 200.0F);
                int margin = ResourceUtils.dpToPx(this.getContext(), 2.0F);
                
                // Clearing first means a repeated populateSlides call replaces the strip instead
                // of appending a second copy.
                slidesContainer.removeAllViewsInLayout();
                
                for(int i = 0; i < slides.size(); i++)
                {
                    SlideImage slideImage = slides.get(i);
                    
                    SlideImageView view = new SlideImageView(this.getContext());
                    view.setAdjustViewBounds(true);
                    view.setData(slideImage);
                    
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    
                    // The fixed 200dp height replaces the MATCH_PARENT given to the constructor,
                    // while width stays WRAP_CONTENT.
                    params.height = slideViewHeight;
                    
                    // Only the first slide gets a left margin and every slide gets a right one, so
                    // with three slides the strip shows 2dp at the left edge, 2dp between each
                    // pair and 2dp at the right edge.
                    if(i == 0)
                        params.setMargins(margin, 0, margin, 0);
                    else
                        params.setMargins(0, 0, margin, 0);
                    
                    view.setLayoutParams(params);
                    slidesContainer.addView(view);
                }
                
                this.setVisibility(View.VISIBLE);
            }
            else
                this.setVisibility(View.GONE);
        }
        else this.setVisibility(View.GONE);
    }
}
