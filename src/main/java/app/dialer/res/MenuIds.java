/*
 * Five non-final static int menu values, 2131755008 to 2131755014, are set at class
 * initialisation, and any caller can read or reassign them.
 */
package app.dialer.res;

public abstract class MenuIds {
    public static int bottom_menu_home = 2131755008;
    public static int menu_contact_detail = 2131755011;
    public static int menu_custom_call = 2131755012;
    public static int menu_custom_crop = 2131755013;
    public static int menu_recent_item = 2131755014;
}
