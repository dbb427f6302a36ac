/*
 * Runs one round of an image-flip memory exercise on a square grid of cards, each holding an image
 * given at construction and a type2 image set later. prepareLayout must run first, because it
 * builds the views, buttons, sounds and animations that everything else uses. prepareNewGame then
 * deals the cards so that exactly one card's type2 image is missing from every card's initial
 * image. The show and replay buttons call startAnimation, which sets animatingGrid until
 * animationCompleted clears it and sets levelActive. onItemClick checks both flags before it
 * judges a tap, and a correct tap notifies the inherited listener.
 */
package org.brivinia.android.games.memorytrainer.workoutrenderer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Random;
import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.adapter.ImageFlipAdapter;
import org.brivinia.android.games.memorytrainer.level.ImageFlipAnimation;
import org.brivinia.android.games.memorytrainer.level.ImageFlipWorkout;
import org.brivinia.android.games.memorytrainer.level.Rotate3DImageFlip;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.model.Constants;
import org.brivinia.android.games.memorytrainer.model.ImageFlipMemoryCard;

public class ImageFlipRenderer extends WorkoutRenderer {

	private ProgressBar progress; 
	private ImageFlipWorkout level;
	private FrameLayout contentView;
	private GridView mGrid;
	private ImageFlipAdapter adapter;
	private Button showAnimationButton;
	private Button replayButton;
	private Animation shakeAnimation;
	private WorkoutSession activeWorkoutSession;
	private Animation buttonAttention;
	private LayoutAnimationController gridAppearAnimation;
	private LayoutAnimationController gridCompletedAnimation;
	/**
	 * Set by animationCompleted and cleared when a round is dealt or the target is tapped; a tap
	 * is judged right or wrong only while this is true.
	 */
	private boolean levelActive;
	/**
	 * Seeded from the clock, so successive games deal different layouts.
	 */
	private Random random = new Random(System.currentTimeMillis());
	/**
	 * True from startAnimation until animationCompleted, so taps during the flip are dropped.
	 */
	private boolean animatingGrid;
	/**
	 * Grid position of the card to find, chosen in prepareNewGame; -1 until then.
	 */
	private int toFind = -1;
	private int[] toFindImages = new int[2];
	
	private TextView workoutLabel;

	public ImageFlipRenderer(Activity ctx) {
		super(ctx);
	}

	public void prepareLayout(FrameLayout on) {
		// Earlier views are removed, so the container holds only this workout's layout.
		on.removeAllViews();
		contentView = (FrameLayout) ctx.getLayoutInflater().inflate(R.layout.imageflip_workout, null);
		on.addView(contentView);
		
		
		if (vibrator == null)
			vibrator = (Vibrator)ctx.getSystemService(Context.VIBRATOR_SERVICE); 
		// The shared SoundPool and its sound ids are loaded only once, together. If loading throws,
		// the ids stay unchanged.
		if (sp == null) {
			sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			try {
				soundIdError = sp.load(ctx, R.raw.error, 0);
				soundIdSuccess = sp.load(ctx, R.raw.success, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		mGrid = (GridView)contentView.findViewById(R.id.game_grid);		
		
		// Replaces the grid's default selector with a drawable built from a new 1x1 bitmap.
		Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		BitmapDrawable dr = new BitmapDrawable(b);
		mGrid.setSelector(dr);
		
		adapter = new ImageFlipAdapter(ctx);
		mGrid.setAdapter(adapter);
		
		workoutLabel = (TextView)contentView.findViewById(R.id.main_workout_label);
		progress = (ProgressBar)contentView.findViewById(R.id.imageflip_progressbar);
		progress.setVisibility(View.INVISIBLE);
		

		// animations
		shakeAnimation = AnimationUtils.loadAnimation(ctx, R.anim.shake);
		buttonAttention = AnimationUtils.loadAnimation(ctx, R.anim.button_attention);
		gridAppearAnimation = AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_grid_appear);
		gridCompletedAnimation = AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_grid_completed);
		// Fill-after keeps each grid animation's last frame applied to the items once it ends.
		gridCompletedAnimation.getAnimation().setFillAfter(true);
		gridAppearAnimation.getAnimation().setFillAfter(true);
		
		mGrid.setOnItemClickListener(this);
		showAnimationButton = (Button) contentView.findViewById(R.id.button_animate);
		// The first viewing hides this button and enables replay before the flip starts.
		showAnimationButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showAnimationButton.setVisibility(View.GONE);
				showAnimationButton.clearAnimation();
				replayButton.setEnabled(true);
				startAnimation();
			}
		});
		replayButton = (Button) contentView.findViewById(R.id.button_replay);
		// A replay is reported to the session, and every card goes back to state 0, the value
		// prepareNewGame gives each card, so the flip runs from the same starting side again. The
		// button stays hidden until animationCompleted shows it.
		replayButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		        activeWorkoutSession.reportRefreshButtonClicked(Workout.WORKOUT_ID_IMAGE_FLIP);
				replayButton.setVisibility(View.INVISIBLE);
				for (int i = 0; i < level.getNumTiles(); i++) {
					ImageFlipMemoryCard card = adapter.getItem(i);
					card.setState(0);
				}
				replayButton.setEnabled(true);
				startAnimation();
			}
		});
		// Kept hidden until the grid's appear animation in prepareNewGame ends.
		showAnimationButton.setVisibility(View.INVISIBLE);

	}

	/**
	 * Deals a round for the workout at index workout, shown to the user as workout + 1. The order
	 * matters: first background images, then the front image, the target and the blank tiles, and
	 * last the type2 images drawn from what is left.
	 */
	public void prepareNewGame(Bundle savedInstanceState, WorkoutSession activeSession,
			int workout) {
		activeWorkoutSession = activeSession;
		level = (ImageFlipWorkout)activeSession.getWorkoutAt(workout);
		Vector<ImageFlipMemoryCard> cards = new Vector<ImageFlipMemoryCard>();
		ImageFlipMemoryCard mc;
		
		replayButton.setVisibility(View.INVISIBLE);
		levelActive = false;
		
		workoutLabel.setText("" + (workout + 1));
		
		int tiles = level.getNumTiles();
		// Rounds down for non-square counts: 9 tiles give 3 columns, and 10 tiles also give 3.
		int cols = (int)Math.sqrt(tiles);
		
		// center the grid horizontally on a 320px wide screen
		
		mGrid.setNumColumns(cols);
		// With 3 columns of 100px, (320 - 300) / 2 gives 10px of padding on each side.
		mGrid.setPadding((320-cols*100)/2, 0, (320-cols*100)/2, 0);
		
		// Create random number array (at most 21 different images needed)
		int bgImages[] = new int[tiles];
		
		int checker;
		
		// -1 marks an empty slot, so the uniqueness check never matches a real image number, which
		// runs 1 to 21.
		for (int i = 0; i < tiles; i++) {
			bgImages[i] = -1;
		}
		
		// Each tile keeps drawing until it gets a number not yet in bgImages, so the backgrounds
		// are distinct. A card is created on each success, so card i matches bgImages[i]. After 51
		// draws the attempt is abandoned and logged.
		for (int i = 0; i < tiles; i++) {
			boolean found = false;
			checker = 0;
			do {			
				int temp = random.nextInt(21) + 1; // 1 - 21
				boolean alreadyUsed = false;
				
				for (int j = 0; j < tiles; j++) {
					if (bgImages[j] == temp) {
						alreadyUsed = true;
						break;
					}
				}
				
				if (!alreadyUsed) {
					bgImages[i] = temp;
					mc = new ImageFlipMemoryCard(getImageRessourceFor(bgImages[i]));
					cards.add(mc);
					found = true;
				}
				
				checker++;
				if (checker > 50) {
					Log.e("imageFlipRenderer", "error do while loop 1 too many times");
					break;
				}
			} while (!found);						
		}
		
		// Image in the front should be any image but not one of the 
		// images used in the background
		
		checker = 0;
		boolean done = false;
		int frontImage;
		// Draws until the number is absent from bgImages, with the same 51-draw cap.
		do {
			boolean found = false;
			frontImage = random.nextInt(21) + 1; // 1 - 21
			
			// Is image already used?
			for (int i = 0; i < bgImages.length; i++) {
				if (bgImages[i] == frontImage) {
					found = true;
					break;
				}
			}
			
			if (!found) {
				done = true;
			} 
			
			checker++;
			if (checker > 50) {
				Log.e("imageFlipRenderer", "error do while loop 2 too many times");
				break;
			}
		} while (!done);
		
		toFind = random.nextInt(tiles);
		
		// Create blank tiles
		
		int[] blank = new int[level.getBlankTiles()];
		
		// Filled with -1 so that tile index 0 is not taken for an already chosen blank.
		for (int j = 0; j < blank.length; j++) {
			blank[j] = -1;
		}
		
		// Chooses getBlankTiles distinct positions, never toFind, so the target keeps a real
		// image. Each chosen card's first image becomes the blank drawable, and its bgImages entry
		// becomes 0.
		for (int i = 0; i < level.getBlankTiles(); i++) {
			done = false;
			checker = 0;
			do {
				int temp = random.nextInt(tiles);
				if (temp != toFind) {
					boolean alreadyBlank = false;
					for (int j = 0; j < blank.length; j++) {
						if (blank[j] == temp) {
							alreadyBlank = true;
							break;
						}
					}
					if (!alreadyBlank) {
						done = true;
						blank[i] = temp;
						cards.get(temp).setType1(getImageRessourceFor(0));
						bgImages[temp] = 0;
					}
				}
				
				checker++;
				if (checker > 50) {
					Log.e("imageFlipRenderer", "error do while loop 3 too many times");
					break;
				}
			} while (!done);
		}
		
		int temp;
		
		// Assign foregroundImage
		
		// The tile that has to be found takes a non-blank background image
		int i = toFind;
		
		{
			// From here bgImages is a pool: a positive entry is an unused image, 0 is a blank and
			// -1 is taken. The target draws only a positive entry, and its type2 is later
			// overwritten with frontImage, so the drawn image shows on no card's type2. For
			// example, with 9 tiles and 2 blanks the target uses one of 7 images, and the other 8
			// tiles share the remaining 6 images and 2 blanks.
			boolean found = false;
			checker = 0;
			do {
				temp = random.nextInt(tiles);
				if (bgImages[temp] != 0) {
					if (bgImages[temp] != -1) {
						cards.elementAt(i).setType2(getImageRessourceFor(bgImages[temp]));
						found = true;
						bgImages[temp] = -1;
						cards.elementAt(i).setState(0);
					}
					checker++;
					if (checker > 50) {
						Log.e("imageFlipRenderer", "error do while loop 4.1 too many times");
						Log.e("imageFlipRenderer", "bgImages------------");
						for (int x = 0; x < bgImages.length; x++)
							Log.e("imageFlipRenderer", "bgImages(" + x + "):" + bgImages[x]);
						Log.e("imageFlipRenderer", "last temp------------:" + temp);
						Log.e("imageFlipRenderer", "tofind------------:" + toFind);
						Log.e("imageFlipRenderer", "loop------------:" + i);
						break;
					}
				}
			} while (!found);			
		}
		
		for (i = 0; i < tiles; i++) {		
			// Only assign foregroundImages to those that are not already assigned
			boolean found = false;
			checker = 0;
			// Every other tile takes a random untaken entry, blanks included. The pool has one
			// entry per tile, so each tile finds exactly one and the type2 images are the
			// backgrounds reshuffled.
			if (i != toFind) {
				do {
					temp = random.nextInt(tiles);
					if (bgImages[temp] != -1) {
						cards.elementAt(i).setType2(getImageRessourceFor(bgImages[temp]));
						found = true;
						bgImages[temp] = -1;
						cards.elementAt(i).setState(0);
					}			
					checker++;
					if (checker > 50) {
						Log.e("imageFlipRenderer", "error do while loop 4.2 too many times");
						Log.e("imageFlipRenderer", "bgImages------------");
						for (int x = 0; x < bgImages.length; x++)
							Log.e("imageFlipRenderer", "bgImages(" + x + "):" + bgImages[x]);
						Log.e("imageFlipRenderer", "last temp------------:" + temp);
						Log.e("imageFlipRenderer", "tofind------------:" + toFind);
						Log.e("imageFlipRenderer", "loop------------:" + i);
						break;
					}
				} while (!found);		
			}
		}
		
		// Set image that needs to be found 
		
		cards.elementAt(toFind).setType2(getImageRessourceFor(frontImage));
		
		// start showing cards

		mGrid.setLayoutAnimation(gridAppearAnimation);
		// When the appear animation ends, the show button becomes visible and enabled and plays
		// its attention animation.
		mGrid.setLayoutAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
				showAnimationButton.setVisibility(View.VISIBLE);
				showAnimationButton.startAnimation(buttonAttention);
				showAnimationButton.setEnabled(true);
			}
			public void onAnimationRepeat(Animation arg0) {	}
			public void onAnimationStart(Animation arg0) {	}
		});
		
		mGrid.startLayoutAnimation();
		
		// The adapter receives the new cards and refreshes the grid.
		adapter.setCards(cards);
		adapter.notifyDataSetChanged();
	}

	public void onItemClick(AdapterView<?> arg0, View v, int position,
			long arg3) {
		// Taps are ignored while the flip runs. Before the first run, and once the tile is found, a
		// tap only nudges the show button.
		if (animatingGrid)
			return;
		// Before the first flip, and again after a correct tap, levelActive is false.
		if (!levelActive) {
			showAnimationButton.startAnimation(buttonAttention);
		} else {
			// Clearing levelActive stops any further judging and replay is hidden. The tile's
			// white overlay is made visible when its 400ms fade starts and is removed when it
			// ends.
			if (position == toFind) {
				levelActive = false;
				replayButton.setVisibility(View.INVISIBLE);
				if (sp != null && Constants.playSound)
					sp.play(soundIdSuccess, 1, 1, 20, 0, 1);
				if (listener != null)
					listener.workoutCompleted();
				
				final View view = v.findViewById(R.id.image_flip_item_white);
				AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
				fade.setDuration(400);
				fade.setAnimationListener(new WorkoutRenderer.BaseAnimationListener() {
					public void onAnimationEnd(Animation animation) {						
						view.setVisibility(View.GONE);
					}
					public void onAnimationStart(Animation animation) {
						view.setVisibility(View.VISIBLE);
					}				
				});
				view.startAnimation(fade);
				v.invalidate();
			} else {
				
				// A wrong tap plays the error sound, vibrates for 100ms if enabled, is reported to
				// the session and shakes the tile. levelActive stays true, so the user can keep
				// trying.
				if (sp != null && Constants.playSound) {
					sp.play(soundIdError, 1, 1, 20, 0, 1);
				}
				if (Constants.vibrate)
					vibrator.vibrate(100);
			    
				activeWorkoutSession.reportWrongTileClicked(Workout.WORKOUT_ID_IMAGE_FLIP);

				v.startAnimation(shakeAnimation);
			}
		}
	}
	
	/**
	 * Builds one Rotate3DImageFlip per tile, pairing grid child i with adapter card i, and
	 * registers this renderer as listener with the progress bar attached. Taps stay blocked until
	 * animationCompleted runs.
	 */
	public void startAnimation() {
		animatingGrid = true;
		
		ImageFlipAnimation flipAnimation = new ImageFlipAnimation();
		flipAnimation.setProgressBar(progress);
		flipAnimation.setListener(this);
		for (int i = 0; i < level.getNumTiles(); i++) {
			flipAnimation.addAnimation(new Rotate3DImageFlip(mGrid.getChildAt(i), adapter.getItem(i)));
		}
		flipAnimation.setVisibleDuration(level.getVisibleDuration());
		flipAnimation.startAnimation();
	}
	
	/**
	 * Runs when the flip finishes, through the listener set in startAnimation. It unblocks taps,
	 * makes them count and offers a replay.
	 */
	public void animationCompleted() {
		animatingGrid = false;
		levelActive = true;
		replayButton.setVisibility(View.VISIBLE);
	}
	
	public void showWorkoutCompleted() {
		// The listener is set before the animation starts and removes itself at the end, so later
		// layout animations do not report workoutCompletedAnimationEnd again.
		mGrid.setLayoutAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
				mGrid.setLayoutAnimationListener(null);
				if (listener != null)
					listener.workoutCompletedAnimationEnd();
			}
			
			public void onAnimationRepeat(Animation arg0) {	}
			public void onAnimationStart(Animation arg0) {	}
		});
		mGrid.setLayoutAnimation(gridCompletedAnimation);
		mGrid.startLayoutAnimation();
	}
	
	/**
	 * Numbers 1 to 21 map to the numbered drawables, while 0 and any other value give the blank
	 * drawable used for blank tiles.
	 */
	private int getImageRessourceFor(int id) {
		switch (id) {
		case 0:
			return R.drawable.image_flip_blank;
		case 1:
			return R.drawable.image_flip_1;
		case 2:
			return R.drawable.image_flip_2;
		case 3:
			return R.drawable.image_flip_3;
		case 4:
			return R.drawable.image_flip_4;
		case 5:
			return R.drawable.image_flip_5;
		case 6:
			return R.drawable.image_flip_6;
		case 7:
			return R.drawable.image_flip_7;
		case 8:
			return R.drawable.image_flip_8;
		case 9:
			return R.drawable.image_flip_9;
		case 10:
			return R.drawable.image_flip_10;
		case 11:
			return R.drawable.image_flip_11;
		case 12:
			return R.drawable.image_flip_12;
		case 13:
			return R.drawable.image_flip_13;
		case 14:
			return R.drawable.image_flip_14;
		case 15:
			return R.drawable.image_flip_15;
		case 16:
			return R.drawable.image_flip_16;
		case 17:
			return R.drawable.image_flip_17;
		case 18:
			return R.drawable.image_flip_18;
		case 19:
			return R.drawable.image_flip_19;
		case 20:
			return R.drawable.image_flip_20;
		case 21:
			return R.drawable.image_flip_21;
		default:
			return R.drawable.image_flip_blank;
		}

	}
}
