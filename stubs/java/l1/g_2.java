// Stand-in for the Compose UI font loading context (obfuscated name l1.g_2).
package l1;

public class g_2 {
    public static final kotlin.coroutines.CoroutineContext a = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
