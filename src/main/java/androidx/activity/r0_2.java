/*
 * Memberless class that exposes one shared instance as INSTANCE.
 */
package androidx.activity;

public final class r0_2 {
    public static final r0_2 INSTANCE = new r0_2();
}
