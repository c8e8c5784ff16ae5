/*
 * Passes the ConnectionResult from a failed Google API client connection straight to e6.a. The
 * listener holds no state of its own.
 */
package app.callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.inmobi.media.e6;

public final class ConnectionFailedRelay implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
  public ConnectionFailedRelay() {}

  @Override
  public void onConnectionFailed(ConnectionResult value) {
    e6.a(value);
  }
}
