/*
 * AppCompat text view exposing only the inflation constructor and adding nothing of its own.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimerMelsadexView extends AppCompatTextView {

    public TimerMelsadexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
