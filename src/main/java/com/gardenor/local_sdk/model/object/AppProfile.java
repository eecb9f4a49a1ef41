package com.gardenor.local_sdk.model.object;

/**
 * The app's profile as the API answers it: the network of its theaters.
 */
public class AppProfile {

    private final Network network;

    /**
     * The network may be null; nothing here checks it.
     */
    public AppProfile(Network network) {
        this.network = network;
    }

    public Network getNetwork() {
        return network;
    }
}
