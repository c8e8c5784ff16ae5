/*
 * Static helpers that join ints, strings, chars, booleans, longs and a Fragment through
 * StringBuilder, plus small arithmetic helpers and a warning logger. The append helpers write into
 * the caller's builder and return its whole contents, not just the added part, while the
 * newBuilder helpers return a builder for further appends. Argument order often differs from
 * output order, because several helpers take the leading string after the ints.
 */
package app.dialer.model;

import android.util.Log;

import androidx.fragment.app.Fragment;

public abstract class TextBuilders {
    /**
     * Throws ClassCastException for any non-null value and returns quietly for null.
     */
    public static void throwIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Appends in argument order, e.g. 3, "x", 4, "y" adds "3x4y"; returns nothing.
     */
    public static void appendIntStringIntString(StringBuilder builder,
                                                int firstInt, String firstStr,
                                                int secondInt, String secondStr) {
        builder.append(firstInt);
        builder.append(firstStr);
        builder.append(secondInt);
        builder.append(secondStr);
    }

    /**
     * new StringBuilder(null) throws NullPointerException, so first must be non-null, while a null
     * second appends "null".
     */
    public static String concatTwo(String first, String second) {
        return new StringBuilder(first)
                .append(second)
                .toString();
    }

    /**
     * Starts from an empty builder, so a null first becomes "null" instead of throwing as in
     * concatTwo.
     */
    public static String concatThree(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * Returns c + t * (a - b); with c equal to b this blends from b toward a, e.g. a=10, b=2,
     * t=0.5, c=2 gives 6.
     */
    public static float lerp(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /**
     * Integer math that multiplies before dividing, so the product can overflow, and division
     * truncates; e.g. 7, 3, 2, 1 gives 21 / 2 + 1 = 11. A divisor of 0 throws ArithmeticException.
     */
    public static int scaleAndAdd(int value, int factor, int divisor, int base) {
        return (value * factor) / divisor + base;
    }

    /**
     * Adds str's hash to hashCode, then multiplies, wrapping on overflow; a null str throws
     * NullPointerException.
     */
    public static int hashCodeScaled(int hashCode, int multiplier, String str) {
        return (str.hashCode() + hashCode) * multiplier;
    }

    /**
     * Output order is prefix, i1, separator, i2, e.g. (1, 2, "v", ".") gives "v1.2".
     */
    public static String formatIntsAndStrings(int i1, int i2, String prefix, String separator) {
        return new StringBuilder(prefix).append(i1).append(separator).append(i2).toString();
    }

    /**
     * The text comes first despite the argument order: (5, "n") gives "n5".
     */
    public static String concatIntAndString(int number, String text) {
        return new StringBuilder(text).append(number).toString();
    }

    /**
     * (7, "a", "b") gives "a7b".
     */
    public static String concatIntStringString(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * Appends in argument order; a must be non-null because it seeds the builder.
     */
    public static String buildMixed(String a, int b, String c, int d, String e) {
        return new StringBuilder(a)
                .append(b)
                .append(c)
                .append(d)
                .append(e)
                .toString();
    }

    /**
     * Appends the fragment through StringBuilder.append(Object), which uses its toString, and a
     * null fragment appends "null".
     */
    public static String buildWithFragment(String a, Fragment fragment, String b) {
        return new StringBuilder(a)
                .append(fragment)
                .append(b)
                .toString();
    }

    /**
     * String + turns null operands into "null" rather than throwing, unlike the helpers seeded by
     * new StringBuilder(a).
     */
    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatQuad(String a, String b, String c, String d) {
        return new StringBuilder(a)
                .append(b)
                .append(c)
                .append(d)
                .toString();
    }

    /**
     * Changes sb and returns its full contents, so earlier text is included: with sb holding "x",
     * (5, ':') returns "x5:".
     */
    public static String appendIntChar(StringBuilder sb, int num, char ch) {
        sb.append(num);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int num, String str) {
        sb.append(num);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String str, char ch) {
        sb.append(str);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The boolean is appended as the text true or false.
     */
    public static String appendBooleanChar(StringBuilder sb, boolean value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * Output order is s1, i1, s2, even though i1 is the first argument.
     */
    public static StringBuilder newBuilderIntStrings(int i1, String s1, String s2) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(i1);
        sb.append(s2);
        return sb;
    }

    public static StringBuilder newBuilderWith(String first) {
        return new StringBuilder().append(first);
    }

    /**
     * The first argument is a String seed despite its name; ("a", 1, "b", 2, "c") builds "a1b2c".
     */
    public static StringBuilder newBuilderMixed(String i1, int i2, String s1, int i3, String s2) {
        return new StringBuilder(i1)
                .append(i2)
                .append(s1)
                .append(i3)
                .append(s2);
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * The long goes between s and suffix: ("id", "!", 9L) builds "id9!".
     */
    public static StringBuilder newBuilderLong(String s, String suffix, long number) {
        return new StringBuilder(s).append(number).append(suffix);
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Appends five strings despite the name.
     */
    public static StringBuilder newBuilderQuad(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Logs message followed by value at warning level under tag; (3, "count=", "T") logs
     * "count=3".
     */
    public static void logWarning(int value, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }
}
