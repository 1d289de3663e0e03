// Stand-in for Firebase Remote Config ConfigFetchHandler (shrunk name).
package yc;

public class g_2 {
}
