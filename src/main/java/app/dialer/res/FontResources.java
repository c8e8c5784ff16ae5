/*
 * Holds three static integer identifiers whose values run consecutively in declaration order.
 */
package app.dialer.res;

public abstract class FontResources {
    public static int roboto_400 = 0x7f090001;
    public static int roboto_500 = 0x7f090002;
    public static int roboto_600 = 0x7f090003;
}
