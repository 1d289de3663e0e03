// Stand-in for the Unity Ads VolumeSettingsChange.
package com.unity3d.ads.core.data.datasource;

public class VolumeSettingsChange {
}
