// Stand-in for Firebase In-App Messaging DataCollectionHelper state.
package inapp;

import platform.AppInstance;

public class InAppSettings {
    public AppInstance app;
}
