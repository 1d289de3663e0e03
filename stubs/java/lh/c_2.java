// Stand-in for kotlinx.coroutines internal CancellableContinuationWithOwner (obfuscated name lh.c_2; c = owner).
package lh;

public class c_2 {
    public Object c;
}
