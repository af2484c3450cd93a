/*
 * An ErrorListener that drops every error and every retry request.
 */
package unnamed;

public class EmptyErrorListener implements ErrorListener {
   @Override
   public void onError(Exception exception) {

   }

   @Override
   public void onRetry() {

   }
}
