/*
 * Dialog click listener that passes a WebView geolocation permission callback and its origin,
 * along with the dialog and button id, to wa.a or wa.b by opcode.
 */
package app.callbacks;

import com.inmobi.media.wa;

public final class DialogPositiveClickRelay implements android.content.DialogInterface.OnClickListener {
  public final android.webkit.GeolocationPermissions.Callback callback;
  public final String origin;
  public final int opcode;

  public DialogPositiveClickRelay(android.webkit.GeolocationPermissions.Callback callback, String origin, int opcode) {
    this.opcode = opcode;
    this.callback = callback;
    this.origin = origin;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    // Nothing here checks which button was pressed. Opcode 0 calls wa.a, and any other value calls
    // wa.b.
    switch (opcode) {
      case 0:
        wa.a(callback, origin, dialog, which);
        return;
      default:
        wa.b(callback, origin, dialog, which);
        return;
    }
  }
}
