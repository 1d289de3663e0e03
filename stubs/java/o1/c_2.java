// Stand-in for the Compose UI font loading exception handler (obfuscated name o1.c_2).
package o1;

public class c_2 {
    public static final kotlin.coroutines.CoroutineContext a = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
