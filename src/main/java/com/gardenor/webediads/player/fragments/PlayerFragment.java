/*
 * Hosts a video player that plays a main video layer and then, when one follows, a postroll layer,
 * keeping whichever is active in mCurrentLayer. play() starts the workflow, or defers it until the
 * view exists. startVideo builds a MainPlayerLayer whose MainVideoEvent callback runs
 * postrollOrEnd on completion, which either starts a PostrollPlayerLayer or calls close. The
 * lifecycle callbacks forward pause, resume, rotation and teardown to the current layer.
 * Parameters live in mConfig, merged through setArguments and saved to the instance state bundle
 * by the fragment itself. The host activity or parent fragment must implement PlayerInterface.
 */
package com.gardenor.webediads.player.fragments;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.gardenor.util.screen.ImmersiveUtil;
import com.gardenor.util.screen.ScreenUtil;
import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.interfaces.VideoInterface;
import com.gardenor.webediads.player.layers.Layer;
import com.gardenor.webediads.player.layers.MainPlayerLayer;
import com.gardenor.webediads.player.layers.PostrollPlayerLayer;
import com.gardenor.webediads.player.models.ContentMedia;
import com.gardenor.webediads.player.models.PlayerConfig;
import com.gardenor.webediads.player.models.PlayerEvent;
import com.gardenor.webediads.player.models.PlayerParams;
import com.gardenor.webediads.player.models.ResultAPI;
import com.gardenor.webediads.player.models.UiConfiguration;
import com.gardenor.webediads.player.models.VideoSummary;
import com.gardenor.webediads.player.models.tags.ga.GoogleAnalyticsIds;

import java.security.InvalidParameterException;

import org.torroza.sourcekit.util.HttpTools;
import org.torroza.sourcekit.vast.model.VASTModel;

public class PlayerFragment extends Fragment {

    /**
     * The key under which onSaveInstanceState stores the params bundle and from which onCreateView
     * restores it.
     */
    private static final String ARG_PARAMS = "arg-params";
    /**
     * The delay in milliseconds, passed to Handler.postDelayed, before onPause checks whether
     * playback really paused.
     */
    public static final int isPauseOrStopCheckDuration = 1000;

    /**
     * Cleared when the cast button is absent or its setup throws. Each layer created afterwards
     * receives this value.
     */
    private boolean isCastEnabled = true;
    /**
     * Set by destroy so that a delayed pause check still pending from onPause does nothing.
     */
    private boolean isDestroyed = false;

    /**
     * Holds either a MainPlayerLayer or a PostrollPlayerLayer. It is null until the first play()
     * starts the workflow with valid params.
     */
    private Layer mCurrentLayer;

    /**
     * Set when play() is called before the fragment is added. onViewCreated clears it and replays
     * play(), because the layer constructor needs getView().
     */
    private boolean delayPlay = false;

    /**
     * Every setArguments call merges into this config rather than replacing it, so Builder params
     * and restored params combine.
     */
    private PlayerConfig mConfig = new PlayerConfig();

    private int pausedPosition = -1;  //In case the exoplayer is not released to the background, we can use that to resume last playback position
    /**
     * A new Handler is created by each onPause for local playback. onResume removes its pending
     * callbacks, so returning within the delay cancels the deferred pause.
     */
    private Handler pauseHandler;

    public PlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Checked before any window flag is changed, so a host that does not implement
        // PlayerInterface fails immediately.
        if (getPlayerInterface() == null) {
            throw new InvalidParameterException(getClass().getCanonicalName() + " requires its parent fragment or activity to implement " + PlayerInterface.class.getCanonicalName());
        }
        // Restores the params that onSaveInstanceState stored. The overridden setArguments merges
        // them into mConfig.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PARAMS)) {
            setArguments(savedInstanceState.getBundle(ARG_PARAMS));
        }

        if (getActivity() != null) {
            // Volume keys adjust the music stream, and the screen is kept on while this fragment's
            // window is shown.
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            HttpTools.init(getActivity(), "2.3.5-jdk21-006");
        }

        return inflater.inflate(R.layout.webediads_player_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Chromecast
        MediaRouteButton button = view.findViewById(R.id.webediads_player_media_route_buttonn);
        // A missing button or a RuntimeException from the cast setup disables casting and hides
        // the button. isCastEnabled is then handed to every layer this fragment builds.
        if(button != null) {
            try {
                CastButtonFactory.setUpMediaRouteButton(getContext(), button);
            } catch(RuntimeException e) {
                isCastEnabled = false;
                button.setVisibility(View.GONE);
            }
        } else {
            isCastEnabled = false;
        }

        handleImmersiveMode();

        // A play() request made before the fragment was added runs here, now that the view the
        // layer is built on exists.
        if (delayPlay){
            delayPlay = false;
            play();
        }
    }

    @Override
    public void onResume() {
        // Cancels the delayed pause check from the previous onPause, so a quick return leaves
        // playback running.
        if (pauseHandler != null) pauseHandler.removeCallbacksAndMessages(null);
        if (mCurrentLayer != null && getView() != null){
            mCurrentLayer.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // When the resource flag webediads_player_is_TV is true, onPause leaves playback
        // untouched.
        if (!getResources().getBoolean(R.bool.webediads_player_is_TV)) {
            if (mCurrentLayer != null && getView() != null){
                mCurrentLayer.onPause();
            }
            //If playback is local
            if (mCurrentLayer != null && mCurrentLayer.getExoPlayerWrapper().isPlaybackLocal() && !mCurrentLayer.getExoPlayerWrapper().isStopped()) {
                //fragment will be resumed, we will then use that position
                pausedPosition = mCurrentLayer.getExoPlayerWrapper().getCurrentPosition();
                // The Handler binds to the calling thread's looper, the main thread in a lifecycle
                // callback. After isPauseOrStopCheckDuration it pauses playback that is still
                // running.
                pauseHandler = new Handler();
                pauseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isDestroyed stops this check from touching a layer that destroy() has
                        // already stopped or released.
                        if (mCurrentLayer != null && !isDestroyed) {
                            //Pause the layer if needed (playback still not paused)
                            if (!mCurrentLayer.getExoPlayerWrapper().isPaused()) {
                                mCurrentLayer.pause();
                                // Seeks back to the position recorded when onPause ran, undoing
                                // the progress made during the one-second wait.
                                mCurrentLayer.getExoPlayerWrapper().seekTo(pausedPosition);
                            }
                        }
                    }
                }, isPauseOrStopCheckDuration);
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Only a main layer is handled here. USER_EXIT is written only when no exit reason exists
        // yet, so LAYER_CLICKED from notifyLayerClicked is kept.
        super.onStop();
        // Super important, means we are leaving player
        if (mCurrentLayer != null && mCurrentLayer instanceof MainPlayerLayer) {
            final MainPlayerLayer mainPlayerLayer = (MainPlayerLayer) mCurrentLayer;
            if (mainPlayerLayer.getVideoSummary().getExitReason() == null) {
                mainPlayerLayer.getVideoSummary().setExitReason(VideoSummary.ExitReason.USER_EXIT);
            }

            // The last duration and position are cast to int before the check. When canShowLanguet
            // accepts them, the "video-postroll"/"preview-overlay-close" analytics event is
            // raised.
            if (mainPlayerLayer.canShowLanguet(
                    (int) mainPlayerLayer.getExoPlayerWrapper().getLastDuration(),
                    (int) mainPlayerLayer.getExoPlayerWrapper().getLastCurrentPosition())) {
                mainPlayerLayer.raiseGoogleAnalyticsEvent("video-postroll", "preview-overlay-close");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Params are saved only when they carry a bundle. Otherwise nothing is stored under
        // ARG_PARAMS and onCreateView restores nothing.
        if (mConfig != null && mConfig.getPlayerParams() != null &&
                mConfig.getPlayerParams().getBundle() != null) {
            outState.putBundle(ARG_PARAMS, mConfig.getPlayerParams().getBundle());
        }
    }

    /**
     * Runs from onDestroy and may also be called by the host, so it can run twice. isReleased
     * guards the second release. The flag is set first so the pending pause check is disabled.
     */
    public void destroy(){
        isDestroyed = true;

        //Stop the player if necessary
        if (mCurrentLayer != null && mCurrentLayer.getExoPlayerWrapper() != null) {

            // The wrapper's onDestroy runs before the checks below, which still query its state.
            mCurrentLayer.getExoPlayerWrapper().onDestroy();

            //If playback is local
            if (mCurrentLayer.getExoPlayerWrapper().isPlaybackLocal()) {
                //Stop the playback if necessary
                if (!mCurrentLayer.getExoPlayerWrapper().isStopped() &&
                        !mCurrentLayer.getExoPlayerWrapper().isIdle() &&
                        !mCurrentLayer.getExoPlayerWrapper().isCompleted()) {
                    // Stops only a layer that is still active, meaning it is not stopped, idle or
                    // completed.
                    mCurrentLayer.stop();
                }

                //Now we can really release
                if (!mCurrentLayer.isReleased()) {
                    mCurrentLayer.release();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mCurrentLayer != null){
            // The layer receives the new orientation, and a Rotation event carries it under the
            // "WEBEDIADS_BUNDLE_VIDEO_ROTATION_ORIENTATION" key.
            mCurrentLayer.setOrientation(newConfig.orientation);

            Bundle bundle = new Bundle();
            bundle.putInt("WEBEDIADS_BUNDLE_VIDEO_ROTATION_ORIENTATION", newConfig.orientation);
            mCurrentLayer.raisePlayerEvent(PlayerEvent.Rotation, bundle);

            if (mCurrentLayer instanceof MainPlayerLayer){
                final MainPlayerLayer mainPlayerLayer = (MainPlayerLayer) mCurrentLayer;
                mainPlayerLayer.getVideoSummary().setIsOrientationChanged(true);
                mainPlayerLayer.getVideoSummary().setOrientation(newConfig.orientation);

                if (getPlayerInterface() != null){
                    // When the params ask for it, the host supplies an additional layout for the
                    // layer's current step, which is attached through the child fragment manager.
                    if (mConfig.getPlayerParams().isRotationRequireNewAdditionalLayout()) {
                        mainPlayerLayer.attachAdditionalLayout(
                                getChildFragmentManager(),
                                getPlayerInterface().getAdditionalLayout(mCurrentLayer.getCurrentStep()));
                    }
                }
            }
        }
        // Immersive mode is re-evaluated even when no layer exists yet.
        handleImmersiveMode(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    //// Public methods ////
    public void setResultFromExternalAPI(ResultAPI resultAPI){
        // A null result is ignored, while a result with a null or empty code throws
        // IllegalArgumentException.
        if (resultAPI != null) {
            if (resultAPI.getCode() == null || resultAPI.getCode().isEmpty()){
                throw new IllegalArgumentException("Requested media code must be set");
            }
            // For a postroll layer, the result is forwarded only when the VAST model has next ad
            // parameters with the same code. Otherwise it is dropped silently.
            if (mCurrentLayer instanceof PostrollPlayerLayer) {
                final PostrollPlayerLayer postrollPlayerLayer = (PostrollPlayerLayer) mCurrentLayer;
                if (postrollPlayerLayer.getVastModel().hasNextAdParameters()
                        && resultAPI.getCode().equals(
                        postrollPlayerLayer.getVastModel().getNextPostrollAdParameters().getCode())) {
                    postrollPlayerLayer.setResultFromExternalAPI(resultAPI);
                }
            } else if (mCurrentLayer instanceof MainPlayerLayer) {
                final MainPlayerLayer postrollPlayerLayer = (MainPlayerLayer) mCurrentLayer;
                // For the main layer, the code is compared with the postroll ad parameters' code.
                // Any exception while looking it up or comparing makes the host's
                // onCloseButtonClicked run instead.
                try {
                    if (resultAPI.getCode().equals(
                            postrollPlayerLayer.getVastModel().getPostrollAdParameters().getCode())) {
                        postrollPlayerLayer.setResultFromExternalAPI(resultAPI);
                    }
                } catch (Exception e) {
                    if (getPlayerInterface() != null) {
                        getPlayerInterface().onCloseButtonClicked();
                    }
                }
            }
        }
    }

    public void play() {
        // The request is remembered while the fragment is not added, and onViewCreated replays it.
        if (!isAdded()) {
            delayPlay = true;
            return;
        }
        // The first call starts the workflow. Later calls resume the existing layer.
        if (mCurrentLayer == null) {
            startWorkFlow();
        } else {
            mCurrentLayer.play();
        }
    }

    public void play(int position) {
        // Ignored unless the main layer is active. A postroll layer or a null layer does nothing.
        if (mCurrentLayer instanceof MainPlayerLayer) {
            final MainPlayerLayer mainPlayerLayer = (MainPlayerLayer) mCurrentLayer;
            mainPlayerLayer.launchVideoAtPosition(position);
        }
    }

    public void pause(){
        // Only local playback is paused from here.
        if (mCurrentLayer != null && mCurrentLayer.getExoPlayerWrapper().isPlaybackLocal()) {
            mCurrentLayer.pause();
        }
    }

    public void refreshUiConfiguration() {
        if (mCurrentLayer != null && mCurrentLayer instanceof MainPlayerLayer){
            final MainPlayerLayer mainPlayerLayer = (MainPlayerLayer) mCurrentLayer;
            mainPlayerLayer.refreshUiConfiguration();
        }
    }

    public boolean isPlaying() {
        return mCurrentLayer != null && mCurrentLayer.getExoPlayerWrapper() != null && mCurrentLayer.getExoPlayerWrapper().isPlaying();
    }

    public int getDuration() {
        if (mCurrentLayer != null && mCurrentLayer.getExoPlayerWrapper() != null) {
            return mCurrentLayer.getExoPlayerWrapper().getDuration();
        }
        // -1 means no layer or player wrapper exists yet.
        return -1;
    }

    @Override
    public void setArguments(Bundle args) {
        // Fragment's own arguments are never set. The params live only in mConfig, which is why
        // onSaveInstanceState stores them explicitly.
        setArguments(new PlayerParams(args));
    }

    public void setArguments(PlayerParams config) {
        this.mConfig.mergeParams(config);
    }

    public void notifyLayerClicked(){
        if (mCurrentLayer != null && mCurrentLayer instanceof MainPlayerLayer){
            final MainPlayerLayer mainPlayerLayer = (MainPlayerLayer) mCurrentLayer;
            // onStop keeps this reason because it writes USER_EXIT only when the reason is still
            // null.
            mainPlayerLayer.getVideoSummary().setExitReason(VideoSummary.ExitReason.LAYER_CLICKED);
        }
    }

    public void updateToolbarButton(int id, int drawableResId){
        if (mCurrentLayer != null && mCurrentLayer instanceof MainPlayerLayer){
            final MainPlayerLayer mainPlayerLayer = (MainPlayerLayer) mCurrentLayer;
            mainPlayerLayer.updateToolbarButton(id, drawableResId);
        }
    }

    //// Utilities to start Player ////
    private void startWorkFlow() {
        // With invalid params nothing starts and mCurrentLayer stays null, so a later play() tries
        // again.
        if (!mConfig.getPlayerParams().isValid()) {
            return;
        }
        startVideo();
    }

    //// Player video
    private void startVideo() {
        // The previous layer gets onDestroy before it is replaced. The new main layer reports
        // completion to MainVideoEvent.
        if (!isAdded()) {
            return;
        }
        if (mCurrentLayer != null){
            mCurrentLayer.onDestroy();
        }
        final MainPlayerLayer layer = new MainPlayerLayer(getView(),
                getPlayerInterface(),
                mConfig.getPlayerParams(),
                new MainVideoEvent(),
                getChildFragmentManager());
        mCurrentLayer = layer;
        layer.setCastEnabled(isCastEnabled);

        layer.preloadPostrollVastModel();
    }

    private class MainVideoEvent extends PlayerFragmentVideoInterface {
        @Override
        public void onStepCompleted() {
            // The main step finished, so its layer is released before choosing between the
            // postroll and the end.
            mCurrentLayer.release();
            postrollOrEnd();
        }
    }

    //// Player Postroll ////
    private void startPostroll(VASTModel vastModel, final ResultAPI resultAPI) {
        if (!isAdded()) {
            return;
        }
        // The ad iterator is reset so the postroll starts from the model's first ad. The external
        // API result gathered by the main layer is passed on.
        vastModel.resetAdIterator();
        final PostrollPlayerLayer layer = new PostrollPlayerLayer(getView(),
                getPlayerInterface(),
                mConfig.getPlayerParams(),
                new PostrollEvent(),
                getChildFragmentManager());
        layer.setVastModel(vastModel);
        layer.setResultFromExternalAPI(resultAPI);
        layer.setCastEnabled(isCastEnabled);

        // Stored before start(), so callbacks fired during start already see the postroll layer as
        // current.
        mCurrentLayer = layer;
        layer.start();
    }

    private class PostrollEvent extends PlayerFragmentVideoInterface {
        @Override
        public void onStepCompleted() {
            // After the postroll, close runs with a postroll layer current. It skips the
            // main-layer steps and calls onPlayerEnd only on the last content media.
            mCurrentLayer.release();
            close();
        }

    }

    private void postrollOrEnd() {
        if (mCurrentLayer != null && mCurrentLayer instanceof MainPlayerLayer) {
            // Acts only while the main layer is current. The player is stopped before the postroll
            // layer takes over, and its VAST model and external result are reused.
            final MainPlayerLayer postrollManager = (MainPlayerLayer) mCurrentLayer;
            if (postrollManager.isPostrollFollowing()){
                mCurrentLayer.getExoPlayerWrapper().stop();
                startPostroll(postrollManager.getVastModel(), postrollManager.getResultFromExternalAPI());
            } else {
                close();
            }
        }
    }

    /**
     * Shared by both layer callbacks. onVideoAtPosition always releases the current layer but
     * restarts only for an index in range: with 3 content medias, 2 restarts at index 2, while 3
     * only releases.
     */
    private abstract class PlayerFragmentVideoInterface implements VideoInterface {
        @Override
        public boolean isAdded() {
            return PlayerFragment.this.isAdded();
        }

        @Override
        public void onVideoAtPosition(int position) {
            mCurrentLayer.release();
            if (position >= 0 && position < mConfig.getPlayerParams().getContentMedias().size()) {
                mConfig.getPlayerParams().setVideoPosition(position);
                startWorkFlow();
            }
        }
    }

    private void close() {
        // Needs a host. The main layer gets fixControls, then either the next media's info is
        // shown or the host gets onPlayerEnd on the last media.
        if (getPlayerInterface() != null) {
            if (mCurrentLayer instanceof MainPlayerLayer) {
                final MainPlayerLayer layer = (MainPlayerLayer) mCurrentLayer;
                layer.fixControls();
            }
            if (!mConfig.getPlayerParams().isLastContentMedia()) {
                if (mCurrentLayer instanceof MainPlayerLayer) {
                    final MainPlayerLayer layer = (MainPlayerLayer) mCurrentLayer;
                    layer.showNextContentMediaInfo();
                }
            } else {
                getPlayerInterface().onPlayerEnd();
            }
        }
    }

    //// Utils ////
    public void handleImmersiveMode(){
        // Uses the activity's current screen orientation when no orientation is passed in.
        if (getActivity() == null){
            return;
        }
        handleImmersiveMode(ScreenUtil.getScreenOrientation(getActivity()));
    }

    public void handleImmersiveMode(int orientation){
        // When fullscreen is enabled, immersive mode is always cleared first and set again only in
        // landscape, so portrait leaves it off.
        if (mConfig.getUiConfiguration().isFullscreenEnabled() && getActivity() != null){
            ImmersiveUtil.unsetImmersiveFullscreenMode(getActivity());
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersiveUtil.setImmersiveFullscreenMode(getActivity(), true);
            }
        }
    }

    private PlayerInterface getPlayerInterface() {
        // The activity is checked before the parent fragment, so the activity wins when both
        // implement PlayerInterface.
        if (getActivity() != null && getActivity() instanceof PlayerInterface) {
            return (PlayerInterface) getActivity();
        } else if (getParentFragment() != null && getParentFragment() instanceof PlayerInterface) {
            return (PlayerInterface) getParentFragment();
        }
        return null;
    }

    /**
     * Collects PlayerParams. build() hands them to setArguments(PlayerParams), which merges them
     * into the new fragment's mConfig.
     */
    public static class Builder {
        private PlayerParams extras = new PlayerParams();

        public Builder setContentMedia(ContentMedia contentMedia){
            extras.setContentMedia(contentMedia);
            return this;
        }

        public Builder setVideoFloatingText(String text){
            extras.setFloatingText(text);
            return this;
        }

        public Builder setPostrollMessage(String message){
            extras.setVideoPostrollMessage(message);
            return this;
        }

        public Builder setChromecastImageHdUrl(String chromecastImageHdUrl){
            extras.setChromecastImageHdUrl(chromecastImageHdUrl);
            return this;
        }

        public Builder setChromecastImageLdUrl(String chromecastImageLdUrl){
            extras.setChromecastImageLdUrl(chromecastImageLdUrl);
            return this;
        }

        public Builder setRotationRequireNewAdditionalLayout (boolean value) {
            extras.setRotationRequireNewAdditionalLayout(value);
            return this;
        }

        public Builder setUiConfiguration(final UiConfiguration config){
            extras.setUiConfiguration(config);
            return this;
        }

        public Builder setGoogleAnalyticsIds(final GoogleAnalyticsIds gaIds){
            // The analytics ids go through a static PlayerParams method rather than onto extras.
            PlayerParams.setGoogleAnalyticsIds(gaIds);
            return this;
        }

        public PlayerFragment build() {
            final PlayerFragment fragment = new PlayerFragment();
            fragment.setArguments(extras);
            return fragment;
        }
    }
}
