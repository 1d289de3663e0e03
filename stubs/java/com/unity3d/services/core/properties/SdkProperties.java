// Stand-in for the Unity Ads SdkProperties (shrunk member; notifies nothing).
package com.unity3d.services.core.properties;

import com.unity3d.ads.InitializationListener;

public class SdkProperties {
    public static void d(InitializationListener listener, int code, String message) {
    }
}
