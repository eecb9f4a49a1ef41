/*
 * Adds a share action to the movie screen. It builds a text share from the movie title and current
 * locality name, then loads the movie poster as a full-size bitmap. The share chooser opens only
 * when that load finishes: with the image attached on success, or as text alone on failure.
 */
package com.gardenor.ccgsocle.activities.movie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuItem;

import com.bratadex.model.interfaces.ILocality;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.utils.GlideLoader;
import com.gardenor.ccgsocle.utils.ShareUtil;

public class MovieActivity extends BaseMovieActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.movie_details_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // mMovie is null when the activity was opened with ids alone and no movie is set yet;
        // share does nothing in that case.
        if (item.getItemId() == R.id.share) {
            if (mMovie == null) {
                return true;
            }
            // With no current locality, an empty string stands in for the locality name in the
            // message.
            ILocality currentLocality = LocalityManager.get().getCurrentLocality();
            Intent intent = ShareUtil.getTextShareIntent(
                    getString(R.string.share_movie_message,
                            mMovie.getTitle(),
                            currentLocality == null ? "" : currentLocality.getName()));
            ShareUtil.updateIntentWithSubject(intent, getString(R.string.showtime_share_subject));

            // The share activity is started from the load callbacks, not here, so the share waits
            // for the poster request to finish.
            GlideLoader.loadAsBitmap(this, mMovie.getPosterUrl())
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            startActivity(ShareUtil.addImageToIntent(MovieActivity.this, intent, mMovie.getTitle(), resource));
                            // Returning false lets Glide go on and deliver the bitmap to its
                            // target as usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failed poster load still shares the text-only intent, so the user
                            // gets a share either way.
                            startActivity(intent);
                            return false;
                        }
                    })
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            // The item is reported as handled at once, while the share itself starts later from a
            // callback.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
