/*
 * Runs a Simon-style memory round. A random sequence of values 0 to 3 is played one step at a time
 * on a single show tile, and the player must then tap the grid cells whose positions match those
 * values in order. prepareLayout must run first, because it finds the views, loads the animations
 * and builds the listeners that prepareNewGame and startAnimation use. Playback is a chain of
 * animations: scaleFade and a fade-in hand control to each other through their listeners, with
 * sequencePos counting the steps, until animationCompleted unlocks input. When the whole sequence
 * is tapped, workoutCompleted is sent to the listener, and showWorkoutCompleted plays the grid's
 * exit animation before reporting that it has ended.
 */
package org.brivinia.android.games.memorytrainer.workoutrenderer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.adapter.SimonAdapter;
import org.brivinia.android.games.memorytrainer.level.SimonWorkout;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.model.Constants;

/**
 * A renderer for the simon workouts
 * 
 */
public class SimonRenderer extends WorkoutRenderer {

   /**
    * The workout at the index passed to prepareNewGame. It supplies the sequence length, the
    * memorize mode and the display time per tile.
    */
   private SimonWorkout level;
   /**
    * Values 0 to 3, drawn anew in each prepareNewGame. A value is both the grid position the
    * player must tap and the index passed to SimonWorkout's color or shape lookup.
    */
   private int[] sequence;

   /**
    * A shared cursor with two meanings. During playback it counts animation steps and can reach
    * length + 1. During input it is the index of the next value to tap. startAnimation and
    * animationCompleted set it back to 0.
    */
   private int sequencePos = 0;
   /**
    * Seeded with the current time. Besides building the sequence, it picks the distracting
    * attribute of each shown tile.
    */
   private Random random = new Random(System.currentTimeMillis());

   private WorkoutSession activeWorkoutSession;
   /**
    * levelActive stays false until the first playback ends, so earlier taps only nudge the show
    * button. animatingGrid blocks every tap while playback runs.
    */
   private boolean levelActive, animatingGrid;

   private FrameLayout contentView;
   private GridView m_grid;
   private TextView workoutLabel;
   private View showTile;
   private ImageView showTileShape;
   /**
    * Covers over the top area, the grid and the header. They take clicks until the first playback
    * fades them out and sets them GONE.
    */
   private View transparentTop, transparentBottom, transparentHeader;
   private ImageView searchMode;
   private Button showAnimationButton;

   // animations
   private Animation shakeAnimation, buttonAttention;
   private LayoutAnimationController gridAppearAnimation,
         gridCompletedAnimation;
   /**
    * A single Animation instance whose listener is replaced on each startAnimation call.
    */
   private Animation scaleFade;

   private SimonAdapter adapter;

   private Handler handler = new Handler();

   /**
    * Attached to the hint icon once playback ends, and removed when the whole sequence has been
    * tapped.
    */
   private View.OnClickListener replayListener;

   /**
    * created new simon renderer with the given context
    * 
    * @param ctx
    */
   public SimonRenderer(Activity ctx) {
      super(ctx);
   }

   @Override
   public void prepareLayout(FrameLayout on) {
      on.removeAllViews();
      contentView = (FrameLayout) ctx.getLayoutInflater().inflate(
            R.layout.simon_workout, null);
      on.addView(contentView);

      // vibrator and sp are static, so they are created only when no renderer has made them yet or
      // release cleared them.
      if (vibrator == null) {
         vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
      }

      if (sp == null) {
         sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
         // A load failure is only printed, which leaves that sound id field at its previous value.
         try {
            soundIdError = sp.load(ctx, R.raw.error, 0);
            soundIdSuccess = sp.load(ctx, R.raw.success, 0);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      m_grid = (GridView) contentView.findViewById(R.id.simon_button_grid);
      // A one-pixel bitmap replaces the grid's stock selector drawable.
      Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
      BitmapDrawable dr = new BitmapDrawable(b);
      m_grid.setSelector(dr);
      adapter = new SimonAdapter(ctx, null);
      m_grid.setAdapter(adapter);

      workoutLabel = (TextView) contentView
            .findViewById(R.id.main_workout_label);
      showTile = contentView.findViewById(R.id.simon_show_tile);
      showTileShape = (ImageView) contentView
            .findViewById(R.id.simon_show_tile_image);
      searchMode = (ImageView) contentView
            .findViewById(R.id.simon_tofind_image);
      // load animations
      shakeAnimation = AnimationUtils.loadAnimation(ctx, R.anim.shake);
      buttonAttention = AnimationUtils.loadAnimation(ctx,
            R.anim.button_attention);
      gridAppearAnimation = AnimationUtils.loadLayoutAnimation(ctx,
            R.anim.layout_grid_appear);
      gridCompletedAnimation = AnimationUtils.loadLayoutAnimation(ctx,
            R.anim.layout_grid_completed);
      scaleFade = AnimationUtils.loadAnimation(ctx, R.anim.button_fade_scale);

      // keep animation at end position
      gridCompletedAnimation.getAnimation().setFillAfter(true);
      // Both layout animations keep their end state, so grid items stay where each animation
      // leaves them once it ends.
      gridAppearAnimation.getAnimation().setFillAfter(true);

      transparentTop = contentView.findViewById(R.id.simon_transparent_top);
      transparentBottom = contentView
            .findViewById(R.id.simon_transparent_grid_cover);
      transparentHeader = contentView
            .findViewById(R.id.simon_transparent_header);
      // The no-op listener makes the covers clickable, so while they are visible they absorb taps
      // before those taps reach the grid.
      OnClickListener empty = new OnClickListener() {
         @Override
         public void onClick(View v) {
            // empty do nothing
         }
      };

      transparentTop.setOnClickListener(empty);
      transparentBottom.setOnClickListener(empty);

      m_grid.setOnItemClickListener(this);

      m_grid.setPadding(20, 0, 20, 0);

      showAnimationButton = (Button) contentView
            .findViewById(R.id.button_animate);
      // Starts the first playback. The button hides itself, so it cannot start playback a second
      // time.
      showAnimationButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            showAnimationButton.setVisibility(View.GONE);
            showAnimationButton.clearAnimation();
            startAnimation();
         }
      });

      // Replays the same sequence. It reports the refresh to the session, switches the hint icon
      // from the replay image back to find-colors or find-shapes, and restarts playback after one
      // second. Because the cursor is reset, any taps already made must be repeated.
      replayListener = new OnClickListener() {
         @Override
         public void onClick(View v) {
            activeWorkoutSession
                  .reportRefreshButtonClicked(Workout.WORKOUT_ID_SIMON);
            if (level.getMemorizeMode() == SimonWorkout.MEMORIZE_COLORS) {
               searchMode.setImageResource(R.drawable.simon_find_colors);
            } else {
               searchMode.setImageResource(R.drawable.simon_find_shapes);
            }
            searchMode.setAdjustViewBounds(true);
            handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  startAnimation();
               }
            }, 1000L);
         }
      };
   }

   @Override
   public void prepareNewGame(Bundle savedInstanceState,
         WorkoutSession activeSession, int workout) {
      // Writes into views found by prepareLayout. It resets the round: input is locked, the cursor
      // is at 0, and the show tile is blank.
      this.activeWorkoutSession = activeSession;
      this.level = (SimonWorkout) activeSession.getWorkoutAt(workout);

      this.levelActive = false;
      this.sequencePos = 0;
      showTile.setBackgroundResource(R.drawable.simon_black_tile);
      showTileShape.setImageResource(R.drawable.empty);
      // Shows the one-based workout number, so index 0 displays "1".
      workoutLabel.setText((workout + 1) + "");
      sequence = new int[level.getSequenceLength()];
      for (int i = 0; i < sequence.length; i++) {
         // 4 possible values
         sequence[i] = random.nextInt(4);
      }

      if (level.getMemorizeMode() == SimonWorkout.MEMORIZE_COLORS) {
         searchMode.setImageResource(R.drawable.simon_find_colors);
      } else {
         searchMode.setImageResource(R.drawable.simon_find_shapes);
      }
      searchMode.setAdjustViewBounds(true);
      // The listener is set again for each game because showWorkoutCompleted replaces it and then
      // clears it. The show button appears only after the grid's appear animation ends.
      m_grid.setLayoutAnimation(gridAppearAnimation);
      m_grid.setLayoutAnimationListener(new WorkoutRenderer.BaseAnimationListener() {
         public void onAnimationEnd(Animation animation) {
            // show "show animation" button
            showAnimationButton.setVisibility(View.VISIBLE);
            showAnimationButton.startAnimation(buttonAttention);
            showAnimationButton.setEnabled(true);
         }
      });
      m_grid.startLayoutAnimation();
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position,
         long id) {
      // Taps are ignored during playback, and once every value has been matched.
      if (animatingGrid || sequencePos >= sequence.length) {
         return;
      }
      if (!levelActive) {
         // level not active - draw attention to the show button
         showAnimationButton.startAnimation(buttonAttention);
      } else {
         // The grid position is compared directly with the expected value, so position N stands
         // for value N in both memorize modes. For example, with the sequence {2, 0}, tapping
         // position 2 and then position 0 completes the round.
         if (position == sequence[sequencePos]) {
            // flash the white tile over the clicked item
            Animation whiteTileFade = new AlphaAnimation(1.0f, 0.0f);
            whiteTileFade.setDuration(400L);

            // The white overlay inside the tapped cell is visible only for the 400 ms fade.
            final ImageView currentWhiteTile = (ImageView) view
                  .findViewById(R.id.simon_tile_white);
            whiteTileFade
                  .setAnimationListener(new WorkoutRenderer.BaseAnimationListener() {
                     @Override
                     public void onAnimationEnd(Animation animation) {
                        currentWhiteTile.setVisibility(View.INVISIBLE);
                     }

                     @Override
                     public void onAnimationStart(Animation animation) {
                        currentWhiteTile.setVisibility(View.VISIBLE);
                     }
                  });
            currentWhiteTile.startAnimation(whiteTileFade);
            view.invalidate();

            // The cursor advances only on a correct tap. A wrong tap leaves it in place, so the
            // player retries the same value.
            sequencePos++;
            // right - click animation on tile
            if (sp != null && Constants.playSound) {
               sp.play(soundIdSuccess, 1, 1, 20, 0, 1);
            }

            // When every value is matched, the hint icon stops acting as replay before completion
            // is reported.
            if (sequencePos == sequence.length) {
               searchMode.setOnClickListener(null);
               if (listener != null) {
                  listener.workoutCompleted();
               }
            }
         } else {
            // wrong tile clicked
            view.startAnimation(shakeAnimation);
            if (sp != null && Constants.playSound) {
               sp.play(soundIdError, 1, 1, 20, 0, 1);
            }
            if (Constants.vibrate) {
               vibrator.vibrate(100L);
            }
            // Each wrong tap is reported to the session on its own.
            activeWorkoutSession
                  .reportWrongTileClicked(Workout.WORKOUT_ID_SIMON);
         }
      }
   }

   /**
    * Plays the sequence on the show tile. It locks input, restarts the cursor and fades out the
    * covers and the hint icon. It then runs a loop: scaleFade's end shows value sequencePos and
    * fades it in, and the fade-in's end advances the cursor and schedules the next scaleFade after
    * the per-tile time. Trace for length 2: at positions 0 and 1 values are shown; at 2 the replay
    * icon fades in; the fade-in's end then sees 3, makes the icon visible and calls
    * animationCompleted.
    */
   public void startAnimation() {
      animatingGrid = true;
      sequencePos = 0;

      // dissappear white over
      Animation dissappear = new AlphaAnimation(1f, 0f);
      dissappear.setDuration(200L);
      dissappear
            .setAnimationListener(new WorkoutRenderer.BaseAnimationListener() {
               @Override
               public void onAnimationEnd(Animation animation) {
                  transparentTop.setVisibility(View.GONE);
                  transparentBottom.setVisibility(View.GONE);
                  transparentHeader.setVisibility(View.GONE);
                  searchMode.setVisibility(View.GONE);
               }
            });
      // The covers are faded only while they are still visible, so after the first playback only
      // the hint icon fades.
      if (transparentTop.getVisibility() != View.GONE) {
         transparentTop.startAnimation(dissappear);
         transparentBottom.startAnimation(dissappear);
         transparentHeader.startAnimation(dissappear);
      }
      searchMode.startAnimation(dissappear);
      // init animation "in"
      final Animation in = new AlphaAnimation(0f, 1f);
      in.setInterpolator(new DecelerateInterpolator());
      in.setDuration(800L);

      scaleFade.setAnimationListener(new WorkoutRenderer.BaseAnimationListener() {
         @Override
         public void onAnimationEnd(Animation animation) {
            // A cursor equal to the length means every value has been shown, so the tile is
            // blanked and the hint becomes the replay button.
            if (sequencePos == sequence.length) {
               // hide the last item, show replay icon
               showTile.setBackgroundResource(R.drawable.simon_black_tile);
               showTileShape.setImageResource(R.drawable.empty);
               searchMode.setImageResource(R.drawable.simon_replay);
               searchMode.setOnClickListener(replayListener);
               searchMode.startAnimation(in);
            } else {
               // In color mode the background carries the value and the shape is a random
               // distractor. In shape mode it is the other way round.
               if (level.getMemorizeMode() == SimonWorkout.MEMORIZE_COLORS) {
                  showTile
                        .setBackgroundResource(SimonWorkout
                              .getBackgroundRessourceFor(sequence[sequencePos]));
                  showTileShape.setImageResource(SimonWorkout
                        .getShapeRessourceFor(random.nextInt(4)));
               } else {
                  showTile
                        .setBackgroundResource(SimonWorkout
                              .getBackgroundRessourceFor(random.nextInt(4)));
                  showTileShape.setImageResource(SimonWorkout
                        .getShapeRessourceFor(sequence[sequencePos]));
               }

               showTile.startAnimation(in);
            }
         }
      });

      in.setAnimationListener(new WorkoutRenderer.BaseAnimationListener() {
         @Override
         public void onAnimationEnd(Animation animation) {
            // The cursor is incremented at the end of every fade-in, including the replay icon's.
            // That is why the test is <= length, and length + 1 marks the end of playback.
            sequencePos += 1;
            if (sequencePos <= sequence.length) {
               // Waits the level's per-tile time before scaleFade replaces the current value.
               handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     showTile.startAnimation(scaleFade);
                  }
               }, level.getVisibleDurationPerTile());
            } else {
               // search mode animation
               searchMode.setVisibility(View.VISIBLE);
               // Reached only from the replay icon's fade-in. animationCompleted then resets the
               // cursor so it indexes taps.
               SimonRenderer.this.animationCompleted();
            }
         }
      });

      // This first scaleFade runs before any value is shown. Its end displays value 0.
      showTile.startAnimation(scaleFade);
   }

   @Override
   public void animationCompleted() {
      // Unlocks taps and points the cursor at the first value to tap.
      this.animatingGrid = false;
      this.levelActive = true;
      this.sequencePos = 0;
   }

   /**
    * Plays the grid's completed layout animation, then tells the listener that the end animation
    * has finished.
    */
   @Override
   public void showWorkoutCompleted() {
      // slide out, ...
      m_grid
            .setLayoutAnimationListener(new WorkoutRenderer.BaseAnimationListener() {
               public void onAnimationEnd(Animation animation) {
                  // Cleared so that a later layout animation does not report completion again.
                  m_grid.setLayoutAnimationListener(null);
                  if (listener != null) {
                     listener.workoutCompletedAnimationEnd();
                  }
               }
            });
      m_grid.setLayoutAnimation(gridCompletedAnimation);
      m_grid.startLayoutAnimation();
   }
}
