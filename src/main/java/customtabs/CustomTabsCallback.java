/*
 * Binder interface with two remote callbacks, each of which may throw RemoteException; DESCRIPTOR
 * holds the interface name.
 */
package customtabs;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
  void onMessageChannelReady(Bundle extras) throws RemoteException;
  void onPostMessage(String message, Bundle extras) throws RemoteException;
  String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback".replace('$', '.');
}
