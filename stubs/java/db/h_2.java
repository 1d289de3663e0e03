// Stand-in for FirebaseApp (shrunk name): the default app over a Context.
package db;

import android.content.Context;

public class h_2 {
    public Context a;

    public void a() {
    }

    public String d() {
        return "[DEFAULT]";
    }
}
