/*
 * Text view that can take its typeface either from an asset font path or from a font resource id.
 * Asset fonts are cached in a static map shared by every instance and keyed by path, so each path
 * that loads successfully is read only once. A font that fails to load leaves the current typeface
 * unchanged.
 */
package com.gardenor.webediads.player.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;

public class TypeFacedTextView extends AppCompatTextView {

    private static final String TAG = "TypeFacedTextView";
    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    public TypeFacedTextView(Context context) {
        super(context);
    }

    public TypeFacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypeFacedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTypeface(String fontAssetPath) {
        if (!TypeFacedTextView.typefaces.containsKey(fontAssetPath)) {
            try {
                // A failed load is not cached, so the same path is tried again on the next call.
                TypeFacedTextView.typefaces.put(fontAssetPath, Typeface.createFromAsset(this.getContext().getAssets(), fontAssetPath));
            } catch (RuntimeException ignore) {}
        }

        if(TypeFacedTextView.typefaces.containsKey(fontAssetPath)) {
            this.setTypeface(TypeFacedTextView.typefaces.get(fontAssetPath));
        }
    }

    public void setTypeface(int fontResourceId) {
        try {
            // A resource id that is not found is ignored and the current typeface stays.
            this.setTypeface(ResourcesCompat.getFont(this.getContext(), fontResourceId));
        } catch (Resources.NotFoundException ignore) {}
    }
}
