// Stand-in for a Firebase In-App Messaging stream subscription holder.
package inapp;

public class SubscriptionHolder {
    public events.EventSource source;
}
