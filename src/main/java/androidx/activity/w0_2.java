/*
 * Lifecycle owner that also exposes a v0_2 back-pressed dispatcher.
 */
package androidx.activity;

public interface w0_2 extends androidx.lifecycle.a0_2 {
    v0_2 getOnBackPressedDispatcher();
}
