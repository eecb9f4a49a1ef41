// Stand-in for the Didomi consent SDK (not served here): the parameters of initialize.
package io.didomi.sdk;

public class DidomiInitializeParameters {
    public final String apiKey;
    public final String localConfigurationPath;
    public final String remoteConfigurationUrl;
    public final String providerId;
    public final boolean disableDidomiRemoteConfig;
    public final String languageCode;
    public final String noticeId;

    /**
     * Didomi.initialize here ignores these values and reads didomi_config.json, unlike the SDK,
     * which is configured by them.
     */
    public DidomiInitializeParameters(String apiKey, String localConfigurationPath, String remoteConfigurationUrl,
                                      String providerId, boolean disableDidomiRemoteConfig, String languageCode,
                                      String noticeId) {
        this.apiKey = apiKey;
        this.localConfigurationPath = localConfigurationPath;
        this.remoteConfigurationUrl = remoteConfigurationUrl;
        this.providerId = providerId;
        this.disableDidomiRemoteConfig = disableDidomiRemoteConfig;
        this.languageCode = languageCode;
        this.noticeId = noticeId;
    }
}
