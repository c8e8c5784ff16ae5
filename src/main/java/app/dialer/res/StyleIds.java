/*
 * Holds a table of named int constants and nothing else, so other code only reads these static
 * fields. All values are assigned together in one static initializer when the class is first
 * initialized.
 */
package app.dialer.res;

/**
 * Being abstract, the class cannot be instantiated directly, so its members are reached
 * statically.
 */
public abstract class StyleIds {
    /**
     * These fields are not final and have no initial value, so each reads zero until the static
     * block runs, and any code can overwrite it afterwards, changing what every later reader sees.
     */
    public static int Base_Theme_Dialer3;
    public static int CallDialogTheme;
    public static int CustomDialogTheme;
    public static int FastScrollerPopupTextStyle;
    public static int FastScrollerTextStyle;
    public static int MyActiveIndicatorStyle;
    public static int OverflowButtonStyle;
    public static int PopUpTheme;
    public static int ShapeAppearanceOverlay_App_CircleImageView;
    public static int ShapeAppearanceOverlay_App_Fab;
    public static int Theme_Dialer3;
    public static int Theme_SplashScreen;
    public static int TopPopupMenu;
    public static int alertDialog;
    public static int big_text_400;
    public static int big_txt_500;
    public static int bottom_text_500;
    public static int bottom_text_Inactive_500;
    public static int bottom_text_active_500;
    public static int call_screen_btn;
    public static int call_screen_btn_layout;
    public static int call_screen_btn_txt;
    public static int medium_txt_400;
    public static int medium_txt_500;
    public static int small_text_400;
    public static int small_text_500;
    public static int style_Dialpad_Letter;
    public static int style_dialpad_number;
    public static int textInputLayoutStyle;
    public static int textMenuItem;
    public static int title_big_txt_400;
    public static int title_txt_400;

    
    static {
        // No value depends on another, so the order of these assignments does not matter.
        Base_Theme_Dialer3 = 2132082778;
        CallDialogTheme = 2132082977;
        CustomDialogTheme = 2132082981;
        FastScrollerPopupTextStyle = 2132082982;
        FastScrollerTextStyle = 2132082983;
        MyActiveIndicatorStyle = 2132083006;
        OverflowButtonStyle = 2132083007;
        PopUpTheme = 2132083022;
        ShapeAppearanceOverlay_App_CircleImageView = 2132083083;
        ShapeAppearanceOverlay_App_Fab = 2132083084;
        Theme_Dialer3 = 2132083253;
        Theme_SplashScreen = 2132083333;
        TopPopupMenu = 2132083448;
        // From alertDialog through call_screen_btn_txt the values rise by one, 2132083833 to
        // 2132083841, forming one run of nine.
        alertDialog = 2132083833;
        big_text_400 = 2132083834;
        big_txt_500 = 2132083835;
        bottom_text_500 = 2132083836;
        bottom_text_Inactive_500 = 2132083837;
        bottom_text_active_500 = 2132083838;
        call_screen_btn = 2132083839;
        call_screen_btn_layout = 2132083840;
        call_screen_btn_txt = 2132083841;
        // The run breaks here: medium_txt_400 is 2132083873, thirty-two above call_screen_btn_txt,
        // and small_text_400 at 2132083876 skips 2132083875.
        medium_txt_400 = 2132083873;
        medium_txt_500 = 2132083874;
        small_text_400 = 2132083876;
        small_text_500 = 2132083877;
        style_Dialpad_Letter = 2132083878;
        style_dialpad_number = 2132083879;
        textInputLayoutStyle = 2132083880;
        textMenuItem = 2132083881;
        title_big_txt_400 = 2132083882;
        title_txt_400 = 2132083883;
    }
}
