// Stand-in for the Unity Ads IUnityAdsInitializationListener (as the shrunk code names it).
package com.unity3d.ads;

public interface InitializationListener {
}
