/*
 * Calls RatingBanner.showResults with the stored banner and RatingInfo when run. Any exception
 * thrown is caught and ignored, so the run ends quietly.
 */
package com.caltetor.client.android.banner;

final class RetryRunnable
   implements Runnable
{
   private RatingBanner banner;
   private final RatingInfo callback;
   
   RetryRunnable(RatingBanner resultBanner, RatingInfo callback)
   {
      this.banner = resultBanner;
      this.callback = callback;
   }
   
   @Override
   public final void run()
   {
      try
      {
         RatingBanner.showResults(this.banner, this.callback);
      }
      catch (Exception e) {}
   }
}
