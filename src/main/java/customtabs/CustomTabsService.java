/*
 * Binder interface for a Custom Tabs service, with six remote calls that each take the caller's
 * CustomTabsCallback as a session key and may throw RemoteException. CustomTabsServiceProxy writes
 * DESCRIPTOR as the token of every call.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsService extends IInterface {

  /**
   * This call returns an int read straight from the reply, while the others return booleans.
   */
  int extraCommand(CustomTabsCallback callback, String commandName, Bundle args) throws RemoteException;
  boolean warmup() throws RemoteException;
  boolean newSession(CustomTabsCallback callback) throws RemoteException;
  boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras, List otherLikelyBundles) throws RemoteException;
  boolean updateVisuals(CustomTabsCallback callback, Uri url, Bundle extras) throws RemoteException;
  boolean validateRelationship(CustomTabsCallback callback, Uri originAsUri) throws RemoteException;

  String DESCRIPTOR = "android.support.customtabs.ICustomTabsService".replace('$', '.');
}
