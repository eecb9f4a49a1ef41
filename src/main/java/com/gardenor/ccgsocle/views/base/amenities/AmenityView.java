/*
 * Shows one amenity picture: init inflates a layout with a single image view, and setData loads
 * the picture at the given URL into it through GlideLoader.
 */
package com.gardenor.ccgsocle.views.base.amenities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.GlideLoader;
import com.gardenor.ccgsocle.views.base.CustomLayout;

/**
 * The picture of a theater or showtime amenity (3D, IMAX...).
 */
public class AmenityView extends CustomLayout {

    private ImageView mImage;

    public AmenityView(Context context) {
        super(context);
    }

    public AmenityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmenityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        View.inflate(getContext(), R.layout.view_amenity, this);
        mImage = findViewById(R.id.amenity);
    }

    public void setData(String pictoUrl) {
        // mImage is set in init, which CustomLayout runs in every constructor, so setData can be
        // called on any constructed instance.
        GlideLoader.load(getContext(), pictoUrl).into(mImage);
    }
}
