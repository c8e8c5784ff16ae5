/*
 * Holds a single static, non-final integer identifier under one long name.
 */
package app.dialer.res;

public abstract class FontCertsResources {
    public static int com_google_android_gms_fonts_certs = 0x7f030000;
}
