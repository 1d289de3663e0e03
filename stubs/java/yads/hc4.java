// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class hc4 {
}
