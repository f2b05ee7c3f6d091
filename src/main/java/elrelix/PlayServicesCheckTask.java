/*
 * Installs the security provider on a background thread and hands the outcome to the UI thread as
 * an int: 0 on success, otherwise the Play services error code from the caught exception.
 * onPostExecute then completes TaskCompletionHolder.completion with null in both outcomes,
 * requesting an error-resolution intent first when the code is nonzero.
 */
package elrelix;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class PlayServicesCheckTask extends AsyncTask {
   public final Context context;
   public final ProviderInstallCallback callback;

   public PlayServicesCheckTask(Context context, ProviderInstallCallback callback) {
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      params = (Void[])params;

      int errorCode;
      try {
         SecurityProviderInstaller.installIfNeeded(this.context);
      } catch (GooglePlayServicesRepairableException e) {
         errorCode = e.getConnectionStatusCode();
         return errorCode;
      } catch (GooglePlayServicesNotAvailableException e) {
         errorCode = e.errorCode;
         return errorCode;
      }

      // Reached only when the install threw neither Play services exception.
      errorCode = 0;
      return errorCode;
   }

   @Override
   public final void onPostExecute(Object result) {
      int errorCode = (Integer)result;
      if (errorCode == 0) {
         // getClass here throws NullPointerException when callback is null.
         this.callback.getClass();
         TaskCompletionHolder.completion.setResult((Object)null);
      } else {
         SecurityProviderInstaller.apiAvailability.getErrorResolutionIntent(this.context, errorCode, "pi");
         this.callback.getClass();
         TaskCompletionHolder.completion.setResult((Object)null);
      }
   }
}
