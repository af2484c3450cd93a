/*
 * Finds, binds and talks to a browser's Custom Tabs service. Static helpers pick a package
 * (getPackageNameToUse) and bind to it (bindCustomTabsService, bindAndWarmup), and a connection's
 * onCustomTabsServiceConnected receives an instance holding the remote service and the bound
 * component. Instance methods forward warmup, session creation and extra commands to that service,
 * turning a RemoteException into false or null. newSession wraps the caller's callback so that
 * service events reach it on the main thread.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomTabsClient {
   private final ICustomTabsService service;
   private final ComponentName componentName;

   @RestrictTo(value = RestrictTo.Scope.LIBRARY_GROUP)
   CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
      this.service = service;
      this.componentName = componentName;
   }

   /**
    * With a null or empty package name the intent stays implicit, so the system may pick any app
    * that offers the service. The result is bindService's own, so false means no binding was made.
    */
   public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
      Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
      if (!TextUtils.isEmpty(packageName)) {
         intent.setPackage(packageName);
      }

      // BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY
      return context.bindService(intent, connection, 33);
   }

   public static String getPackageNameToUse(Context context, @Nullable List<String> packages) {
      return getPackageNameToUse(context, packages, false);
   }

   /**
    * Returns the first candidate whose Custom Tabs service resolves, or null if none does; a null
    * packages list counts as empty. Unless ignoreDefault is set, the default handler for web links
    * goes ahead of packages. Example: default handler X and packages [Y, Z] give the order [X, Y,
    * Z]; if only Z offers the service, Z is returned.
    */
   public static String getPackageNameToUse(Context context, @Nullable List<String> packages, boolean ignoreDefault) {
      PackageManager packageManager = context.getPackageManager();
      List<String> packageNames;
      if (packages == null) {
         packageNames = new ArrayList<>();
      } else {
         packageNames = packages;
      }

      // The bare http URI is only there to ask which activity handles web links by default.
      Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
      if (!ignoreDefault) {
         ResolveInfo defaultHandler = packageManager.resolveActivity(viewIntent, 0);
         if (defaultHandler != null) {
            String defaultPackageName = defaultHandler.activityInfo.packageName;
            int size = packageNames.size();
            // A fresh list keeps the caller's list unchanged while the default goes first; a
            // default that also appears in packages is just checked twice.
            packageNames = new ArrayList<>(size + 1);
            packageNames.add(defaultPackageName);
            if (packages != null) {
               packageNames.addAll(packages);
            }
         }
      }

      Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
      Iterator<String> iterator = packageNames.iterator();

      // first candidate that offers the Custom Tabs service wins
      String packageName;
      while (iterator.hasNext()) {
         packageName = iterator.next();
         serviceIntent.setPackage(packageName);
         if (packageManager.resolveService(serviceIntent, 0) != null) {
            return packageName;
         }
      }

      // Reached when no candidate offers the service, including an empty list.
      packageName = null;
      return packageName;
   }

   /**
    * Binds with the application context, warms up the service once it connects and unbinds in that
    * same callback. Returns true only if the bind call itself succeeded; a null package or a
    * SecurityException from binding gives false.
    */
   public static boolean bindAndWarmup(Context context, String packageName) {
      boolean bound = false;
      if (packageName != null) {
         // The unbind must use the same context that made the bind, and the application context
         // outlives the caller.
         final Context applicationContext = context.getApplicationContext();
         CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override
            public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
               client.warmup(0L);
               applicationContext.unbindService(this);
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
            }
         };

         try {
            bound = bindCustomTabsService(applicationContext, packageName, connection);
         } catch (SecurityException e) {
         }
      }

      return bound;
   }

   /**
    * Returns the service's answer, or false when the remote call throws RemoteException, such as
    * after the service process has died.
    */
   public boolean warmup(long flags) {
      boolean result;
      boolean warmedUp;
      label16: {
         label15: {
            try {
               result = this.service.warmup(flags);
            } catch (RemoteException e) {
               break label15;
            }

            warmedUp = result;
            break label16;
         }

         warmedUp = false;
      }

      boolean success = warmedUp;
      return success;
   }

   public CustomTabsSession newSession(CustomTabsCallback callback) {
      // Stub passed to the service; its methods run on a binder thread, so each event is posted to
      // the main looper before it reaches callback, and is dropped when callback is null.
      ICustomTabsCallback.Stub wrapper = new ICustomTabsCallback.Stub() {
         private Handler handler = new Handler(Looper.getMainLooper());

         @Override
         public void onNavigationEvent(final int navigationEvent, final Bundle extras) {
            if (callback != null) {
               this.handler.post(new Runnable() {
                  @Override
                  public void run() {
                     callback.onNavigationEvent(navigationEvent, extras);
                  }
               });
            }

         }

         @Override
         public void extraCallback(final String callbackName, final Bundle args) throws RemoteException {
            if (callback != null) {
               this.handler.post(new Runnable() {
                  @Override
                  public void run() {
                     callback.extraCallback(callbackName, args);
                  }
               });
            }

         }

         @Override
         public void onMessageChannelReady(final Bundle extras) throws RemoteException {
            if (callback != null) {
               this.handler.post(new Runnable() {
                  @Override
                  public void run() {
                     callback.onMessageChannelReady(extras);
                  }
               });
            }

         }

         @Override
         public void onPostMessage(final String message, final Bundle extras) throws RemoteException {
            if (callback != null) {
               this.handler.post(new Runnable() {
                  @Override
                  public void run() {
                     callback.onPostMessage(message, extras);
                  }
               });
            }

         }
      };

      CustomTabsSession session;
      label22: {
         label21: {
            try {
               // A session exists only if the service accepts the stub; a false answer or a
               // RemoteException both give null.
               if (this.service.newSession(wrapper)) {
                  break label21;
               }
            } catch (RemoteException e) {
               break label22;
            }

            session = null;
            return session;
         }

         session = new CustomTabsSession(this.service, wrapper, this.componentName);
         return session;
      }

      session = null;
      return session;
   }

   /**
    * Null means either the call threw RemoteException or the service itself returned null; callers
    * can't tell these apart.
    */
   public Bundle extraCommand(String commandName, Bundle args) {
      Bundle result;
      Bundle response;
      label14: {
         label13: {
            try {
               result = this.service.extraCommand(commandName, args);
            } catch (RemoteException e) {
               break label13;
            }

            response = result;
            break label14;
         }

         response = null;
      }

      result = response;
      return result;
   }
}
