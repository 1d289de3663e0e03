// Stand-in for the Unity Ads store API (shrunk member; does nothing).
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer operationId, String payload) {
    }
}
