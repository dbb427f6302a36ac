/*
 * Forms the base for the workout screens shown here. A subclass builds its views in prepareLayout,
 * sets up a round in prepareNewGame and plays its end animation in showWorkoutCompleted, reporting
 * to the listener given by setListener. It also receives grid item clicks and animation-completed
 * callbacks through the two interfaces it implements.
 */
package org.brivinia.android.games.memorytrainer.workoutrenderer;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.brivinia.android.games.memorytrainer.AnimationCompletedListener;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;

public abstract class WorkoutRenderer implements AdapterView.OnItemClickListener,
      AnimationCompletedListener {

   /**
    * Shared by all renderers. release() drops them for every instance, and the next prepareLayout
    * creates them again, loading the pool's two sounds (the same for every renderer) with it.
    */
   protected static SoundPool sp;
   /**
    * These ids come from loading into sp, so they are reloaded whenever a new pool is created.
    */
   protected static int soundIdError;
   protected static int soundIdSuccess;
   protected static Vibrator vibrator;

   /**
    * Used by subclasses to inflate layouts, load animations and get system services.
    */
   protected Activity ctx;
   /**
    * May be null, and subclasses check for that before each call.
    */
   protected Workout.WorkoutListener listener;

   public WorkoutRenderer(Activity ctx) {
      this.ctx = ctx;
   }

   /**
    * Cancels any vibration and releases the pool, then clears both statics so the next
    * prepareLayout recreates them.
    */
   public void release() {
      if (sp != null) {
         sp.release();
      }
      if (vibrator != null) {
         vibrator.cancel();
      }
      sp = null;
      vibrator = null;
   }

   public void setListener(Workout.WorkoutListener listener) {
      this.listener = listener;
   }

   public abstract void prepareLayout(FrameLayout on);

   public abstract void prepareNewGame(Bundle savedInstanceState,
         WorkoutSession activeSession, int workout);

   public abstract void showWorkoutCompleted();

   /**
    * Empty callbacks, so each subclass overrides only the ones it needs.
    */
   class BaseAnimationListener implements Animation.AnimationListener {
      public void onAnimationEnd(Animation animation) {
      };

      public void onAnimationRepeat(Animation animation) {
      };

      public void onAnimationStart(Animation animation) {
      };
   }

}
