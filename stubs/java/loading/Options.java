// Stand-in for Glide Options (decode options).
package loading;

public final class Options {
}
