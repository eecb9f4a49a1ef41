/*
 * Tracks one media stream's playback and turns player events into StreamingRequests sent through
 * RequestDispatcher. Each event goes through dispatchEvent, which checks the disabled, snoozed and
 * opt-out states, the auth entry and the allowed event order. It then sends at once, opens a
 * one-second throttle window, or holds the request until that window ends. A Handler drives three
 * delayed messages: heartbeat (0), polling (1) with growing intervals up to a minute, and throttle
 * release (2). With probing enabled, a Timer runs a probe every second and callers may only send
 * STOP; activity pause/resume, snooze/wakeup and a connectivity receiver stop and restart these
 * loops.
 */
package fr.evdevio.mesure.library.android.tagger.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import fr.evdevio.mesure.library.android.EstatStreamingTagger;
import fr.evdevio.mesure.library.android.internal.RequestDispatcher;
import fr.evdevio.mesure.library.android.internal.auth.EndpointConfig;
import fr.evdevio.mesure.library.android.internal.auth.SessionManager;
import fr.evdevio.mesure.library.android.internal.util.Logger;
import fr.evdevio.mesure.library.android.network.HttpHelper;
import fr.evdevio.mesure.library.android.request.StreamingRequest;
import fr.evdevio.mesure.library.android.request.StreamingRequest.EventType;

import java.util.Locale;
import java.util.Timer;

public class StreamingTagImpl extends BaseTagger implements EstatStreamingTagger {

    /**
     * The request sequence number
     */
    private int sequenceNumber = 1;

    /**
     * The tag configuration
     */
    private StreamingConfig config;

    /**
     * The position
     */
    private int position = 0;
    /**
     * Holds the position from the dispatch before the last one; updatePosition shifts position
     * into it, so after dispatches at 30 and then 45 it reads 30.
     */
    private int previousPosition = 0;
    private String mediaName;
    private int mediaLength;
    private int mediaVolume;
    private String mediaUrl;
    private StreamingType streamingType;
    /**
     * Last connectivity seen by the receiver; it starts true, so a broadcast re-dispatches PLAY
     * only after a disconnection has been observed.
     */
    private boolean connected = true;
    /**
     * Set by onActivityPause and cleared on resume; while set, updatePolling never starts polling.
     */
    private boolean inBackground = false;

    /**
     * Guards startPolling and stopPolling so heartbeat and polling messages are scheduled once per
     * start.
     */
    private boolean pollingActive;
    /**
     * Last non-polling event accepted by dispatchEvent, after time-shift mapping; canSend checks
     * each new event against it, and null means only PLAY may come next.
     */
    private StreamingEvent lastEvent;

    /**
     * Preferred mode; dispatchEvent uses COMPACT instead whenever the device is offline.
     */
    private SendingMode sendingMode = SendingMode.FULL;
    private boolean casting = false;
    private boolean disabled = false;
    /**
     * While true, dispatchEvent refuses every event, polling included.
     */
    private boolean snoozed = false;

    /**
     * The consent type
     */
    private ConsentType consentType;

    /**
     * throttleStartEvent is the request that opened the current one-second window (non-null means
     * throttling); throttledEvent is the latest request held back during it, each new one
     * replacing the last.
     */
    private StreamingRequest throttledEvent, throttleStartEvent;

    /**
     * Built from messageCallback on the constructing thread, so that thread needs a Looper; all
     * heartbeat, polling and throttle timing goes through its queue as codes 0, 1 and 2.
     */
    private Handler handler;

    /**
     * The probe runs on probeTimer's own thread, not on the handler's thread.
     */
    private ProbeTask probeTask;
    private Timer probeTimer;

    /**
     * Set once the first PAUSE of a time-shifting live stream is turned into STOP; nothing here
     * resets it, so later PAUSEs pass through unchanged.
     */
    private boolean timeShiftPaused;

    // METHODS

    public StreamingTagImpl(String serial, String streamId, int volume, String streamUrl, int length,
                            StreamingType type, PositionCallback positionCallback, PlayerStateCallback stateCallback,
                            StreamingConfig conf, ConsentType consentType) {
        // super validates the serial and assigns the id before anything else runs.
        super(serial);

        Context ctx = RequestDispatcher.getContext();
        // The receiver is registered only when the dispatcher already has a context; otherwise
        // connectivity changes go unobserved until onActivityResume registers it.
        if (ctx != null) {
            ctx.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }

        // An empty stream id marks the tagger invalid, but construction continues and every field
        // is still set.
        if (streamId == null || streamId.isEmpty()) {
            Logger.verbose("ERROR : mediaName cannot be null or empty in StreamingTagImpl constructor");
            Logger.info("ERROR : mediaName cannot be null or empty in StreamingTagImpl constructor");
            valid = false;
        }

        this.mediaName = streamId;
        mediaVolume = volume;
        mediaUrl = streamUrl;
        mediaLength = length;
        streamingType = type;
        setPositionCallback(positionCallback);
        setPlayerStateCallback(stateCallback);

        // A null config falls back to a default StreamingConfig, so later config calls never see
        // null.
        if (conf == null) {
            conf = new StreamingConfig();
        }

        config = conf;
        this.consentType = consentType;

        handler = new Handler(messageCallback);

        // Only REPLAY and LIVE get a probe; initProbe returns early for other types.
        if (config.isProbeEnabled()) {
            initProbe(streamingType);
        }

    }

    /**
     * Listens to connectivity changes
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (HttpHelper.isConnected(context)) {
                if (!connected) {
                    // On a change from disconnected to connected while the last event was PLAY,
                    // lastEvent is cleared so canSend accepts PLAY again, and PLAY is dispatched
                    // anew.
                    if (lastEvent == StreamingEvent.PLAY) {
                        Logger.info("connectivity : " + HttpHelper.isConnected(context) +
                                        " isConnected : " + connected +
                                        " mLastStreamingEvent : " + String.valueOf(lastEvent)
                                );
                        lastEvent = null;
                        dispatchEvent(StreamingEvent.PLAY, EventType.EVENT);
                    }
                }
            }

            // Recorded after the check so the comparison above sees the previous state.
            connected = HttpHelper.isConnected(context);
        }
    };


    private Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Once disabled, every message is left unhandled and nothing reschedules, so pending
            // loops simply end.
            if (disabled) {
                return false;
            }
            switch (msg.what) {
                case 0:
                    // Each heartbeat schedules the next one a second later, so it repeats until
                    // stopPolling removes code 0.
                    scheduleHeartbeat();
                    return true;
                case 1:
                    // Resends lastEvent as a POLLING request; if it is accepted the next poll is
                    // scheduled, and if refused polling stops.
                    if (dispatchEvent(lastEvent, EventType.POLLING)) {

                        // msg.obj carries the running total in milliseconds, boxed by
                        // sendPollingMessage.
                        long totalTime = (long) msg.obj;
                        // The wait grows with the total: under 20 s wait 10 s, 20 to 40 s wait 20
                        // s, beyond 40 s wait 60 s. From startPolling's 10 s, polls fall at 10,
                        // 20, 40 and 60 s, then every 60 s.
                        long increment = 20000;
                        if (totalTime < 20000) {
                            increment = 10000;
                        } else if (totalTime > 40000) {
                            increment = 60000;
                        }

                        totalTime = totalTime + increment;
                        // Capping at 60 s makes every later round take the 60 s branch, so the
                        // interval settles instead of growing.
                        if (totalTime > 60000) {
                            totalTime = 60000;
                        }

                        sendPollingMessage(totalTime, increment);
                    } else {
                        stopPolling();
                    }
                    return true;
                case 2:
                    // don't send the throttled event if it's the same as the
                    // throttle starter
                    if (throttledEvent != null && throttledEvent.getStreamingEvent() != throttleStartEvent.getStreamingEvent()) {
                        String msgText = String.format(Locale.getDefault(), "StreamingTagger( %d ) processing throttled Event( %s )", getId(),
                                                       throttledEvent.getStreamingEvent().name());
                        Logger.debug(msgText);
                        // Numbered now, at release, through sendEvent.
                        sendEvent(throttledEvent);
                    }
                    // Ends the window whether or not anything was held, so the next throttled
                    // event opens a new one.
                    clearThrottle();
                    return true;
                default:
                    return false;
            }
        }
    };


    // COUNTERS

    /**
     * Gets the next request sequence number in the current session.
     *
     * @return the next sequence number in the session.
     */

    public int nextSequence() {
        // Post-increment: returns 1 for the first request after construction or a session renewal,
        // then 2, 3 and so on.
        return sequenceNumber++;
    }

    /**
     * Gets the current position, or 0 if the streaming type does not report positions.
     *
     * @return the position in the session.
     */

    public int getPosition() {
        // Types that do not report positions always read 0, whatever was last stored.
        if (streamingType.shouldReportPositions()) {
            return position;
        }
        return 0;
    }

    /**
     * Called by dispatchEvent only after canSend passes, so refused events leave both positions
     * unchanged; dispatches without a position pass 0, which overwrites the stored one.
     */
    private void updatePosition(final int position) {
        previousPosition = this.position;
        this.position = position;
    }

    /**
     * Gets the previous position in the session.
     *
     * @return the last position in the session.
     */
    public int getPreviousPosition() {
        if (streamingType.shouldReportPositions()) {
            return previousPosition;
        }
        return 0;
    }

    /**
     * Runs on session-renewing events so the next request starts again at sequence 1 and position
     * 0.
     */
    private void resetCounters() {
        sequenceNumber = 1;
        position = 0;
        previousPosition = 0;
    }


    private EstatStreamingTagger.StreamingEvent applyTimeShift(EstatStreamingTagger.StreamingEvent event, EstatStreamingTagger.StreamingType type) {
        if (type == StreamingType.LIVE_TIME_SHIFTING) {
            // Only the first PAUSE on a time-shifting live stream becomes STOP; the order check
            // and lastEvent then see STOP.
            if (event == EstatStreamingTagger.StreamingEvent.PAUSE && !timeShiftPaused) {
                timeShiftPaused = true;
                event = EstatStreamingTagger.StreamingEvent.STOP;
            }
        }
        return event;
    }

    private void sendPollingMessage(long timeout, long nextIncrement) {

        Logger.debug(String.format(Locale.getDefault(), "SendPolling Total time %d in %d sec", timeout / 1000, nextIncrement / 1000));
        // Code 1 with the running total as obj; the delay is the next interval, not the total.
        Message pollingMsg = Message.obtain(handler, 1, timeout);
        handler.sendMessageDelayed(pollingMsg, nextIncrement);
    }

    // BUILD AND SEND EVENT

    private void sendEvent(StreamingRequest event) {
        // Requests get their number as they are enqueued, so a held throttled request is numbered
        // on release, not when it is built.
        event.setRequestKey(nextSequence());
        RequestDispatcher.enqueue(event);
    }

    protected boolean dispatchEvent(StreamingEvent event, EventType eventType) {
        return dispatchEvent(event, eventType, 0);
    }

    protected boolean dispatchEvent(StreamingEvent event, EventType eventType, int position) {
        // Refused with false and no log, which the polling loop treats as a signal to stop.
        if (disabled || snoozed || consentType == ConsentType.OPTOUT) {
            return false;
        }

        String msgText = String.format(Locale.getDefault(), "StreamingTagger( %d ) notify Event( %s ) EventType( %s ) SendingMode( %s )", getId(),
                                       event.name(), eventType.name(), getSendingMode());
        Logger.debug(msgText);

        // dont send if Auth replies bad
        EndpointConfig myauth = SessionManager.peekAuth(getId(), getSerial());
        // A null auth entry lets the event through; only an entry that is present and not allowed
        // blocks it.
        if (null != myauth && !myauth.isAllowed()) {
            Logger.debug("Cannot send request due to auth...");
            return false;
        }

        // Checked fresh here rather than read from the connected field kept by the receiver.
        boolean connected = HttpHelper.isConnected(RequestDispatcher.getContext());

        // force compact mode if not connected
        SendingMode sendingMode = connected ? this.sendingMode : SendingMode.COMPACT;
        // Mapping happens before validation, so the order check and lastEvent both use the mapped
        // event.
        StreamingEvent shiftedEvent = applyTimeShift(event, getStreamingType());

        if (!canSend(shiftedEvent, eventType, sendingMode)) {
            return false;
        }
        // Stored once the order check passes, even when a compact-mode PLAY is then refused below.
        updatePosition(position);

        // a PLAY event cannot be sent in COMPACT mode
        if (checkCompactMode(shiftedEvent, eventType, sendingMode)) {
            StreamingRequest req = new StreamingRequest(this, shiftedEvent, eventType, connected, sendingMode);
            // Non-empty auth and fallback URLs from the config are copied onto the request as its
            // session id and content id.
            if (config.getAuthUrl() != null && !config.getAuthUrl().isEmpty()) {
                req.setSessionId(config.getAuthUrl());
            }
            if (config.getFallbackCollectUrl() != null && !config.getFallbackCollectUrl().isEmpty()) {
                req.setContentId(config.getFallbackCollectUrl());
            }

            // Polling requests skip throttling entirely.
            if (eventType == EventType.POLLING) {
                sendEvent(req);
            }
            else if (shiftedEvent.shouldBypassThrottling()) {
                // Events that bypass throttling go out at once and close any open window, dropping
                // a held request.
                sendEvent(req);
                clearThrottle();
            }
            else if (!isThrottling()) {
                // start
                sendEvent(req);
                // The first event of a burst goes out now and opens a one-second window during
                // which later events are held.
                startThrottle(req);
            }
            else {
                // queue the event for throttle
                String throttledMsg = String.format(Locale.getDefault(), "StreamingTagger( %d ) throttle Event( %s ) EventType( %s ) SendingMode( %s )",
                                                    getId(), event.name(), eventType.name(), getSendingMode());
                Logger.debug(throttledMsg);
                // Only the latest held request survives. If the order check accepts PLAY, PAUSE,
                // PLAY within a second, the first PLAY is sent and the PAUSE is replaced by the
                // second PLAY, which matches the starter and is dropped.
                setThrottledEvent(req);
            }
        }

        // Held requests and compact-refused PLAYs still update lastEvent, so the order check
        // follows what the caller reported, not what was sent.
        if (eventType != EventType.POLLING) {
            if (shiftedEvent.shouldRenewSession()) {
                // The renewing event already took its sequence number, so only the request after
                // it restarts at 1.
                resetCounters();
            }

            // Update the last streaming event after sending
            lastEvent = shiftedEvent;
        }

        // Tests the unshifted event, so a time-shift PAUSE turned into STOP skips this cleanup.
        // probeTask may be null here, since snooze clears it and some types get no probe.
        if (event == StreamingEvent.STOP && config.isProbeEnabled()) {
            // cleanup upon STOP
            stopPolling();
            if (probeTask != null) {
                // Hands the position given with this STOP to the probe, which also clears its
                // pending flag.
                probeTask.updatePosition(position);
            }
        }

        // True means the event was accepted, even if its request was held for throttling or
        // withheld in compact mode.
        return true;
    }

    private boolean checkCompactMode(StreamingEvent event, EventType eventType, SendingMode sendingMode) {
        // Returns true to allow sending; only PLAY in COMPACT mode is refused, and lastEvent still
        // becomes PLAY so the connectivity receiver can re-dispatch it once back online.
        if (sendingMode != SendingMode.COMPACT || event != StreamingEvent.PLAY) {
            return true;
        }

        lastEvent = event;

        String msgText = String.format(Locale.getDefault(), "Cannot send Event( %s ) EventType( %s ) in SendingMode( %s )", event, eventType,
                                       sendingMode);
        Logger.debug(msgText);

        return false;
    }

    private void startThrottle(StreamingRequest startEvent) {
        throttleStartEvent = startEvent;
        throttledEvent = null;
        // Removes any release left from an earlier window so only one code-2 message is queued.
        handler.removeMessages(2);
        // The window lasts one second from the starter's dispatch.
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    private boolean isThrottling() {
        return throttleStartEvent != null;
    }

    private void clearThrottle() {
        throttledEvent = throttleStartEvent = null;
        handler.removeMessages(2);
    }

    /**
     * Polling is allowed only outside COMPACT and skips the order check; other events need PLAY
     * when nothing has been sent yet, or a transition accepted by lastEvent.isNextEventValid.
     */
    private boolean canSend(StreamingEvent event, EventType eventType, SendingMode sendPolling) {
        boolean valid = true;

        // Do not send polling in compact anyway
        if (eventType == EventType.POLLING && sendPolling == SendingMode.COMPACT) {
            Logger.debug("Do not process POLLING requests in COMPACT mode");
            return false;
        }

        if (eventType != EventType.POLLING) {

            valid = (lastEvent == null && event == StreamingEvent.PLAY) ||
                    (lastEvent != null && lastEvent.isNextEventValid(event));

            if (!valid) {
                String msgText = String.format(Locale.getDefault(), "Cannot send Event( %s ) after Event( %s )", event, lastEvent);
                Logger.debug(msgText);
            }
        }

        return valid;
    }

    private void setThrottledEvent(StreamingRequest queueEvent) {
        throttledEvent = queueEvent;
    }

    private void startPolling() {
        if (!pollingActive) {
            pollingActive = true;

            Logger.debug("StartPolling");
            scheduleHeartbeat();

            // Heartbeats run in every mode, but polling is scheduled only when the preferred mode
            // is not COMPACT; the first poll comes after 10 s with a 10 s total.
            if (getSendingMode() != SendingMode.COMPACT) {
                long initialIncrement = 10000;
                sendPollingMessage(initialIncrement, initialIncrement);
            }
        }
    }

    private void stopPolling() {
        if (!pollingActive) {
            return;
        }
        Logger.debug("StopPolling");

        // Clears both heartbeat and polling messages; a pending throttle release (code 2) stays
        // queued.
        handler.removeMessages(1);
        handler.removeMessages(0);

        pollingActive = false;
    }

    private void scheduleHeartbeat() {
        Message heartBeatMsg = Message.obtain(handler, 0);
        handler.sendMessageDelayed(heartBeatMsg, 1000);
    }

    void stopProbe() {
        if (probeTimer != null) {
            Logger.verbose("Stop listener");
            // Timer.cancel ends the timer's thread once any running task returns, and a cancelled
            // Timer cannot be reused, so the field is nulled and initProbe builds a new one.
            probeTimer.cancel();
            probeTimer.purge();
            probeTimer = null;
        }
    }

    protected void updatePolling(StreamingEvent event) {
        // Null or STOP stops polling; any other event starts it unless in the background, and
        // startPolling ignores a second start.
        if (event == null || event == StreamingEvent.STOP) {
            stopPolling();
        }
        if (event != null && event != StreamingEvent.STOP && !inBackground) {
            startPolling();
        }
    }

    void initProbe(StreamingType streamingType) {
        if (StreamingType.REPLAY.equals(streamingType)) {
            Logger.verbose("Init probe with position callback");
            // A fresh probe is built each time because a TimerTask cannot be scheduled twice.
            probeTask = new PositionProbe(this);
        }
        else if (StreamingType.LIVE.equals(streamingType)) {
            Logger.verbose("Init probe with state callback");
            probeTask = new PlayerStateProbe(this);
        }
        else {
            // Other types keep any existing probe and timer untouched.
            return;
        }
        // Stop active probe if needed
        stopProbe();

        probeTimer = new Timer();
        // Runs at once, then every second at a fixed rate on the timer's thread.
        probeTimer.scheduleAtFixedRate(probeTask, 0, 1000);
    }




    @Override
    public void disable() {
        if (null != probeTask) {
            // Cancelling first makes the probe's next tick do nothing.
            probeTask.cancelProbe();
        }
        // STOP is sent before disabled is set, since dispatchEvent refuses everything once
        // disabled.
        notifyEvent(StreamingEvent.STOP);
        disabled = true;

        setPositionCallback(null);
        setPlayerStateCallback(null);

        stopProbe();
    }

    public String getConsentString() {
        return config.getConsentString();
    }

    @Override
    public ConsentType getConsentType() {
        return consentType;
    }

    @Override
    public String getCustomData() {
        return config.getCustomData();
    }

    @Override
    public String getLevel1() {
        return config.getLevel1();
    }

    @Override
    public String getLevel2() {
        return config.getLevel2();
    }

    @Override
    public String getLevel3() {
        return config.getLevel3();
    }

    @Override
    public String getLevel4() {
        return config.getLevel4();
    }

    @Override
    public String getLevel5() {
        return config.getLevel5();
    }

    @Override
    public String getMediaGenre() {
        return config.getMediaGenre();
    }

    @Override
    public int getMediaLength() {
        return mediaLength;
    }

    @Override
    public String getMediaName() {
        return mediaName;
    }

    @Override
    public String getMediaProvider() {
        return config.getMediaProvider();
    }

    @Override
    public String getMediaUrl() {
        return mediaUrl;
    }

    @Override
    public int getMediaVolume() {
        return mediaVolume;
    }

    public PlayerStateCallback getPlayerStateCallback() {
        return null;
    }

    @Override
    public PositionCallback getPositionCallback() {
        return null;
    }

    public SendingMode getSendingMode() {
        return sendingMode;
    }

    public StreamingType getStreamingType() {
        return streamingType;
    }

    public boolean isCasting() {
        return casting;
    }

    @Override
    public void notifyEvent(StreamingEvent event) {
        // With probing enabled the probe drives events, so callers may only send STOP.
        if (event != StreamingEvent.STOP && config.isProbeEnabled()) { // Not applicable event
            Logger.info("Automatic mode: only STOP accepted");
            return;
        }
        if (valid) {
            if (dispatchEvent(event, EventType.EVENT)) {
                // Polling follows lastEvent, which may be the time-shifted event rather than the
                // one passed in.
                updatePolling(lastEvent);
            }
        }
    }

    @Override
    public void notifyEvent(StreamingEvent event, int position) {
        if (event != StreamingEvent.STOP && config.isProbeEnabled()) { // Not applicable event
            Logger.info("Automatic mode: only STOP accepted");
            return;
        }
        if (dispatchEvent(event, EventType.EVENT, position)) {
            updatePolling(lastEvent);
        }
    }

    @Override
    public void onActivityPause() {
        inBackground = true;
        // While casting, only the background flag changes; the probe, polling and receiver keep
        // running.
        if (casting) {
            return;
        }
        Logger.info("NOT CASTING, ON ACTIVITY PAUSE");

        // Stop the probing and the polling.
        stopProbe();
        stopPolling();

        // Send important messages in automatic mode (probe enabled)
        if (config.isProbeEnabled()) {
            // In automatic mode a replay is paused and a live stream stopped; stop() goes through
            // notifyEvent, whose probe-mode filter lets STOP through.
            if (streamingType == StreamingType.REPLAY) {
                dispatchEvent(StreamingEvent.PAUSE, EventType.EVENT);
            }
            if (streamingType == StreamingType.LIVE) {
                stop();
            }
        }

        Logger.info("Unregister Receiver");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is ignored so repeated pauses do not fail.
        try {
            Context ctx = RequestDispatcher.getContext();
            if (ctx != null) {
                ctx.unregisterReceiver(connectivityReceiver);
            }
        }
        catch (IllegalArgumentException e) {
            // already unregistered
        }

    }

    @Override
    public void onActivityResume() {
        inBackground = false;

        Logger.info("Register Receiver");
        // Restore the probe and the polling.
        if (config != null && config.isProbeEnabled() && !casting && !disabled && !snoozed) {
            // The probe is rebuilt only when not casting, disabled or snoozed.
            initProbe(streamingType);
        }
        // Polling restarts from lastEvent; after a STOP or before any event it stays stopped.
        updatePolling(lastEvent);

        try {
            Context ctx = RequestDispatcher.getContext();
            if (ctx != null) {
                // Re-registers the receiver that onActivityPause removed.
                ctx.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
        }
        catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void setMediaLength(int length) {
        mediaLength = length;
    }

    @Override
    public void setMediaVolume(final int volume) {
        mediaVolume = volume;
    }

    public void setPlayerStateCallback(PlayerStateCallback stateCallback) {
    }

    public void setPositionCallback(PositionCallback positionCallback) {
    }

    @Override
    public void snooze() {
        if(disabled){
            return;
        }

        if(null != probeTask) {
            probeTask.cancelProbe();
            // Nulling probeTask means a later STOP skips the probe position update until wakeup
            // rebuilds it.
            probeTask = null;
        }

        // The pause or stop is dispatched before snoozed is set, because dispatchEvent refuses
        // events while snoozed.
        if (streamingType == StreamingType.REPLAY) {
            dispatchEvent(StreamingEvent.PAUSE, EventType.EVENT);
        }
        if (streamingType == StreamingType.LIVE) {
            stop();
        }
        snoozed = true;
        // Stop the probing and the polling.
        stopProbe();
        stopPolling();
    }

    public void stop() {
        notifyEvent(StreamingEvent.STOP);
    }

    @Override
    public void wakeup() {
        if (disabled) {
            return;
        }

        if (config.isProbeEnabled()) {
            // Rebuilds the probe that snooze nulled, for REPLAY and LIVE types.
            initProbe(streamingType);
        }
        // Cleared before polling restarts so the polling dispatches are not refused.
        snoozed = false;
        // Resumes polling unless lastEvent is null or STOP, or the activity is in the background.
        updatePolling(lastEvent);
    }

}
