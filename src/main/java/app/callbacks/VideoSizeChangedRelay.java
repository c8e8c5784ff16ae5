/*
 * MediaPlayer size-change listener that passes the player and the new width and height to B6.a or
 * v8.c, casting the stored view to the type the opcode requires.
 */
package app.callbacks;

import android.view.View;

import com.inmobi.media.B6;
import com.inmobi.media.v8;

public final class VideoSizeChangedRelay implements android.media.MediaPlayer.OnVideoSizeChangedListener {
  /**
   * Held as View but cast in the callback to B6 for opcode 0 and to v8 otherwise. A view of
   * another type throws ClassCastException when the callback fires.
   */
  public final View view;
  public final int opcode;

  public VideoSizeChangedRelay(int opcode, View view) {
    this.opcode = opcode;
    this.view = view;
  }

  @Override
  public void onVideoSizeChanged(android.media.MediaPlayer player, int width, int height) {
    switch (opcode) {
      case 0:
        B6.a((B6) view, player, width, height);
        return;
      default:
        v8.c((v8) view, player, width, height);
        return;
    }
  }
}
