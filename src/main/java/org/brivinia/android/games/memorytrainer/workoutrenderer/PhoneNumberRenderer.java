/*
 * Runs a phone-number memory round. It shows one to three name and number pairs for the level's
 * visible duration, then fades them out and reveals a dial pad where the player must type the
 * number that belongs to a randomly chosen name. prepareLayout must run first to inflate the views
 * and create the sound, vibration and tone objects. prepareNewGame then resets the state and arms
 * the start button. onClick checks each press against the next expected digit, while levelActive
 * makes presses during animations do nothing. A refresh key replays the memorize phase, completion
 * is reported to the inherited listener, and release frees the tone generator.
 */
package org.brivinia.android.games.memorytrainer.workoutrenderer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Random;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.adapter.PhoneDialPadAdapter;
import org.brivinia.android.games.memorytrainer.level.PhoneNumberWorkout;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.model.Constants;

public class PhoneNumberRenderer extends WorkoutRenderer implements View.OnClickListener {

	/**
	 * Set in prepareNewGame and read by the start button, timers and every active click.
	 */
	private PhoneNumberWorkout level;
	private PhoneDialPadAdapter adapter;

	private GridView mGrid;
	private Animation shakeAnimation;
	/**
	 * True only while the dial pad accepts input. It is set when the grid appear animation ends
	 * and cleared on refresh and on completion.
	 */
	private boolean levelActive;
	private FrameLayout contentView;
	private TextView workoutLabel;

	private ProgressBar progress;

	private Animation buttonAttention;

	private LayoutAnimationController gridAppearAnimation;

	private boolean animatingGrid;

	private LayoutAnimationController gridCompletedAnimation;

	private Random random = new Random(System.currentTimeMillis());
	private TextView phoneName1;
	private TextView phoneNumber1;
	private TextView phoneName2;
	private TextView phoneNumber2;
	private TextView phoneName3;
	private TextView phoneNumber3;

	private TextView lcdTextView;

	/**
	 * Count of correctly typed digits, which is also the index of the next expected digit in the
	 * target number's decimal string.
	 */
	private int typedDigits = 0;
	/**
	 * Digits typed so far, held as a number. -1 means nothing has been typed yet, so the first
	 * digit replaces it instead of being appended.
	 */
	private long curTypedNumber = -1;
	/**
	 * Index into the level's numbers of the one the player must dial. It stays -1 until the start
	 * button picks it.
	 */
	private int numberToFind = -1;

	private FrameLayout lcdView;

	private WorkoutSession activeWorkoutSession;

	private ToneGenerator toneGenerator;

	private FrameLayout numbersHolder;

	private Button showAnimationButton;

	private View transparentOverlay;

	public PhoneNumberRenderer(Activity ctx) {
		super(ctx);
	}

	/**
	 * Replaces everything in the given frame with the workout layout and looks up its views.
	 * vibrator, sp, the sound ids and toneGenerator are created only when null, so calling this
	 * again reuses them.
	 */
	@Override
	public void prepareLayout(FrameLayout on) {
		on.removeAllViews();
		contentView = (FrameLayout) ctx.getLayoutInflater().inflate(R.layout.phonenumber_workout, null);
		on.addView(contentView);

		if (vibrator == null) {
			vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		}
		if (sp == null) {
			// The SoundPool allows up to 4 simultaneous streams. If loading fails, the error is
			// only printed and the sound ids stay unchanged.
			sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			try {
				soundIdError = sp.load(ctx, R.raw.error, 0);
				soundIdSuccess = sp.load(ctx, R.raw.success, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (toneGenerator == null) {
			toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
		}
		mGrid = (GridView) contentView.findViewById(R.id.game_grid);
		// A blank 1x1 bitmap replaces the grid's default selector, so tapped cells show no
		// highlight.
		Bitmap blank = Bitmap.createBitmap(1, 1, Config.ARGB_8888);
		BitmapDrawable selector = new BitmapDrawable(blank);
		mGrid.setSelector(selector);

		numbersHolder = (FrameLayout) contentView.findViewById(R.id.numbers_holder);
		lcdView = (FrameLayout) contentView.findViewById(R.id.phonenumber_workout_lcd);
		lcdTextView = (TextView) contentView.findViewById(R.id.phone_enter_number_label);
		// The LCD stays hidden during the memorize phase and is shown once the numbers have faded
		// out.
		lcdView.setVisibility(View.GONE);

		phoneName1 = (TextView) contentView.findViewById(R.id.phone_numbers_name1_label);
		phoneName2 = (TextView) contentView.findViewById(R.id.phone_numbers_name2_label);
		phoneName3 = (TextView) contentView.findViewById(R.id.phone_numbers_name3_label);
		phoneNumber1 = (TextView) contentView.findViewById(R.id.phone_numbers_number1_label);
		phoneNumber2 = (TextView) contentView.findViewById(R.id.phone_numbers_number2_label);
		phoneNumber3 = (TextView) contentView.findViewById(R.id.phone_numbers_number3_label);
		progress = (ProgressBar) contentView.findViewById(R.id.phonenumber_progressbar);
		mGrid.setVisibility(View.INVISIBLE);
		adapter = new PhoneDialPadAdapter(ctx, this);
		mGrid.setAdapter(adapter);
		mGrid.setNumColumns(3);

		workoutLabel = (TextView) contentView.findViewById(R.id.main_workout_label);
		shakeAnimation = AnimationUtils.loadAnimation(ctx, R.anim.shake);
		buttonAttention = AnimationUtils.loadAnimation(ctx, R.anim.button_attention);
		gridAppearAnimation = AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_grid_appear);
		gridCompletedAnimation = AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_grid_completed);
		// fillAfter keeps the cells in their final animated state after the layout animation ends
		// instead of snapping back.
		gridCompletedAnimation.getAnimation().setFillAfter(true);
		gridAppearAnimation.getAnimation().setFillAfter(true);
		mGrid.setOnItemClickListener(this);
		mGrid.setPadding(5, 0, 5, 0);
		showAnimationButton = (Button) contentView.findViewById(R.id.button_animate);
		showAnimationButton.setVisibility(View.VISIBLE);
		transparentOverlay = contentView.findViewById(R.id.phonenumber_transparent_overlay);
	}

	/**
	 * Resets the display and the input state for one round and binds the start button. workout is
	 * zero-based and shown to the player as workout + 1.
	 */
	public void prepareNewGame(Bundle savedInstanceState, WorkoutSession activeSession, int workout) {

		this.activeWorkoutSession = activeSession;
		level = (PhoneNumberWorkout) activeSession.getWorkoutAt(workout);
		phoneName1.setText("");
		phoneNumber1.setText("");
		phoneName2.setText("");
		phoneNumber2.setText("");
		phoneName3.setText("");
		phoneNumber3.setText("");
		// The overlay stays visible until the start button is pressed.
		transparentOverlay.setVisibility(View.VISIBLE);
		progress.setProgress(100);
		levelActive = false;
		typedDigits = 0;
		curTypedNumber = -1;
		workoutLabel.setText("" + (workout + 1));


		// Pressing start fills the rows, picks the target and, after the level's visible duration,
		// fades the numbers out and animates the dial pad in. The progress bar counts down over
		// that same duration.
		showAnimationButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//start workout animation.
				if (level.getNumNumbers() == 3) {
					phoneName1.setText(level.getNameAt(0));
					phoneNumber1.setText("" + chunkNumber(level.getNumberAt(0)));
					phoneName2.setText(level.getNameAt(1));
					phoneNumber2.setText("" + chunkNumber(level.getNumberAt(1)));
					phoneName3.setText(level.getNameAt(2));
					phoneNumber3.setText("" + chunkNumber(level.getNumberAt(2)));
				} else if (level.getNumNumbers() == 2) {
					phoneName1.setText(level.getNameAt(0));
					phoneNumber1.setText("" + chunkNumber(level.getNumberAt(0)));
					phoneName2.setText(level.getNameAt(1));
					phoneNumber2.setText("" + chunkNumber(level.getNumberAt(1)));
					phoneName3.setVisibility(View.INVISIBLE);
					phoneNumber3.setVisibility(View.INVISIBLE);
				} else if (level.getNumNumbers() == 1) {
					phoneName1.setText(level.getNameAt(0));
					phoneNumber1.setText("" + chunkNumber(level.getNumberAt(0)));
					phoneName3.setVisibility(View.INVISIBLE);
					phoneNumber3.setVisibility(View.INVISIBLE);
					phoneName2.setVisibility(View.INVISIBLE);
					phoneNumber2.setVisibility(View.INVISIBLE);
				}
				// Picks an index in [0, getNumNumbers()), for example 0 to 2 when there are three
				// numbers.
				numberToFind = random.nextInt(level.getNumNumbers());
				String tmp = ctx.getResources().getString(R.string.phone_workout_find_name_label);
				// The "{0}" placeholder in the string resource is replaced by the target's name.
				tmp = tmp.replace("{0}", level.getNameAt(numberToFind));
				lcdTextView.setText(tmp);
				lcdTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
						// levelActive turns true only when the grid appear animation ends, so
						// presses made before then are ignored.
						mGrid.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								final Animation an = new AlphaAnimation(1.0f, 0.0f);
								an.setAnimationListener(new BaseAnimationListener() {
									
									@Override
									public void onAnimationEnd(Animation animation) {
										//hide the phone view
										numbersHolder.setVisibility(View.INVISIBLE);
										lcdView.setVisibility(View.VISIBLE);
									}
								});
								numbersHolder.startAnimation(an);
								mGrid.setVisibility(View.VISIBLE);
								mGrid.setLayoutAnimation(gridAppearAnimation);
								mGrid.setLayoutAnimationListener(new BaseAnimationListener() {
									
									@Override
									public void onAnimationEnd(Animation animation) {
										levelActive = true;
									}
								});
								mGrid.startLayoutAnimation();
							}
						},level.getVisibleDuration());
				// Hiding the button stops start from being pressed twice in one round.
				showAnimationButton.setVisibility(View.GONE);
				transparentOverlay.setVisibility(View.GONE);
				showProgressBar();
			}
		});

	}

	/**
	 * Counts the bar down from 100 to 0 over the visible duration, ticking every 50 ms. For
	 * example, with 4000 ms and 1000 ms left, progress is 1000 / 4000 * 100 = 25.
	 */
	private void showProgressBar() {
		progress.setProgress(100);
		progress.setMax(100);
		progress.setVisibility(View.VISIBLE);
		CountDownTimer timer = new CountDownTimer(level.getVisibleDuration(), 50) {

			@Override
			public void onFinish() {
				progress.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onTick(long millisUntilFinished) {
				double d = millisUntilFinished;
				progress.setProgress((int) (((d / level.getVisibleDuration()) * 100d)));
			}
		};
		timer.start();
	}

	/**
	 * Item clicks do nothing here; dial input is handled in onClick.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Handles a dial pad press. The view's Integer tag is compared with the digit at index
	 * typedDigits of the target number, and a tag of -2 means refresh. Presses do nothing while
	 * levelActive is false.
	 */
	public void onClick(final View button) {
		if (levelActive) {
			long toFind = level.getNumberAt(numberToFind);
			int digit = getDigitAt(toFind, typedDigits);

			// The tag must be a non-null Integer, or this line throws.
			int number = ((Integer) button.getTag()).intValue();
			//answer correct
			if (number == digit) {
				playDTMF(digit);
				button.setBackgroundResource(R.drawable.phone_dial_button_selector_correct);
				button.invalidate();
				// The correct-answer background is restored after 400 ms.
				button.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						button.setBackgroundResource(R.drawable.phone_dial_button_selector);
						button.invalidate();
					}
				}, 400);

				// For example, -1 followed by digit 5 gives 5, and pressing 3 next gives 5 * 10 +
				// 3 = 53.
				if (curTypedNumber == -1) {
					curTypedNumber = digit;
				} else {
					curTypedNumber *= 10;
					curTypedNumber += digit;
				}
				lcdTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
				lcdTextView.setText("" + curTypedNumber);
				typedDigits++;

				// Only correct digits extend curTypedNumber, so it equals toFind once every digit
				// has been typed. If listener is null, levelActive stays true.
				if (curTypedNumber == toFind && listener != null) {
					//completed
					levelActive = false;
					listener.workoutCompleted();
				}
			} else if (number == -2) {
				//refresh clicked
				lcdView.setVisibility(View.INVISIBLE);
				// Refresh shows the numbers again and replays the memorize phase. The completed
				// layout animation runs first, then the progress bar and the same delayed fade and
				// grid appear as the start button. typedDigits and curTypedNumber are not reset
				// here, so typing resumes where it stopped.
				numbersHolder.setVisibility(View.VISIBLE);
				levelActive = false;
				activeWorkoutSession.reportRefreshButtonClicked(Workout.WORKOUT_ID_NUMBERZ);
				mGrid.setLayoutAnimation(gridCompletedAnimation);
				mGrid.setLayoutAnimationListener(new BaseAnimationListener() {
					public void onAnimationEnd(Animation animation) {
						showProgressBar();
						mGrid.postDelayed(new Runnable() {

							public void run() {

								final Animation an = new AlphaAnimation(1.0f, 0.0f);
								an.setAnimationListener(new BaseAnimationListener() {

									public void onAnimationEnd(Animation animation) {
										//hide the phone view
										numbersHolder.setVisibility(View.INVISIBLE);
										lcdView.setVisibility(View.VISIBLE);
									}
								});
								numbersHolder.startAnimation(an);
								mGrid.setVisibility(View.VISIBLE);
								mGrid.setLayoutAnimation(gridAppearAnimation);
								mGrid.setLayoutAnimationListener(new BaseAnimationListener() {

									public void onAnimationEnd(Animation animation) {
										levelActive = true;
									}
								});
								mGrid.startLayoutAnimation();
							}
						}, level.getVisibleDuration());
					}
				});
				mGrid.startLayoutAnimation();
			} else {
				//answer wrong
				if (sp != null && Constants.playSound) {
					// Sound and vibration each depend on their own setting in Constants.
					sp.play(soundIdError, 1, 1, 20, 0, 1);
				}
				if (Constants.vibrate) {
					vibrator.vibrate(100);
				}
				button.startAnimation(shakeAnimation);
				// A wrong press leaves typedDigits unchanged, so the same digit is expected again.
				activeWorkoutSession.reportWrongTileClicked(Workout.WORKOUT_ID_NUMBERZ);
			}
			// Every press handled while active is logged at error level.
			Log.e("phonenumberrenderer", "buttonclicked: " + number + " to find: " + digit + " of: " + toFind + "/ cur number: " + curTypedNumber);

		}

	}

	/**
	 * Starts the DTMF tone for digits 0 to 9 and stops it 50 ms later. Other values start no tone.
	 * Nothing happens unless Constants.playSound is set and a generator exists.
	 */
	private void playDTMF(int digit) {
		if (Constants.playSound && toneGenerator != null) {
			if (digit == 1) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_1);
			} else if (digit == 2) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_2);
			} else if (digit == 3) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_3);
			} else if (digit == 4) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_4);
			} else if (digit == 5) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_5);
			} else if (digit == 6) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_6);
			} else if (digit == 7) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_7);
			} else if (digit == 8) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_8);
			} else if (digit == 9) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_9);
			} else if (digit == 0) {
				toneGenerator.startTone(ToneGenerator.TONE_DTMF_0);
			}
			lcdView.postDelayed(new Runnable() {
				public void run() {
					toneGenerator.stopTone();
				}
			}, 50);
		}
	}

	/**
	 * Returns the digit at index pos of number's decimal string. For example, getDigitAt(5551234,
	 * 2) reads '5' and returns 5. It returns -1 when pos is past the end or the character is not a
	 * digit, since the exception is swallowed.
	 */
	private int getDigitAt(long number, int pos) {
		int i = -1;
		try {
			String num = "" + number;
			i = Integer.valueOf("" + num.charAt(pos));
		} catch (Exception e) {
			//do nothing; invalid number.
		}
		return i;
	}

	/**
	 * Only at difficulty 1 or 2 is the number split into space-separated groups; any other
	 * difficulty returns the plain decimal string.
	 */
	private String chunkNumber(long number) {
		if (activeWorkoutSession.getDifficulty() == 1
			|| activeWorkoutSession.getDifficulty() == 2
			) {

			//now chunk the string into groups
			StringBuffer toReturn = new StringBuffer();
			String temp = "" + number;
			boolean finished = false;
			int i = 0;
			while (!finished) {
				// Groups of three are taken while at least five digits remain, so the tail is 4
				// (split 2 + 2), 3 or 2 digits. For example, "5551234" gives "555 ", then "12 "
				// with four left, then "34 ", for "555 12 34 ". The single-digit branch is reached
				// only for a one-digit number.
				int remaining = temp.length() - i;
				if (remaining < 1) {
					finished = true;
				} else if (remaining >= 5) {
					toReturn.append(temp.substring(i, i + 3));
					toReturn.append(" ");
					i += 3;
				} else if (remaining == 4) {
					toReturn.append(temp.substring(i, i + 2));
					toReturn.append(" ");
					i += 2;
				} else if (remaining == 3) {
					toReturn.append(temp.substring(i, i + 3));
					toReturn.append(" ");
					i += 3;
				} else if (remaining == 2) {
					toReturn.append(temp.substring(i, i + 2));
					toReturn.append(" ");
					i += 2;
				} else {
					toReturn.append(temp.substring(i, temp.length()));
					i = temp.length();
					finished = true;
				}
			}
			return toReturn.toString();
		} else {
			return ""+number;
		}
	}

	/**
	 * Marks the grid animation as finished and opens the dial pad for input.
	 */
	public void animationCompleted() {
		animatingGrid = false;
		levelActive = true;
	}

	/**
	 * Plays the completed layout animation. When it ends, the grid listener is cleared so later
	 * layout animations do not repeat the callback, and then the workout listener is notified.
	 */
	public void showWorkoutCompleted() {
		mGrid.setLayoutAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				mGrid.setLayoutAnimationListener(null);
				if (listener != null) {
					listener.workoutCompletedAnimationEnd();
				}
			}
		});
		mGrid.setLayoutAnimation(gridCompletedAnimation);
		mGrid.startLayoutAnimation();
	}

	/**
	 * The tone generator is released and nulled, so playDTMF skips it, before the superclass
	 * releases its own resources.
	 */
	@Override
	public void release() {
		if (toneGenerator != null) {
			toneGenerator.release();
			toneGenerator = null;
		}
		super.release();
	}

}
