/*
 * Holds two static int resource identifiers, named for report-drawn and the view-tree back
 * dispatcher owner.
 */
package androidx.activity;

public abstract class x0_2 {
    public static int report_drawn = 2131428229;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131428473;
}
