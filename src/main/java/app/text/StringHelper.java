/*
 * Static helpers for three jobs: mapping a value's runtime type to a small integer code, integer
 * arithmetic and hash mixing, and building strings from fixed orders of parts. No helper holds
 * state, so each result comes only from its arguments and from the calls to a1_2.a,
 * ErrorReporter.report and ListChecker.throwClassCast where they appear. The builder helpers
 * either change the caller's StringBuilder and return its whole text, or return a new builder so
 * the caller can keep appending.
 */
package app.text;

import app.dispatch.ErrorReporter;
import app.dispatch.ListChecker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.a1_2;

import java.util.List;

public abstract class StringHelper {
    /**
     * Checks run in the order String, Boolean, Long, Double and give 2, 1, 3 and 4. An Integer or
     * Float matches none of them, so it is reported with its class name and, if report returns,
     * yields 0.
     */
    public static int typeCode(Object obj) {
        if (obj instanceof String) {
            return 2;
        }
        if (obj instanceof Boolean) {
            return 1;
        }
        if (obj instanceof Long) {
            return 3;
        }
        if (obj instanceof Double) {
            return 4;
        }
        // A null obj fails every instanceof test and then throws NullPointerException at getClass,
        // before anything is reported.
        ErrorReporter.report("invalid tag type: ".concat(obj.getClass().toString()));
        return 0;
    }

    /**
     * Adds both sizes to the result of a1_2.a(base); int addition wraps silently on overflow.
     */
    public static int computeTagSize(int base, int sizeA, int sizeB) {
        return a1_2.a(base) + sizeB + sizeA;
    }

    /**
     * Divides before scaling, so the remainder is lost: (7, 2, 3, 1) gives 7/2 = 3, then 3*3 + 1 =
     * 10. A divisor of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int divisor, int scale, int offset) {
        return (value / divisor) * scale + offset;
    }

    /**
     * Adds base to the string's hash and then multiplies; overflow at either step wraps, and a
     * null str throws NullPointerException.
     */
    public static int hashStringMix(int base, int multiplier, String str) {
        return multiplier * (str.hashCode() + base);
    }

    /**
     * Same mix as hashStringMix but over List.hashCode, which depends on every element, so equal
     * lists give equal results.
     */
    public static int hashListMix(List list, int base, int multiplier) {
        return multiplier * (list.hashCode() + base);
    }

    /**
     * The output order is a, b, then suffix, which differs from the parameter order: ('!', "ab",
     * "cd") gives "abcd!".
     */
    public static String concatWithChar(char suffix, String a, String b) {
        return new StringBuilder(a).append(b).append(suffix).toString();
    }

    /**
     * Builds prefix, first, infix, second: (1, 2, "x=", ",") gives "x=1,2".
     */
    public static String concatIntsAndStrings(int first, int second, String prefix, String infix) {
        return new StringBuilder(prefix).append(first).append(infix).append(second).toString();
    }

    /**
     * Changes the caller's builder in place and returns its whole text, including anything already
     * in it. The view, adapter, layout manager and context go in through toString, and a null
     * adapter or layout manager appears as "null".
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * Class.toString puts "class " or "interface " before the name, so (String.class, "type: ")
     * gives "type: class java.lang.String".
     */
    public static String appendClass(Class clazz, String prefix) {
        return new StringBuilder(prefix).append(clazz).toString();
    }

    /**
     * getCanonicalName is null for local and anonymous classes, and StringBuilder then appends the
     * text "null".
     */
    public static String appendCanonicalName(Class clazz, StringBuilder builder) {
        builder.append(clazz.getCanonicalName());
        return builder.toString();
    }

    /**
     * The first argument seeds the builder, so a null a throws NullPointerException, while a null
     * in any later position in these concat helpers is appended as "null".
     */
    public static String concat2(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concat4(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * This and the appendLongAndString, appendTwo, appendThree and appendFour helpers below write
     * into the caller's builder and return its entire contents, not just the appended part: a
     * builder holding "n=" with (5, ';') returns "n=5;".
     */
    public static String appendIntAndChar(StringBuilder builder, int number, char ch) {
        builder.append(number);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendLongAndString(StringBuilder builder, long number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; (3, "[", "]") holds
     * "[3]".
     */
    public static StringBuilder buildIntString(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /**
     * Appends in the order a, number, b, number2, c: ("w", 4, "h", 2, "!") holds "w4h2!".
     */
    public static StringBuilder buildMixed(String a, int number, String b, int number2, String c) {
        return new StringBuilder(a).append(number).append(b).append(number2).append(c);
    }

    /**
     * Joins all five arguments, in order, into a new builder.
     */
    public static StringBuilder buildFourStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Only a non-null argument reaches ListChecker.throwClassCast; null returns at once.
     */
    public static void reportIfNonNull(Object object) {
        if (object != null) {
            ListChecker.throwClassCast();
        }
    }

    /**
     * Multiplies before dividing, unlike scaleAndOffset, so less is truncated: (7, 3, 2, 1) gives
     * 21/2 = 10, then 11. The product can overflow int before the division.
     */
    public static int scaleDivideAdd(int value, int scale, int divisor, int offset) {
        return (value * scale) / divisor + offset;
    }

    /**
     * Maps states 1 to 5 to the five names. Any other state, 0 included, returns the four-letter
     * text "null", not a null reference.
     */
    public static String measureStateName(int state) {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state == 4) {
                        return "LookaheadLayingOut";
                    }
                    if (state != 5) {
                        return "null";
                    }
                    return "Idle";
                }
                return "LayingOut";
            }
            return "LookaheadMeasuring";
        }
        return "Measuring";
    }

    /**
     * Maps stages 1 to 6 in order. Out-of-range values return the text "null" rather than
     * throwing.
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
