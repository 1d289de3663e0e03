// Stand-in for FirebaseInstallationsApi (shrunk name).
package rc;

public interface d_2 {
}
