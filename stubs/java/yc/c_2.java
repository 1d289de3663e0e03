// Stand-in for Firebase Remote Config ConfigCacheClient (shrunk name).
package yc;

public class c_2 {
}
