/*
 * Turns a connected service binder into a client object and hands it to subclasses.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class ServiceConnectionAdapter
  implements ServiceConnection
{
  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    // The binder goes through the stub's asInterface before the client wraps it together with the
    // component name.
    onBinderConnected(name, new CustomTabsClient(ICustomTabsService.Stub.asInterface(binder), name) {});
  }
  
  public abstract void onBinderConnected(ComponentName name, CustomTabsClient client);
}
