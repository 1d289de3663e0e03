// Stand-in for the Firebase Installations component registrar (its shrunk component factory).
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
