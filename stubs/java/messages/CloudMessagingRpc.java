// Stand-in for the Play services cloud-messaging client interface.
package messages;

public interface CloudMessagingRpc {
}
