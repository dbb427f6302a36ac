/*
 * Runs a timed N-back drill. Each round shows a position tile and/or a shape tile, and the player
 * taps "same position" or "same shape" when the current stimulus equals the one shown N rounds
 * earlier. prepareLayout must run first to inflate the views, load sounds and wire the buttons.
 * prepareNewGame then sizes the history arrays from the workout's N and plays the scale-in. The
 * start button fades the overlay, starts the countdown and begins the doNBack loop, which
 * reschedules itself on a Handler until the countdown sets gameFinished. The click handlers and
 * doNBack share the history arrays and the clickedInRound and blockClicks flags.
 */
package org.brivinia.android.games.memorytrainer.workoutrenderer;

import android.app.Activity;
import android.app.Service;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Random;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.level.NBackWorkout;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.model.Constants;

public class NBackRenderer extends WorkoutRenderer {

	public static final int TILE_SHAPE_RECTANGLE = 0;
	public static final int TILE_SHAPE_CIRCLE = 1;
	public static final int TILE_SHAPE_BARS = 2;
	public static final int TILE_SHAPE_TRINGLE = 3;
	public static final int TILE_SHAPE_NONE = 4;

	public static final int TILE_COLOR_BLUE = 1;
	public static final int TILE_COLOR_RED = 2;
	public static final int TILE_COLOR_GREEN = 3;
	public static final int TILE_COLOR_ORANGE = 4;

	private FrameLayout contentView;

	private TextView workoutLabel;
	private ProgressBar progress;

	private Animation shakeAnimation;
	private Animation buttonAttention;
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;

	private View shapeRow;
	private View posRow;

	private Button showAnimationButton;
	private View buttonPos;
	private View buttonShape;
	private ImageView tilesPos;
	private ImageView tilesShape;
	private ImageView tilesWhitePos;
	private ImageView tilesWhiteShape;

	private View shapeTileFrame;

	private View nbackOverlay;
	private ImageView nbackStartHelp;
	private TextView nbackText;

	/**
	 * Seeded with the current time, so stimulus sequences differ between runs.
	 */
	private Random random = new Random(System.currentTimeMillis());
	/**
	 * Set while doNBack rewrites the history, so taps in that window are ignored; it stays true
	 * after the final round, leaving both answer buttons inert.
	 */
	private boolean blockClicks = false;

	private NBackWorkout level;
	private boolean animatingGrid;
	/**
	 * Set by release; doNBack checks it before posting the next round.
	 */
	private boolean canceled = false;

	private int nBackN = 2;
	/**
	 * History of length N+1: the newest stimulus sits at the last index and index 0 holds the one
	 * N rounds earlier, with -1 marking a slot not yet filled. For example, with N=2, [4,7,4] is a
	 * match because arr[0] == arr[2].
	 */
	private int[] lastPositions;
	private int[] lastShapes;
	private boolean gameFinished = false;
	/**
	 * Cleared at the end of each round; a tap on either button sets it, so doNBack does not also
	 * count a missed match for that round.
	 */
	private boolean clickedInRound = false;

	private WorkoutSession activeWorkoutSession;
	private boolean levelActive;
	/**
	 * Created on the constructing thread; it runs every delayed round and the final completion
	 * callback.
	 */
	private Handler handler = new Handler();

	public NBackRenderer(Activity ctx) {
		super(ctx);
	}

	/**
	 * Replaces the container's contents with the N-back layout, looks up the views, and attaches
	 * the start and answer listeners; prepareNewGame relies on these fields being set.
	 */
	public void prepareLayout(FrameLayout container) {
		container.removeAllViews();
		contentView = (FrameLayout) ctx.getLayoutInflater().inflate(
				R.layout.nback_workout, null);
		container.addView(contentView);

		// The vibrator and SoundPool live in the superclass and are created only when still null,
		// so repeated layouts reuse them.
		if (vibrator == null) {
			vibrator = (Vibrator) ctx
					.getSystemService(Service.VIBRATOR_SERVICE);
		}
		if (sp == null) {
			// A load failure is only printed, and the sound ids keep whatever value they held;
			// play calls are still guarded by the null check and the sound setting.
			sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			try {
				soundIdError = sp.load(ctx, R.raw.error, 0);
				soundIdSuccess = sp.load(ctx, R.raw.success, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		tilesPos = (ImageView) contentView.findViewById(R.id.nback_tile_0_bg);
		tilesShape = (ImageView) contentView
				.findViewById(R.id.nback_tile_1_bg);
		tilesWhitePos = (ImageView) contentView
				.findViewById(R.id.nback_tile_0_white);
		tilesWhiteShape = (ImageView) contentView
				.findViewById(R.id.nback_tile_1_white);
		shapeTileFrame = contentView.findViewById(R.id.nback_tile_1);

		// All tiles start hidden and are revealed by the scale-in animation or the first round.
		tilesPos.setVisibility(View.INVISIBLE);
		tilesShape.setVisibility(View.INVISIBLE);
		tilesWhitePos.setVisibility(View.INVISIBLE);
		tilesWhiteShape.setVisibility(View.INVISIBLE);

		nbackOverlay = contentView.findViewById(R.id.nback_overlay);
		nbackStartHelp = (ImageView) contentView
				.findViewById(R.id.nback_start_nback_help);
		nbackText = (TextView) contentView.findViewById(R.id.nback_nback_text);

		workoutLabel = (TextView) contentView
				.findViewById(R.id.main_workout_label);
		progress = (ProgressBar) contentView
				.findViewById(R.id.imageflip_progressbar);
		progress.setVisibility(View.INVISIBLE);

		shakeAnimation = AnimationUtils.loadAnimation(ctx, R.anim.shake);
		buttonAttention = AnimationUtils.loadAnimation(ctx,
				R.anim.button_attention);

		shapeRow = contentView.findViewById(R.id.nback_shape_row);
		posRow = contentView.findViewById(R.id.nback_pos_row);

		showAnimationButton = (Button) contentView
				.findViewById(R.id.button_animate);
		showAnimationButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAnimationButton.clearAnimation();
				// Starts the bar full; each tick then lowers it toward zero.
				progress.setProgress(100);
				progress.setMax(100);
				progress.setVisibility(View.VISIBLE);
				// Ticks every 50 ms. onFinish only sets gameFinished, so the game ends at the next
				// scheduled round rather than at the exact moment the timer expires.
				final CountDownTimer levelTimer = new CountDownTimer(NBackWorkout.GAME_DURATION,
						50) {

					@Override
					public void onFinish() {
						progress.setVisibility(View.INVISIBLE);
						gameFinished = true;
					}

					@Override
					public void onTick(long millisUntilFinished) {
						// Remaining time as a percentage of the full duration; with half the
						// duration left the bar shows 50.
						double d = millisUntilFinished;
						progress.setProgress((int) ((d
								/ NBackWorkout.GAME_DURATION * 100)));
					}
				};

				// The timer and the first round start only when this 400 ms fade of the overlay
				// ends, so the countdown does not run while the overlay is still covering the
				// board.
				Animation a = new AlphaAnimation(1.0f, 0.0f);
				a.setDuration(400);
				a.setAnimationListener(new BaseAnimationListener() {

					@Override
					public void onAnimationEnd(Animation arg0) {
						nbackOverlay.setVisibility(View.GONE);
						levelTimer.start();
						doNBack();
					}
				});
				nbackOverlay.startAnimation(a);
			}
		});

		buttonPos = contentView.findViewById(R.id.nback_same_position_button);
		buttonPos.setVisibility(View.INVISIBLE);
		buttonPos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (blockClicks) {
					return;
				}
				clickedInRound = true;
				// The tap is wrong when the newest position differs from the one N rounds back, or
				// when that older slot is still -1 during the first N rounds. A wrong tap plays
				// the error sound, vibrates, reports a mistake and shakes the button; a correct
				// tap only plays the success sound and reports nothing.
				if (lastPositions[0] != lastPositions[lastPositions.length - 1]
						|| lastPositions[0] == -1) {

					if (sp != null && Constants.playSound) {
						sp.play(soundIdError, 1, 1, 20, 0, 1F);
					}
					if (Constants.vibrate) {
						vibrator.vibrate(100);
					}
					activeWorkoutSession.reportWrongTileClicked(Workout.WORKOUT_ID_NBACK);

					v.startAnimation(shakeAnimation);
				} else {

					if (sp != null && Constants.playSound) {
						sp.play(soundIdSuccess, 1, 1, 20, 0, 1F);
					}
				}
			}
		});

		buttonShape = contentView.findViewById(R.id.nback_same_shape_button);
		buttonShape.setVisibility(View.INVISIBLE);
		buttonShape.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (blockClicks) {
					return;
				}
				clickedInRound = true;
				// Same judgement as the position button, applied to the shape history.
				if (lastShapes[0] != lastShapes[lastShapes.length - 1]
						|| lastShapes[0] == -1) {

					if (sp != null && Constants.playSound) {
						sp.play(soundIdError, 1, 1, 20, 0, 1F);
					}
					if (Constants.vibrate) {
						vibrator.vibrate(100);
					}
					activeWorkoutSession.reportWrongTileClicked(Workout.WORKOUT_ID_NBACK);

					v.startAnimation(shakeAnimation);
				} else {
					if (sp != null && Constants.playSound) {
						sp.play(soundIdSuccess, 1, 1, 20, 0, 1F);
					}
				}
			}
		});

		// Kept hidden until the scale-in finishes and reveals it.
		showAnimationButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void prepareNewGame(Bundle savedInstanceState,
			WorkoutSession activeSession, int workout) {

		this.activeWorkoutSession = activeSession;

		// The workout at this index must be an NBackWorkout, otherwise the cast throws.
		level = (NBackWorkout) activeSession.getWorkoutAt(workout);
		if (!level.isHasShape()) {
			shapeRow.setVisibility(View.GONE);
		} else {
			shapeRow.setVisibility(View.VISIBLE);
		}
		if (!level.isHasPosition()) {
			posRow.setVisibility(View.GONE);
		} else {
			posRow.setVisibility(View.VISIBLE);
		}

		levelActive = false;
		gameFinished = false;

		// Shows the workout number counting from one.
		workoutLabel.setText(workout + 1 + "");
		nBackN = level.getnBackn();
		// Puts N into the "{0}" placeholder of the instruction text.
		nbackText.setText(ctx.getString(R.string.nback_workout_text).replace(
				"{0}", nBackN + ""));

		// N+1 slots are needed so that index 0 and the last index are exactly N rounds apart; all
		// slots start at -1 so no match is possible before N stimuli have been shown.
		lastPositions = new int[nBackN + 1];
		lastShapes = new int[nBackN + 1];

		for (int i = 0; i < (nBackN + 1); i++) {
			lastPositions[i] = -1;
			lastShapes[i] = -1;
		}

		if (!level.isHasShape()) {
			shapeTileFrame.setVisibility(View.GONE);
		}

		// A value of -1 means the workout has no start help image, so the image view is removed
		// from the layout.
		int ressource = level.getStartHelpRessource();
		if (ressource != -1) {
			nbackStartHelp.setImageResource(ressource);
		} else {
			nbackStartHelp.setVisibility(View.GONE);
		}

		waveScaleIn();
	}

	/**
	 * Shows the overlay and scales each enabled tile in from its centre, over 400 ms with alpha
	 * rising from 0.2. When both tiles are used, the position tile starts 350 ms later than the
	 * shape tile and reveals the buttons when it ends. When only shapes are used, the buttons are
	 * revealed as soon as the shape tile starts.
	 */
	private void waveScaleIn() {
		nbackOverlay.setVisibility(View.VISIBLE);

		// tiles scale in
		if (level.isHasPosition()) {
			AnimationSet aSet = new AnimationSet(true);
			Animation a = new ScaleAnimation(0, 1, 0, 1,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			aSet.addAnimation(a);
			a = new AlphaAnimation(0.2f, 1);
			aSet.addAnimation(a);
			aSet.setDuration(400);
			if (level.isHasShape()) {
				aSet.setStartOffset(350);
			}
			aSet.setAnimationListener(new BaseAnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
					tilesPos.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					// The start button is revealed and enabled, and both answer buttons fade in
					// over 300 ms; each button becomes visible when its own fade begins.
					showAnimationButton.setVisibility(View.VISIBLE);
					showAnimationButton.startAnimation(buttonAttention);
					showAnimationButton.setEnabled(true);
					Animation a = new AlphaAnimation(0, 1);
					a.setDuration(300);
					a.setAnimationListener(new BaseAnimationListener() {

						@Override
						public void onAnimationStart(Animation arg0) {
							buttonShape.setVisibility(View.VISIBLE);
						}
					});
					buttonShape.startAnimation(a);
					a = new AlphaAnimation(0, 1);
					a.setDuration(300);
					a.setAnimationListener(new BaseAnimationListener() {

						@Override
						public void onAnimationStart(Animation arg0) {
							buttonPos.setVisibility(View.VISIBLE);
						}
					});
					buttonPos.startAnimation(a);
				}
			});
			tilesPos.startAnimation(aSet);
		}

		if (level.isHasShape()) {
			AnimationSet aSet = new AnimationSet(true);
			Animation a = new ScaleAnimation(0, 1, 0, 1,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			aSet.addAnimation(a);
			a = new AlphaAnimation(0.2f, 1);
			aSet.addAnimation(a);
			aSet.setDuration(400);
			aSet.setAnimationListener(new BaseAnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
					tilesShape.setVisibility(View.VISIBLE);
					if (!level.isHasPosition()) {
						showAnimationButton.setVisibility(View.VISIBLE);
						showAnimationButton.startAnimation(buttonAttention);
						showAnimationButton.setEnabled(true);
						Animation a = new AlphaAnimation(0, 1);
						a.setDuration(300);
						a.setAnimationListener(new BaseAnimationListener() {

							@Override
							public void onAnimationStart(Animation arg0) {
								buttonShape.setVisibility(View.VISIBLE);
							}
						});
						buttonShape.startAnimation(a);
						a = new AlphaAnimation(0, 1);
						a.setDuration(300);
						a.setAnimationListener(new BaseAnimationListener() {

							@Override
							public void onAnimationStart(Animation arg0) {
								buttonPos.setVisibility(View.VISIBLE);
							}
						});
						buttonPos.startAnimation(a);
					}
				}
			});
			tilesShape.startAnimation(aSet);
		}
	}

	/**
	 * Mirrors the scale-in: the answer buttons fade out over 300 ms and the tiles shrink and fade
	 * over 400 ms. When both tiles are used, the shape tile is delayed 350 ms so it finishes last,
	 * and workoutCompletedAnimationEnd is sent only from whichever tile animation ends last, so it
	 * is sent at most once.
	 */
	private void waveScaleOut() {
		if (level.isHasPosition()) {
			Animation a = new AlphaAnimation(1.0f, 0.0f);
			a.setDuration(300);
			a.setAnimationListener(new BaseAnimationListener() {

				@Override
				public void onAnimationEnd(Animation arg0) {
					buttonPos.setVisibility(View.INVISIBLE);
				}
			});
			buttonPos.startAnimation(a);

			AnimationSet aSet = new AnimationSet(true);
			a = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			aSet.addAnimation(a);
			a = new AlphaAnimation(1, 0);
			aSet.addAnimation(a);
			aSet.setDuration(400);
			aSet.setAnimationListener(new BaseAnimationListener() {

				@Override
				public void onAnimationEnd(Animation arg0) {
					tilesPos.setVisibility(View.INVISIBLE);
					// Clearing the drawable means the next game does not briefly show the last
					// stimulus.
					tilesPos.setImageDrawable(null);

					if (!level.isHasShape() && listener != null) {
						listener.workoutCompletedAnimationEnd();
					}
				}
			});
			tilesPos.startAnimation(aSet);
		}

		if (level.isHasShape()) {
			Animation a = new AlphaAnimation(1.0f, 0.0f);
			a.setDuration(300);
			a.setAnimationListener(new BaseAnimationListener() {

				@Override
				public void onAnimationEnd(Animation arg0) {
					buttonShape.setVisibility(View.INVISIBLE);
				}
			});
			buttonShape.startAnimation(a);

			AnimationSet aSet = new AnimationSet(true);
			a = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			aSet.addAnimation(a);
			a = new AlphaAnimation(1, 0);
			aSet.addAnimation(a);
			aSet.setDuration(400);
			if (level.isHasPosition()) {
				aSet.setStartOffset(350);
			}
			aSet.setAnimationListener(new BaseAnimationListener() {

				@Override
				public void onAnimationEnd(Animation arg0) {
					tilesShape.setVisibility(View.INVISIBLE);
					tilesShape.setImageDrawable(null);

					if (listener != null) {
						listener.workoutCompletedAnimationEnd();
					}
				}
			});
			tilesShape.startAnimation(aSet);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Plays one round. It first scores a missed match from the previous round, then shifts the
	 * history, picks the next stimuli, shows them and posts itself again after the level's visible
	 * duration. Once gameFinished is set, it instead waits one more visible duration and reports
	 * workoutCompleted.
	 */
	private void doNBack() {
		blockClicks = true;
		if (gameFinished) {
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					if (listener != null) {
						listener.workoutCompleted();
					}
				}
			}, level.getVisibleDuration());
		} else {
			// nothing was clicked in this round: a missed match counts as an
			// error
			if (!clickedInRound) {
				// The position check comes first and the shape check is an else-branch, so at most
				// one miss is reported per round. Without a position row every slot stays -1, so
				// the position check never fires.
				if (lastPositions[0] == lastPositions[lastPositions.length - 1]
						&& lastPositions[0] != -1) {

					if (sp != null && Constants.playSound) {
						sp.play(soundIdError, 1, 1, 20, 0, 1F);
					}

					activeWorkoutSession.reportWrongTileClicked(Workout.WORKOUT_ID_NBACK);

				} else if (level.isHasShape()
						&& lastShapes[0] == lastShapes[lastShapes.length - 1]
						&& lastShapes[0] != -1) {

					if (sp != null && Constants.playSound) {
						sp.play(soundIdError, 1, 1, 20, 0, 1F);
					}

					activeWorkoutSession.reportWrongTileClicked(Workout.WORKOUT_ID_NBACK);
				}
			}

			// A value from 0 to 99; below 20 (roughly one round in five) the code tries to force a
			// match by reusing the value from N rounds back.
			int probab = random.nextInt(100);

			// After the shift, index 0 holds the stimulus that will be N rounds before the new
			// one. The last slot temporarily repeats the previous stimulus, which is read below as
			// justNow and overwritten further down. For example, [a,b,c] becomes [b,c,c].
			shiftLeft(lastPositions, false);
			shiftLeft(lastShapes, false);

			int nextPos = -1;
			int nextShape = -1;

			// select a new position
			if (level.isHasPosition()) {
				if (probab < 20) {
					nextPos = lastPositions[0];
				}

				int justNow = lastPositions[lastPositions.length - 1];
				// Redraws from 0 to 8 until the value is valid and differs from the immediately
				// previous one, so two identical positions never appear in a row. A forced match
				// is discarded when it equals justNow or when the slot N back is still -1.
				while (nextPos == justNow || nextPos == -1) {
					nextPos = random.nextInt(9);
				}
			}

			// select a new shape
			probab = random.nextInt(100);

			if (level.isHasShape()) {
				if (probab < 20) {
					nextShape = lastShapes[0];
				}

				// When the position already matches N back, the shape is redrawn away from its own
				// N-back value so a round never asks for both answers. With no position row,
				// nextPos is -1 and this flag stays false.
				boolean posMatchesAlready = false;
				if (lastPositions[0] != -1 && lastPositions[0] == nextPos) {
					posMatchesAlready = true;
				}

				int justNow = lastShapes[lastShapes.length - 1];
				while (nextShape == justNow
						|| nextShape == -1
						|| (posMatchesAlready
								&& nextShape == lastShapes[0] && lastShapes[0] != -1)) {
					nextShape = random.nextInt(9);
				}

			}

			// The loop above already excludes a double match, so this only logs if that rule is
			// broken.
			if (lastPositions[0] != -1 && lastPositions[0] == nextPos
					&& lastShapes[0] != -1 && lastShapes[0] == nextShape) {
				Log.e("nbackrend", "SHOULD NOT HAPPEN");
			}

			if (level.isHasPosition()) {
				// Maps the indices 0 to 8 to the nine position drawables; the selection loop never
				// yields a value outside this range.
				if (nextPos == 0) {
					tilesPos.setImageResource(R.drawable.nback_pos_1);
				}
				if (nextPos == 1) {
					tilesPos.setImageResource(R.drawable.nback_pos_2);
				}
				if (nextPos == 2) {
					tilesPos.setImageResource(R.drawable.nback_pos_3);
				}
				if (nextPos == 3) {
					tilesPos.setImageResource(R.drawable.nback_pos_4);
				}

				if (nextPos == 4) {
					tilesPos.setImageResource(R.drawable.nback_pos_5);
				}
				if (nextPos == 5) {
					tilesPos.setImageResource(R.drawable.nback_pos_6);
				}
				if (nextPos == 6) {
					tilesPos.setImageResource(R.drawable.nback_pos_7);
				}
				if (nextPos == 7) {
					tilesPos.setImageResource(R.drawable.nback_pos_8);
				}

				if (nextPos == 8) {
					tilesPos.setImageResource(R.drawable.nback_pos_9);
				}

				tilesPos.setVisibility(View.VISIBLE);
			}

			if (level.isHasShape()) {
				if (nextShape == 0) {
					tilesShape.setImageResource(R.drawable.nback_shape_1);
				}
				if (nextShape == 1) {
					tilesShape.setImageResource(R.drawable.nback_shape_2);
				}
				if (nextShape == 2) {
					tilesShape.setImageResource(R.drawable.nback_shape_3);
				}
				if (nextShape == 3) {
					tilesShape.setImageResource(R.drawable.nback_shape_4);
				}

				if (nextShape == 4) {
					tilesShape.setImageResource(R.drawable.nback_shape_5);
				}
				if (nextShape == 5) {
					tilesShape.setImageResource(R.drawable.nback_shape_6);
				}
				if (nextShape == 6) {
					tilesShape.setImageResource(R.drawable.nback_shape_7);
				}
				if (nextShape == 7) {
					tilesShape.setImageResource(R.drawable.nback_shape_8);
				}

				if (nextShape == 8) {
					tilesShape.setImageResource(R.drawable.nback_shape_9);
				}

				tilesShape.setVisibility(View.VISIBLE);
			}

			// Stores the new stimuli in the newest slot, which the click handlers compare against
			// index 0.
			lastPositions[lastPositions.length - 1] = nextPos;
			lastShapes[lastShapes.length - 1] = nextShape;

			// Neither a finished nor a released game gets a further round; the completion branch
			// above handles the finished case on the next call.
			if (!gameFinished && !canceled) {
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						doNBack();
					}
				}, level.getVisibleDuration());
			}

			// Reset only after the new stimulus is shown, so a tap is judged against the round
			// that is currently visible.
			clickedInRound = false;
			blockClicks = false;
		}
	}

	/**
	 * Moves every element one place left, dropping arr[0] and leaving the last element unchanged.
	 * The string holds the contents from before the shift and is logged only when print is true.
	 * For example, [5,3,7] becomes [3,7,7] and logs "[5,3,7]".
	 */
	private void shiftLeft(int[] arr, boolean print) {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		for (int i = 0; i < arr.length - 1; i++) {
			sb.append(arr[i]).append(",");
			arr[i] = arr[i + 1];
		}
		sb.append(arr[arr.length - 1]);
		sb.append("]");

		if (print) {
			Log.e("nback", "array: " + sb.toString());
		}
	}

	public void animationCompleted() {
		animatingGrid = false;
		levelActive = true;
	}

	/**
	 * Starts the scale-out; the listener hears workoutCompletedAnimationEnd once the last tile has
	 * disappeared.
	 */
	@Override
	public void showWorkoutCompleted() {
		waveScaleOut();
	}

	@Override
	public void release() {
		// A round already posted still runs once but will not schedule another.
		canceled = true;
		super.release();
	}

}
