// Stand-in for the Didomi consent SDK (not served here): thrown before initialize.
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {
}
