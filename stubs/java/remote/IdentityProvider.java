// Stand-in for Firebase Installations (FirebaseInstallationsApi): fixed local id, empty token.
package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IdentityProvider {
    public Task<String> fetchId() {
        return Tasks.forResult("local-installation");
    }

    public Task<String> fetchToken() {
        return Tasks.forResult("");
    }
}
