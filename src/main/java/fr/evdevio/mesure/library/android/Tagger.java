package fr.evdevio.mesure.library.android;

/**
 * What every tagger gives the requests it builds: its id and serial, the consent and custom data
 * to report, and the free levels and media fields that go with each hit.
 */
public interface Tagger {

    int getId();

    String getSerial();

    String getCustomData();

    /**
     * The same enum the streaming tagger uses, so the value is either OPTIN or OPTOUT.
     */
    EstatStreamingTagger.ConsentType getConsentType();

    String getMediaChannel();

    String getMediaContentId();

    String getMediaDiffMode();

    String getNetMeasurement();

    /**
     * Net measurement and the eleven new levels are the only values this interface lets callers
     * change.
     */
    void setNetMeasurement(String netMeasurement);

    /**
     * Free levels 1 to 11. Each has its own getter and setter, and a setter replaces only its own
     * level.
     */
    String getNewLevel1();

    String getNewLevel2();

    String getNewLevel3();

    String getNewLevel4();

    String getNewLevel5();

    String getNewLevel6();

    String getNewLevel7();

    String getNewLevel8();

    String getNewLevel9();

    String getNewLevel10();

    String getNewLevel11();

    void setNewLevel1(String newLevel1);

    void setNewLevel2(String newLevel2);

    void setNewLevel3(String newLevel3);

    void setNewLevel4(String newLevel4);

    void setNewLevel5(String newLevel5);

    void setNewLevel6(String newLevel6);

    void setNewLevel7(String newLevel7);

    void setNewLevel8(String newLevel8);

    void setNewLevel9(String newLevel9);

    void setNewLevel10(String newLevel10);

    void setNewLevel11(String newLevel11);
}
