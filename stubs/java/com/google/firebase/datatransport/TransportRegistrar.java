// Stand-in for the Firebase DataTransport component registrar (its shrunk component factory).
package com.google.firebase.datatransport;

public class TransportRegistrar {
    public static Object a(Object container) {
        return null;
    }
}
