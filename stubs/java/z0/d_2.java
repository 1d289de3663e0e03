// Stand-in for Compose UI LayoutCoordinates (obfuscated name z0.d_2).
package z0;

public interface d_2 {
    d_2 o();

    l0.d_2 k(d_2 source, boolean clipBounds);

    long i();

    long b(long relativeToLocal);
}
