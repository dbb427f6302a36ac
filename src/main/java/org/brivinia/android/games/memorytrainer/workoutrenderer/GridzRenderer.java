/*
 * Runs one Gridz round: a 6x6 board of 36 cards, in which the player taps every card that matches
 * the pictured object after a level-defined flip animation has played. prepareLayout must run
 * first, because it builds the views and listeners that prepareNewGame, the click handler and the
 * animation callbacks all use. prepareNewGame either rebuilds the board from a saved Bundle or
 * deals a new random board. It then plays the appear animation, which reveals the start button.
 * Three flags gate taps: levelActive, animatingGrid and lastTileClicked.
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;
import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.adapter.GameGridAdapter;
import org.brivinia.android.games.memorytrainer.level.AnimationBlock;
import org.brivinia.android.games.memorytrainer.level.GridzWorkout;
import org.brivinia.android.games.memorytrainer.level.Rotate3D;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.model.Constants;
import org.brivinia.android.games.memorytrainer.model.MemoryCard;

public class GridzRenderer extends WorkoutRenderer {
	/**
	 * Also receives the item clicks, through onItemClick on this renderer.
	 */
	private GridView mGrid;
	private GameGridAdapter adapter;
	private ImageView searchingForView;
	private Button showAnimationButton;
	private Button replayButton;
	private Animation shakeAnimation;
	private Animation buttonAttention;
 
	private LayoutAnimationController gridAppearAnimation;
	private LayoutAnimationController gridCompletedAnimation;
 
	private FrameLayout contentView;

	/**
	 * Background resource last applied; it starts at 0 and lets prepareNewGame skip resetting an
	 * unchanged background.
	 */
	private int lastBackground;
	private TextView workoutLabel;
	private TextView remainingLabel;

	private WorkoutSession activeWorkoutSession;

	/**
	 * Resource id of the searched object; card types are resource ids too, so a tap is judged by
	 * comparing the two.
	 */
	private int searchForType;
	/**
	 * Number of searched cards actually dealt, which may be fewer than the level's correct count;
	 * completion fires when foundSoFar reaches it.
	 */
	private int possibleCorrectOnes;
	private GridzWorkout level;

	/**
	 * False until the start animation has finished (or state was restored), so that taps before
	 * then only nudge the start button.
	 */
	private boolean levelActive;

	private Random randomSource;

	private int foundSoFar;

	/**
	 * Position of the previous accepted tap, or -1 for none; a second tap on the same position is
	 * ignored.
	 */
	private int lastTileClicked = -1;

	/**
	 * True while the level animation runs or after completion, and onItemClick ignores every tap
	 * meanwhile.
	 */
	private boolean animatingGrid;

	public GridzRenderer(Activity ctx) {
		super(ctx);
		this.randomSource = new Random(System.currentTimeMillis());
	}

	@Override
	public void prepareLayout(FrameLayout parent) {
		parent.removeAllViews();
		contentView = (FrameLayout) ctx.getLayoutInflater().inflate(R.layout.gridz_workout, null);
		parent.addView(contentView);
		// The vibrator and SoundPool are created only on first use, so later calls reuse the
		// existing instances.
		if (vibrator == null)
			vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		if (sp == null) {
			sp  = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			// Loading a Sound.
			try  
			{
				soundIdError = sp.load(ctx, R.raw.error, 0);
				soundIdSuccess = sp.load(ctx, R.raw.success, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mGrid = (GridView) contentView.findViewById(R.id.game_grid);
		// A 1x1 bitmap drawable replaces the grid's default selector.
		Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		BitmapDrawable selector = new BitmapDrawable(b);
		mGrid.setSelector(selector);
		adapter = new GameGridAdapter(ctx);
		mGrid.setAdapter(adapter);
		workoutLabel = (TextView) contentView.findViewById(R.id.main_workout_label);
		remainingLabel = (TextView) contentView.findViewById(R.id.remaining_label);
		searchingForView = (ImageView) contentView.findViewById(R.id.searching_for_view);
		shakeAnimation = AnimationUtils.loadAnimation(ctx, R.anim.shake);
		buttonAttention = AnimationUtils.loadAnimation(ctx, R.anim.button_attention);
		gridAppearAnimation = AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_grid_appear);
		gridCompletedAnimation = AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_grid_completed);
		gridCompletedAnimation.getAnimation().setFillAfter(true);
		gridAppearAnimation.getAnimation().setFillAfter(true);
		mGrid.setOnItemClickListener(this);
		showAnimationButton = (Button) contentView.findViewById(R.id.button_animate);
		showAnimationButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAnimationButton.setVisibility(View.GONE);
				showAnimationButton.clearAnimation();
				replayButton.setEnabled(true);
				startAnimation();
			}
		});
		replayButton = (Button) contentView.findViewById(R.id.button_replay);
		replayButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				foundSoFar = 0;
				lastTileClicked = -1;
				replayButton.setVisibility(View.INVISIBLE);
				activeWorkoutSession.reportRefreshButtonClicked(Workout.WORKOUT_ID_GRIDZ);
				remainingLabel.setText(new StringBuilder().append(level.getCorrectCount() - foundSoFar).toString());
				for (int i = 0; i < 36; i++) {
					if (mGrid.getChildAt(i) != null) {
						GameGridAdapter.ViewHolder holder = (GameGridAdapter.ViewHolder) mGrid.getChildAt(i).getTag();
						holder.back.setVisibility(View.GONE);
						holder.front.setVisibility(View.VISIBLE);
					}
					adapter.getItem(i).setState(0);
				}
				replayButton.setEnabled(true);
				startAnimation();				
			}
		});
		showAnimationButton.setVisibility(View.INVISIBLE);
		
	}
	
	@Override
	public void prepareNewGame(Bundle savedInstanceState, WorkoutSession activeSession, int workout) {
		this.activeWorkoutSession = activeSession;
		level = (GridzWorkout) activeSession.getWorkoutAt(workout);
		Vector<MemoryCard> cards = new Vector<MemoryCard>();
		foundSoFar = 0;
		lastTileClicked = -1;
		remainingLabel.setText(new StringBuilder().append(level.getCorrectCount() - foundSoFar).toString());
		searchForType = level.getResIdForObjectType(0); // the first !
		this.searchingForView.setImageResource(searchForType);
		replayButton.setVisibility(View.GONE);
		levelActive = false;
		workoutLabel.setText("" + (workout + 1));
		if (lastBackground != level.getBackgroundResId()) {
			contentView.setBackgroundResource(level.getBackgroundResId());
			lastBackground = level.getBackgroundResId();
		}
		// A restored round takes its card types, states, progress and possibleCorrectOnes from the
		// Bundle keys written under these names, then skips the animations and goes straight to
		// the active state.
		if (savedInstanceState != null) {
			foundSoFar = savedInstanceState.getInt("foundSoFar");
			remainingLabel.setText(new StringBuilder().append(level.getCorrectCount() - foundSoFar).toString());
			for (int i = 0; i < 36; i++) {
				MemoryCard c = new MemoryCard(savedInstanceState.getInt("card_type_" + i));
				c.setState(savedInstanceState.getInt("card_state_" + i));
				cards.add(c);
				if (mGrid.getChildAt(i) != null) {
					GameGridAdapter.ViewHolder holder = (GameGridAdapter.ViewHolder) mGrid.getChildAt(i).getTag();
					if (c.getState() == 0) {
						holder.back.setVisibility(View.GONE);
						holder.front.setVisibility(View.VISIBLE);
					} else {
						holder.back.setVisibility(View.VISIBLE);
						holder.front.setVisibility(View.GONE);
					}
				}
			}
			possibleCorrectOnes = savedInstanceState.getInt("possibleCorrectOnes");
			showAnimationButton.setVisibility(View.GONE);
			replayButton.setEnabled(true);
			animatingGrid = false;
			levelActive = true;
			replayButton.setVisibility(View.VISIBLE);
		} else {
			// need a new grid
			int allObjects = 36;
			int differentObjects = level.getNumDifferentObjects();
			int[] items = new int[differentObjects];
			items[0] = level.getCorrectCount();
			int remaining = allObjects - level.getCorrectCount();
			int remainingForLast = remaining;
			int i ;
			for (i = 1; i < items.length; i++) {
				if (i != items.length - 1) {
					// Middle types get an equal share, and the last type takes what is left, so
					// the counts add up to 36. With 4 types and correctCount 6, the array is {6,
					// 10, 10, 10}.
					items[i] = (remaining / (differentObjects - 1));
					remainingForLast = remainingForLast - items[i];
				} else {
					items[i] = remainingForLast; // remaining items to make sure we add up correctly
				}
			}
			// Sets how much rarer type 0 is drawn. With {4, 16, 16}, ratio is 4, x % 8 gives 0..7,
			// and only 0 picks type 0 (1 in 8). The other values map to 1 or 2.
			int ratio = Math.max(items[1] / items[0], 1);
			for ( i = 0; i < 36; i++) {
				int x = Math.abs(randomSource.nextInt());
				int random = x % ((items.length - 1) * ratio);
				if (random != 0)
					random = random % (items.length - 1) + 1; // the searched type (0) is drawn less often, scaled by ratio
				// When the drawn type is used up, the loop redraws uniformly. It always ends
				// because the counts sum to the cards still to deal.
				while (items[random] == 0)
					random = Math.abs(randomSource.nextInt()) % items.length;
				MemoryCard c = new  MemoryCard(level.getResIdForObjectType(random));
				cards.add(c);
				items[random]--;
				if (mGrid.getChildAt(i) != null) {
					GameGridAdapter.ViewHolder holder = (GameGridAdapter.ViewHolder) mGrid.getChildAt(i).getTag();
					holder.back.setVisibility(View.GONE);
					holder.front.setVisibility(View.VISIBLE);
				}						
			}
			// The searched cards left undealt are subtracted, which leaves the count actually on
			// the board.
			possibleCorrectOnes = level.getCorrectCount() - items[0];
			
			mGrid.setLayoutAnimation(gridAppearAnimation);
			mGrid.setLayoutAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				// Once the grid has appeared, this reveals and animates the start button.
				@Override
				public void onAnimationEnd(Animation animation) {
					showAnimationButton.setVisibility(View.VISIBLE);
					showAnimationButton.startAnimation(buttonAttention);
					showAnimationButton.setEnabled(true);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			mGrid.startLayoutAnimation();
		}
		adapter.setCards(cards);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Accepts a tap only when no animation is running and the position differs from the
		// previous tap.
		if (!animatingGrid && lastTileClicked != position) {
			lastTileClicked = position;
			if (!levelActive)
				showAnimationButton.startAnimation(buttonAttention);
			else if (adapter.getItem(position).getType() != searchForType) {
				activeWorkoutSession.reportWrongTileClicked(Workout.WORKOUT_ID_GRIDZ);
				view.startAnimation(shakeAnimation);
				if (sp != null && Constants.playSound)  {
		        		sp.play(soundIdError, 1, 1, 20, 0, 1);
				}	
				if (Constants.vibrate) {
					vibrator.vibrate(100);
				}
			}
			else if (adapter.getItem(position).getState() == 0){

				foundSoFar++;
				remainingLabel.setText(new StringBuilder().append(level.getCorrectCount() - foundSoFar).toString());
				if (sp != null && Constants.playSound)  {
		        		sp.play(soundIdSuccess, 1, 1, 20, 0, 1);
				}	
				Rotate3D rotate = new Rotate3D(view, adapter.getItem(position));
				rotate.prepare(false);
				rotate.start();
				// The round is complete when every searched card on the board is found.
				if (foundSoFar == possibleCorrectOnes) {
					// Blocks further taps and the replay once every searched tile is found.
					animatingGrid = true;
					replayButton.setVisibility(View.INVISIBLE);
					if (listener != null)
						listener.workoutCompleted();
				}
			}
		}
	}
	
	public void startAnimation() {
		// Blocks taps until animationCompleted is called back by the level.
		animatingGrid = true;
		if (level != null) {
			Vector<AnimationBlock> blocks = level.getLevelStartAnimations();
			for (AnimationBlock b : blocks) {
				int[] cardIds = b.getCardPositions();
				// Each block gets one Rotate3D per listed card position. These use
				// mGrid.getChildAt, so the grid children must already be laid out.
				for (int i = 0; i < cardIds.length; i++) {
					b.addAnimation(new Rotate3D(mGrid.getChildAt(cardIds[i]), adapter.getItem(cardIds[i])));
				}
			}
			level.setAnimationCompletedListener(this);
			level.animate();
		}
		
	}

	@Override
	public void animationCompleted()  {
		// Unlocks the board: taps now count and replay becomes visible.
		animatingGrid = false;
		levelActive = true;
		replayButton.setVisibility(View.VISIBLE);
		searchingForView.startAnimation(buttonAttention);
	}

	@Override
	public void showWorkoutCompleted() {
		// The listener removes itself when the completed animation ends, so later layout
		// animations don't report completion again.
		mGrid.setLayoutAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				mGrid.setLayoutAnimationListener(null);
				if (listener != null)
					listener.workoutCompletedAnimationEnd();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		mGrid.setLayoutAnimation(gridCompletedAnimation);
		mGrid.startLayoutAnimation();
	}
}
