// Stand-in for Firebase Installations PersistedInstallationEntry (shrunk name).
package sc;

public final class b_2 {
    public final String a, c, d, g;
    public final int b;
    public final long e, f;

    public b_2(String fid, int registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        a = fid;
        b = registrationStatus;
        c = authToken;
        d = refreshToken;
        e = expiresInSecs;
        f = tokenCreationEpochInSecs;
        g = fisError;
    }
}
