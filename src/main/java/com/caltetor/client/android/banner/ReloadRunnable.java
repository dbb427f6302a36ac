package com.caltetor.client.android.banner;

/**
 * Stores the callback on the panel and rebinds it, swallowing any exception.
 */
final class ReloadRunnable
   implements Runnable
{
   private ChoicePanel panel;
   private final RatingInfo callback;
   
   ReloadRunnable(ChoicePanel panel, RatingInfo callback)
   {
      this.panel = panel;
      this.callback = callback;
   }
   
   @Override
   public final void run()
   {
      try
      {
         // Set before showResults so the panel already holds the new info during binding.
         this.panel.result = this.callback;
         ChoicePanel.showResults(this.panel, this.callback);
      }
      catch (Exception e) {}
   }
}
