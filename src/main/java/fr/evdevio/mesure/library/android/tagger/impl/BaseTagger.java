/*
 * Holds the state that the taggers here share: the serial, a validity flag, and an id drawn from
 * the RequestDispatcher counter at construction. It also holds optional labels (eleven new levels
 * plus four media fields) exposed through the Tagger getters and setters. Subclasses read valid
 * before sending. The labels are plain fields with no checks, so null means unset. Of the four
 * media fields, only netMeasurement has a setter in this class; the other three are returned as
 * they stand.
 */
package fr.evdevio.mesure.library.android.tagger.impl;

import fr.evdevio.mesure.library.android.Tagger;
import fr.evdevio.mesure.library.android.internal.RequestDispatcher;
import fr.evdevio.mesure.library.android.internal.util.Logger;

public abstract class BaseTagger implements Tagger {
    private String serial;

    /**
     * Cleared when the serial is missing, and subclasses may clear it too (the streaming tagger
     * does so for an empty stream id); senders check it before enqueuing anything.
     */
    protected boolean valid = true;

    /**
     * The levels.
     */
    private String newLevel1, newLevel2, newLevel3, newLevel4, newLevel5, newLevel6, newLevel7, newLevel8, newLevel9, newLevel10, newLevel11;
    private String mediaChannel;
    private String mediaContentId;
    private String mediaDiffMode;
    private String netMeasurement;
    /**
     * Taken from RequestDispatcher.nextRequestId() so each tagger gets its own id, used in log
     * lines and as the key passed to SessionManager.peekAuth.
     */
    private int tagId;

    public BaseTagger(final String serial) {
        // The id is assigned before validation, so even an invalid tagger consumes one.
        tagId = RequestDispatcher.nextRequestId();

        // Both null and empty serials are rejected, yet the serial is still stored below, so
        // getSerial can return null on an invalid tagger.
        if (serial == null || serial.isEmpty()) {
            Logger.verbose("ERROR : serial cannot be null or empty !");
            Logger.info("ERROR : serial cannot be null or empty !");
            valid = false;
        }

        this.serial = serial;
    }

    @Override
    public int getId() {
        return tagId;
    }

    @Override
    public String getMediaChannel() {
        return mediaChannel;
    }

    @Override
    public String getMediaContentId() {
        return mediaContentId;
    }

    @Override
    public String getMediaDiffMode() {
        return mediaDiffMode;
    }

    @Override
    public String getNetMeasurement() {
        return netMeasurement;
    }

    @Override
    public String getNewLevel1() {
        return newLevel1;
    }

    @Override
    public String getNewLevel10() {
        return newLevel10;
    }

    @Override
    public String getNewLevel11() {
        return newLevel11;
    }

    @Override
    public String getNewLevel2() {
        return newLevel2;
    }

    @Override
    public String getNewLevel3() {
        return newLevel3;
    }

    @Override
    public String getNewLevel4() {
        return newLevel4;
    }

    @Override
    public String getNewLevel5() {
        return newLevel5;
    }

    @Override
    public String getNewLevel6() {
        return newLevel6;
    }

    @Override
    public String getNewLevel7() {
        return newLevel7;
    }

    @Override
    public String getNewLevel8() {
        return newLevel8;
    }

    @Override
    public String getNewLevel9() {
        return newLevel9;
    }

    @Override
    public String getSerial() {
        return serial;
    }

    @Override
    public void setNetMeasurement(final String netMeasurement) {
        this.netMeasurement = netMeasurement;
    }

    @Override
    public void setNewLevel1(final String newLevel1) {
        this.newLevel1 = newLevel1;
    }

    @Override
    public void setNewLevel10(final String newLevel10) {
        this.newLevel10 = newLevel10;
    }

    @Override
    public void setNewLevel11(final String newLevel11) {
        this.newLevel11 = newLevel11;
    }

    @Override
    public void setNewLevel2(final String newLevel2) {
        this.newLevel2 = newLevel2;
    }

    @Override
    public void setNewLevel3(final String newLevel3) {
        this.newLevel3 = newLevel3;
    }

    @Override
    public void setNewLevel4(final String newLevel4) {
        this.newLevel4 = newLevel4;
    }

    @Override
    public void setNewLevel5(final String newLevel5) {
        this.newLevel5 = newLevel5;
    }

    @Override
    public void setNewLevel6(final String newLevel6) {
        this.newLevel6 = newLevel6;
    }

    @Override
    public void setNewLevel7(final String newLevel7) {
        this.newLevel7 = newLevel7;
    }

    @Override
    public void setNewLevel8(final String newLevel8) {
        this.newLevel8 = newLevel8;
    }

    @Override
    public void setNewLevel9(final String newLevel9) {
        this.newLevel9 = newLevel9;
    }
}
