/*
 * Runs a to-do list memory round. After the player taps the show button, the workout's sentences
 * are listed under a countdown bar. When the level's visible time runs out, the list is replaced
 * by a question and four answer buttons. prepareLayout must run before prepareNewGame, which
 * resets the views and installs the show button's handler. One button, chosen at random, carries
 * the correct answer; the others shake and report a wrong tap to the session. showWorkoutCompleted
 * fades out the answer area and then signals the end of its animation.
 */
package org.brivinia.android.games.memorytrainer.workoutrenderer;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.adapter.TodoListAdapter;
import org.brivinia.android.games.memorytrainer.level.TodoListWorkout;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.model.Constants;

public class TodoRenderer extends WorkoutRenderer {

   /**
    * Set in prepareNewGame. The sentences, the visible duration, the question and the options all
    * come from it.
    */
   private TodoListWorkout level;

   /**
    * levelActive is false while the list is shown, becomes true once the answer buttons are
    * filled, and is set false again by the first correct tap.
    */
   private boolean levelActive, animatingGrid;

   // animations
   private Animation shakeAnimation, buttonAttention;

   /**
    * The four answer buttons in layout order. Index i matches the options loop in showProgressBar.
    */
   private Button[] buttons = new Button[4];

   private FrameLayout contentView;
   private ProgressBar progress;
   private TextView workoutLabel, question;
   private ListView todoList;
   private TodoListAdapter adapter;
   /**
    * Covers the list until the show button is tapped.
    */
   private View transparentOverlay;
   private View resultHolder;
   private View gameView;
   private View listHeaderLabel;
   private Button showAnimationButton;

   /**
    * Picks which button gets the correct answer.
    */
   private Random random = new Random(System.currentTimeMillis());

   private WorkoutSession activeWorkoutSession;

   public TodoRenderer(Activity ctx) {
      super(ctx);
   }

   @Override
   public void prepareLayout(FrameLayout on) {
      on.removeAllViews();
      contentView = (FrameLayout) ctx.getLayoutInflater().inflate(
            R.layout.todo_workout, null);
      on.addView(contentView);

      gameView = contentView.findViewById(R.id.game_view);
      listHeaderLabel = contentView.findViewById(R.id.todolist_header_label);

      // The vibrator and sound pool are static and are created here only if no renderer has made
      // them yet or release cleared them.
      if (vibrator == null) {
         vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
      }

      if (sp == null) {
         sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
         // A load failure is only printed, which leaves that sound id field unchanged.
         try {
            soundIdError = sp.load(ctx, R.raw.error, 0);
            soundIdSuccess = sp.load(ctx, R.raw.success, 0);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      shakeAnimation = AnimationUtils.loadAnimation(ctx, R.anim.shake);
      showAnimationButton = (Button) contentView
            .findViewById(R.id.button_animate);
      // The show button is made visible here.
      showAnimationButton.setVisibility(View.VISIBLE);

      transparentOverlay = contentView
            .findViewById(R.id.todolist_transparent_overlay);
      progress = (ProgressBar) contentView
            .findViewById(R.id.todolist_progressbar);
      workoutLabel = (TextView) contentView
            .findViewById(R.id.main_workout_label);

      todoList = (ListView) contentView.findViewById(R.id.todolist_list);
      todoList.setVerticalScrollBarEnabled(true);

      adapter = new TodoListAdapter(ctx.getApplicationContext());
      todoList.setAdapter(adapter);

      resultHolder = contentView.findViewById(R.id.todolist_resultHolder);

      question = (TextView) contentView.findViewById(R.id.todolist_question);
      // The question uses the same font that the answer buttons get in showProgressBar.
      question.setTypeface(Constants.getTodoListFont(ctx));

      buttons[0] = (Button) contentView.findViewById(R.id.todo_result_button_1);
      buttons[1] = (Button) contentView.findViewById(R.id.todo_result_button_2);
      buttons[2] = (Button) contentView.findViewById(R.id.todo_result_button_3);
      buttons[3] = (Button) contentView.findViewById(R.id.todo_result_button_4);
   }

   @Override
   public void prepareNewGame(Bundle savedInstanceState,
         WorkoutSession activeSession, int workout) {
      this.activeWorkoutSession = activeSession;
      this.level = (TodoListWorkout) activeSession.getWorkoutAt(workout);
      // Resets to the list stage: the result area is hidden, the list is cleared and hidden behind
      // the overlay, the bar is full and answers are locked.
      resultHolder.setVisibility(View.GONE);
      todoList.setVisibility(View.INVISIBLE);
      adapter.clearAllItems();
      adapter.notifyDataSetChanged();
      todoList.invalidate();
      transparentOverlay.setVisibility(View.VISIBLE);
      progress.setProgress(100);
      this.levelActive = false;
      workoutLabel.setText((workout + 1) + "");

      // Reveals the sentences in the level's order and starts the countdown. The button hides
      // itself when tapped.
      showAnimationButton.setOnClickListener(new OnClickListener() {

         @Override
         public void onClick(View v) {
            Log.e("todorender", "on show animation click");
            showAnimationButton.setVisibility(View.GONE);
            transparentOverlay.setVisibility(View.GONE);
            ArrayList<String> sentences = new ArrayList<String>();
            for (int i = 0; i < level.getNumSentences(); i++) {
               sentences.add(level.getSentenceAt(i));
               Log.e("todorenderer", "sentence: " + level.getSentenceAt(i));
            }
            adapter.addItems(sentences);
            todoList.setVisibility(View.VISIBLE);
            showProgressBar();
         }
      });
   }

   /**
    * Shows a full bar and starts a countdown for the level's visible duration. At the end of the
    * countdown the screen switches to the question and answer stage.
    */
   private void showProgressBar() {
      progress.setProgress(100);
      progress.setMax(100);
      progress.setVisibility(View.VISIBLE);
      // Ticks every 50 ms. The bar shows the remaining time as a percentage of the full duration.
      // Using a double keeps the ratio from being cut to 0 by integer division. For example, a
      // duration of 4000 with 1000 left gives 25.
      CountDownTimer timer = new CountDownTimer(level.getVisibleDuration(), 50) {
         @Override
         public void onTick(long millisUntilFinished) {
            double d = millisUntilFinished;
            progress.setProgress((int) ((d / level.getVisibleDuration()) * 100));
         }

         @Override
         public void onFinish() {
            // Answers become tappable only now.
            levelActive = true;
            question.setText(level.getQuestionForUser());
            String[] poss = level.getOptions();
            // poss[0] is treated as the correct answer and goes to button correctPos. The other
            // buttons take poss[1] to poss[3] in order, so poss needs at least four entries. For
            // example, with correctPos 2, buttons 0 to 3 show poss[1], poss[2], poss[0] and
            // poss[3].
            int correctPos = random.nextInt(4);
            boolean set = false;
            for (int i = 0; i < 4; i++) {
               buttons[i].setTypeface(Constants.getTodoListFont(ctx));
               buttons[i].setTextSize(28f);
               if (i == correctPos) {
                  buttons[i].setText(poss[0]);
                  set = true;
                  buttons[i].setOnClickListener(new OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        if (levelActive) {
                           // The flag is cleared before notifying, so a second tap cannot report
                           // completion twice.
                           levelActive = false;
                           if (sp != null && Constants.playSound) {
                              sp.play(soundIdSuccess, 1, 1, 20, 0, 1);
                           }
                           if (listener != null) {
                              listener.workoutCompleted();
                           }
                        }
                     }
                  });

               } else {
                  buttons[i].setText(poss[i + (set ? 0 : 1)]);
                  buttons[i].setOnClickListener(new OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        if (levelActive) {
                           // Any exception raised while giving wrong-answer feedback is caught and
                           // ignored.
                           try {
                              // wrong - triggers shake animation
                              v.startAnimation(shakeAnimation);
                              if (sp != null && Constants.playSound) {
                                 sp.play(soundIdError, 1, 1, 20, 0, 1);
                              }
                              if (Constants.vibrate) {
                                 vibrator.vibrate(100L);
                              }
                              activeWorkoutSession
                                    .reportWrongTileClicked(Workout.WORKOUT_ID_TODO);
                           } catch (Exception e) {
                              // ignore
                           }
                        }
                     }
                  });

               }
            }

            // Switches to the answer stage: the list, its header and the bar are hidden, and the
            // result holder is shown.
            gameView.setBackgroundResource(R.drawable.todo_background_result);
            listHeaderLabel.setVisibility(View.GONE);
            resultHolder.setVisibility(View.VISIBLE);
            todoList.setVisibility(View.GONE);
            progress.setVisibility(View.INVISIBLE);
         }
      };
      timer.start();

   }

   /**
    * Answers go through the button listeners, not through item clicks.
    */
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position,
         long id) {
      // not used
   }

   @Override
   public void animationCompleted() {
      this.animatingGrid = false;
      // Unlocks the answer buttons.
      this.levelActive = true;
   }

   /**
    * Fades the result holder out over one second, then tells the listener that the end animation
    * has finished.
    */
   @Override
   public void showWorkoutCompleted() {
      // fade out result layer
      AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
      fadeOut.setDuration(1000);
      fadeOut.setAnimationListener(new BaseAnimationListener() {
         @Override
         public void onAnimationEnd(Animation animation) {
            if (listener != null) {
               listener.workoutCompletedAnimationEnd();
            }
         }
      });
      resultHolder.startAnimation(fadeOut);
   }

}
