// Stand-in for an unidentified Kotlin runtime internal type (obfuscated name a0_2) that the Yandex SDK lambdas pass on.
package kotlin.jvm.internal;

public class a0_2 {
}
