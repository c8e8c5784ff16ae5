/*
 * Pairs a style id with a resource id, both fixed at construction, plus a selection flag that
 * starts false.
 */
package app.dialer.model;

public final class CallBtnStyle {
    private final int id;
    private final int resourceId;
    private  boolean isSelected;

    public  CallBtnStyle(int id,
                                        int resourceId) {
        this.id = id;
        this.resourceId = resourceId;
        this.isSelected= false;
    }

    public final int getId() {
        return id;
    }

    public final int getResourceId() {
        return resourceId;
    }
}
