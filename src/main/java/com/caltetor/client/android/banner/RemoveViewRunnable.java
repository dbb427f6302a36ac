/*
 * Detaches the target's view from its parent when run. Any exception, such as the one thrown when
 * the view has no parent, is caught and dropped.
 */
package com.caltetor.client.android.banner;

import android.view.ViewGroup;

final class RemoveViewRunnable
   implements Runnable
{
   private DelayedRemoveListener target;
   
   RemoveViewRunnable(DelayedRemoveListener target)
   {
      this.target = target;
   }
   
   @Override
   public final void run()
   {
      try
      {
         ViewGroup parent = (ViewGroup)this.target.view.getParent();
         parent.removeView(this.target.view);
      }
      catch (Exception e) {}
   }
}
