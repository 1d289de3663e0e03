// Stand-in for Firebase Remote Config ConfigMetadataClient (shrunk name).
package yc;

public class l_2 {
}
