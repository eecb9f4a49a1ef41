/*
 * An AppCompatTextView subclass that adds nothing beyond the two-argument constructor needed for
 * inflation from XML.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CreditsView extends AppCompatTextView {

    public CreditsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
