/*
 * An AppCompatTextView subclass with no behaviour of its own beyond the constructor used when
 * inflating from XML.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LabelView extends AppCompatTextView {

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
