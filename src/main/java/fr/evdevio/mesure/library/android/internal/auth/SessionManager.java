/*
 * Caches an EndpointConfig and a session string for each pair of tagger id and serial, plus the
 * offset between server time and the local clock. The getOrRetrieve methods look in the cache
 * first and, on a miss, call fetchAuthAndSession. That method makes one HTTP fetch, parses the
 * body and on normal return stores both an endpoint and a session, falling back to the profile
 * endpoint and a random number. The peek and remove methods read the concurrent maps without
 * locking, while the fetching paths are synchronized on the class.
 */
package fr.evdevio.mesure.library.android.internal.auth;

import fr.evdevio.mesure.library.android.network.HttpHelper;
import fr.evdevio.mesure.library.android.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class SessionManager {
    /**
     * Server Date minus local time, in milliseconds; stays 0 until a response carries a positive
     * date.
     */
    private static final AtomicLong timeOffset = new AtomicLong();
    private static final ConcurrentHashMap<CacheKey, EndpointConfig> authByKey = new ConcurrentHashMap<CacheKey, EndpointConfig>();
    private static final ConcurrentHashMap<CacheKey, String> sessionByKey = new ConcurrentHashMap<CacheKey, String>();

    public static long getTimeOffset() {
        return timeOffset.get();
    }

    private static AuthResult parseAuth(String serial, String cmsVI) {
        // Splits on '|' or '=': "access=full|host=h|cmsVI=\"x\"" gives the six tokens access,
        // full, host, h, cmsVI and "x". "full" is then uppercased to FULL, and the quotes are
        // stripped to give x.
        String[] args = cmsVI.split("([\\|=])");
        boolean parseValues = args.length == 6
                && args[0].equalsIgnoreCase("access")
                && args[2].equalsIgnoreCase("host")
                && args[4].equalsIgnoreCase("cmsVI");

        if (parseValues) {
            EndpointConfig.AccessLevel access = EndpointConfig.AccessLevel.valueOf(args[1].toUpperCase(Locale.ROOT));
            String host = args[3];
            String sessionId = args[5].replace("\"", "");
            return AuthResult.of(new EndpointConfig(serial, access, host), sessionId);
        } else {
            // Any other layout yields null, and the caller then uses its fallbacks.
            return null;
        }
    }

    /**
     * Returns the removed session, or null. The next getOrRetrieveSession for this key fetches
     * again.
     */
    public static String removeSession(int appId, String serial) {
        return sessionByKey.remove(CacheKey.of(appId, serial));
    }

    /**
     * Synchronized so that two threads missing the same key don't both fetch; RequestDispatcher
     * also locks SessionManager.class around its session handling.
     */
    public static synchronized String getOrRetrieveSession(int appId, String serial, String voidSession) {
        String session = peekSession(appId, serial);

        if (session == null) {
            session = retrieveSessionFallback(appId, serial, voidSession);
        }

        return session;
    }

    private static void cacheAuth(int appId, String serial, EndpointConfig auth) {
        authByKey.put(CacheKey.of(appId, serial), auth);
    }

    public static synchronized EndpointConfig getOrRetrieveAuth(int appId, String serial, String voidSession) {
        EndpointConfig auth = peekAuth(appId, serial);

        if (auth == null) {
            auth = retrieveAuth(appId, serial, voidSession);
        }

        return auth;
    }

    /**
     * A random long written in decimal, which may be negative, used when the server supplies no
     * session.
     */
    private static String newSerial() {
        return String.valueOf(new Random().nextLong());
    }

    public static String peekSession(int appId, String serial) {
        return sessionByKey.get(CacheKey.of(appId, serial));
    }

    public static EndpointConfig peekAuth(int appId, String serial) {
        return authByKey.get(CacheKey.of(appId, serial));
    }

    private static void cacheSession(int appId, String serial, String session) {
        sessionByKey.put(CacheKey.of(appId, serial), session);
    }

    private static String retrieveSessionFallback(int appId, String serial, String voidSession) {
        // The voidSession argument is passed on to the fetch.
        fetchAuthAndSession(appId, serial, voidSession);
        // The fetch stores a session for this key before returning normally, so this read normally
        // finds one.
        return peekSession(appId, serial);
    }

    private static EndpointConfig retrieveAuth(int appId, String serial, String voidSession) {
        fetchAuthAndSession(appId, serial, voidSession);
        return peekAuth(appId, serial);
    }

    private static void fetchAuthAndSession(int appId, String serial, String voidSession) {
        Logger.verbose(String.format(Locale.getDefault(), "retrieveAuthAndSession for tagger %d and serial %s", appId, serial));

        HttpHelper.HttpResponse response = null;
        EndpointConfig auth = null;
        String session = null;
        AuthResult result = null;

        try {
            String testUrl = HttpHelper.buildUrl(voidSession, serial);
            response = HttpHelper.fetch(testUrl, null, null);
            if (response.date > 0) {
                timeOffset.set(response.date - System.currentTimeMillis());
            }

            int statusCode = response.statusCode;
            // Both 200 and 401 responses are parsed; any other status leaves result null.
            if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                if (response.body != null) {
                    InputStream stream = (InputStream) response.body;
                    try {
                        result = parseAuth(serial, HttpHelper.readString(stream));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed even when reading fails; an IOException from close
                        // goes to the outer catch.
                        stream.close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Without a parsed endpoint, the profile endpoint for this serial is used.
        if (result != null && result.endpoint != null) {
            auth = result.endpoint;
        } else {
            auth = EndpointConfig.forProfile(serial);
        }

        if (result != null && result.sessionId != null) {
            session = result.sessionId;
        } else {
            session = newSerial();
        }

        // Both entries are overwritten, so fetching for auth also replaces the cached session, and
        // fetching for a session also replaces the auth.
        cacheAuth(appId, serial, auth);
        cacheSession(appId, serial, session);
    }

    private static class AuthResult {
        public EndpointConfig endpoint;
        public String sessionId;

        public static AuthResult of(EndpointConfig endpoint, String sessionId) {
            AuthResult record = new AuthResult();
            record.endpoint = endpoint;
            record.sessionId = sessionId;
            return record;
        }
    }

    /**
     * Equal when the tagger id and the serial match; two null serials count as equal.
     */
    private static class CacheKey {
        private int taggerId;
        private String serial;

        private CacheKey(int taggerId, String serial) {
            this.taggerId = taggerId;
            this.serial = serial;
        }

        public static CacheKey of(int appId, String serial) {
            return new CacheKey(appId, serial);
        }


        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;

            CacheKey other = (CacheKey) obj;
            if (taggerId != other.taggerId)
                return false;
            if (serial == null) {
                if (other.serial != null)
                    return false;
            } else if (!serial.equals(other.serial))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // For tagger id 2 and a null serial: 31*1+2 = 33, then 31*33+0 = 1023.
            result = prime * result + taggerId;
            result = prime * result + ((serial == null) ? 0 : serial.hashCode());
            return result;
        }
    }
}
