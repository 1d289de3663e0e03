// Stand-in for the Firebase Firestore component registrar (its shrunk component factory).
package com.google.firebase.firestore;

public class FirestoreRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
