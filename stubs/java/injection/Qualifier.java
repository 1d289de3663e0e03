// Stand-in for Firebase components Qualifier.
package injection;

public final class Qualifier {
    public static Qualifier of(Class<?> type) {
        return new Qualifier();
    }
}
