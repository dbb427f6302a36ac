/*
 * Shows a how-to screen for one of several games, picked by the "show" extra, by hiding every
 * intro panel but one. Only the nback panel is interactive: setupNback wires its views, play
 * buttons and a SoundPool, and playVideo runs a scripted nine-second demo of five tiles and five
 * small markers using alpha animations with staggered start offsets plus one Handler callback. The
 * SoundPool is created only for that panel and released in onDestroy, which sets it back to null
 * so a late Handler callback skips the sound.
 */
package org.brivinia.android.games.memorytrainer;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import org.brivinia.android.games.memorytrainer.model.Constants;

public class IntroHowtoActivity extends Activity {
	
	/**
	 * Null unless the nback panel was set up; onDestroy releases it and nulls it again, and every
	 * use checks for null first.
	 */
	private SoundPool sp;
	/**
	 * Id returned by SoundPool.load; stays 0 if loading threw.
	 */
	private int soundIdSuccess;
	
	private ImageView tile0;
	/**
	 * Small markers and large tiles for the five demo steps; playVideo walks both by the length of
	 * small, so the two arrays must stay the same size.
	 */
	private ImageView[] small = new ImageView[5];
	private ImageView[] tiles = new ImageView[5];
	private ImageView button;
	private ImageView arrow;
	private View overlay;
	private View playButton1;
	private View playButton2;
	private View nbackText;
	
	/**
	 * Loaded once in setupNback and started on three views at the end of the demo.
	 */
	private Animation buttonAttention;
	
	/**
	 * Runs the end-of-demo callback 9000 ms after playVideo starts.
	 */
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Volume keys adjust the music stream, the same stream the SoundPool plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.intro_howto);
		
		View gridView 		= findViewById(R.id.intro_gridz_intro);
		View phoneNumberView = findViewById(R.id.intro_phonenumber_intro);
		View imageFlipView 	= findViewById(R.id.intro_imageflip_intro);
		View simonView 		= findViewById(R.id.intro_simon_intro);
		View todoView			= findViewById(R.id.intro_todo_intro);
		View nbackView			= findViewById(R.id.intro_nback_intro);
		
		handler = new Handler();
		
		// Matched case-insensitively; null or any unlisted value falls through to the grid intro.
		String what = getIntent().getStringExtra("show");
		if(what!=null && what.equalsIgnoreCase("phonenumber")) {
			gridView.setVisibility(View.GONE);
			imageFlipView.setVisibility(View.GONE);
			phoneNumberView.setVisibility(View.VISIBLE);
			simonView.setVisibility(View.GONE);
			todoView.setVisibility(View.GONE);
			nbackView.setVisibility(View.GONE);
		} else if(what!=null && what.equalsIgnoreCase("imageflip")) {
			gridView.setVisibility(View.GONE);
			imageFlipView.setVisibility(View.VISIBLE);
			phoneNumberView.setVisibility(View.GONE);
			simonView.setVisibility(View.GONE);
			todoView.setVisibility(View.GONE);
			nbackView.setVisibility(View.GONE);
		} else if(what!=null && what.equalsIgnoreCase("simon")) {
			simonView.setVisibility(View.VISIBLE);
			imageFlipView.setVisibility(View.GONE);
			phoneNumberView.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			todoView.setVisibility(View.GONE);
			nbackView.setVisibility(View.GONE);
		} else if(what!=null && what.equalsIgnoreCase("todolist")) {
			simonView.setVisibility(View.GONE);
			imageFlipView.setVisibility(View.GONE);
			phoneNumberView.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			todoView.setVisibility(View.VISIBLE);
			nbackView.setVisibility(View.GONE);
		} else if(what!=null && what.equalsIgnoreCase("nback")) {
			simonView.setVisibility(View.GONE);
			imageFlipView.setVisibility(View.GONE);
			phoneNumberView.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			todoView.setVisibility(View.GONE);
			nbackView.setVisibility(View.VISIBLE);
			// Only this branch fills the nback view fields and sp, so they stay null for every
			// other intro.
			setupNback();
		} else { //Nothing selected, use default intro
			gridView.setVisibility(View.VISIBLE);
			imageFlipView.setVisibility(View.GONE);
			phoneNumberView.setVisibility(View.GONE);
			simonView.setVisibility(View.GONE);
			todoView.setVisibility(View.GONE);
			nbackView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Looks up the nback demo views into the fields playVideo uses, so it must run before either
	 * play button can be clicked; both buttons call playVideo, and the first also hides the
	 * overlay for good.
	 */
	private void setupNback() {
		tiles[0] = (ImageView)findViewById(R.id.intro_nback_video_tile_1);
		tiles[1] = (ImageView)findViewById(R.id.intro_nback_video_tile_2);
		tiles[2] = (ImageView)findViewById(R.id.intro_nback_video_tile_3);
		tiles[3] = (ImageView)findViewById(R.id.intro_nback_video_tile_4);
		tiles[4] = (ImageView)findViewById(R.id.intro_nback_video_tile_5);
		
		button = (ImageView)findViewById(R.id.intro_nback_video_button);
		small[0] = (ImageView)findViewById(R.id.intro_nback_video_small_1);
		small[1] = (ImageView)findViewById(R.id.intro_nback_video_small_2);
		small[2] = (ImageView)findViewById(R.id.intro_nback_video_small_3);
		small[3] = (ImageView)findViewById(R.id.intro_nback_video_small_4);
		small[4] = (ImageView)findViewById(R.id.intro_nback_video_small_5);
		arrow = (ImageView)findViewById(R.id.intro_nback_video_arrow);
		
		nbackText = findViewById(R.id.intro_nback_video_txt);
		overlay = findViewById(R.id.intro_nback_video_overlay);
		tile0 = (ImageView)findViewById(R.id.intro_nback_video_tile_0);
		
		playButton1 = findViewById(R.id.intro_nback_video_play1);
		playButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				overlay.setVisibility(View.GONE);
				playVideo();
			}
		});
		playButton2 = findViewById(R.id.intro_nback_video_play2);
		playButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playVideo();
			}
		});
		
		buttonAttention = AnimationUtils.loadAnimation(this, R.anim.button_attention);
		
		if(sp==null) {
			// Up to four simultaneous streams on the music stream; the last argument is the
			// sample-rate converter quality.
			sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			try {
				// SoundPool loads in the background; the sound is first played 9000 ms into
				// playVideo.
				soundIdSuccess 		= sp.load(this, R.raw.success, 0);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Resets all demo views to their hidden start state, then schedules the whole run at once:
	 * tile i fades in from offset i*2000 ms over 800 ms, and small marker i from the same offset
	 * over 1000 ms, so the fifth marker ends at 8000+1000 = 9000 ms, exactly when the handler
	 * callback reveals the arrow, text and replay button.
	 */
	private void playVideo() {
		for(int i = 0; i<small.length;i++) {
			small[i].setVisibility(View.INVISIBLE);
			tiles[i].setBackgroundResource(R.drawable.nback_black_tile);
			tiles[i].setVisibility(View.INVISIBLE);
		}
		tile0.setBackgroundResource(R.drawable.nback_black_tile);
		tile0.setVisibility(View.VISIBLE);
		// The replay button stays hidden until the 9000 ms callback, so a run cannot be restarted
		// from it mid-way.
		playButton2.setVisibility(View.INVISIBLE);
		arrow.setVisibility(View.INVISIBLE);
		nbackText.setVisibility(View.INVISIBLE);
		
		AlphaAnimation sa1 = new AlphaAnimation(0, 1.0f);
		sa1.setAnimationListener(new BaseAnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {
				small[0].setVisibility(View.VISIBLE);
			}
		});
		AlphaAnimation sa2 = new AlphaAnimation(0, 1.0f);
		sa2.setAnimationListener(new BaseAnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {
				small[1].setVisibility(View.VISIBLE);
			}
		});
		AlphaAnimation sa3 = new AlphaAnimation(0, 1.0f);
		sa3.setAnimationListener(new BaseAnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {
				small[2].setVisibility(View.VISIBLE);
			}
		});
		AlphaAnimation sa4 = new AlphaAnimation(0, 1.0f);
		sa4.setAnimationListener(new BaseAnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {
				small[3].setVisibility(View.VISIBLE);
			}
		});
		AlphaAnimation sa5 = new AlphaAnimation(0, 1.0f);
		sa5.setAnimationListener(new BaseAnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {
				small[4].setVisibility(View.VISIBLE);
			}
		});
		
		// Tiles 2 and 4 get the same drawable, and those are the two small markers highlighted at
		// the end.
		tiles[0].startAnimation(getFadeInAnimation(tiles[0], 0, R.drawable.nback_pos_1));
		tiles[1].startAnimation(getFadeInAnimation(tiles[1], 2000, R.drawable.nback_pos_9));
		tiles[2].startAnimation(getFadeInAnimation(tiles[2], 4000, R.drawable.nback_pos_2));
		tiles[3].startAnimation(getFadeInAnimation(tiles[3], 6000, R.drawable.nback_pos_3));
		tiles[4].startAnimation(getFadeInAnimation(tiles[4], 8000, R.drawable.nback_pos_2));
		
		handler.postDelayed(new Runnable() {
			public void run() {
				arrow.setVisibility(View.VISIBLE);
				nbackText.setVisibility(View.VISIBLE);
				// Plays only while the pool exists and sound is on in Constants; arguments are
				// full left and right volume, priority 20, no loop, normal rate.
				if(sp!=null && Constants.playSound) sp.play(soundIdSuccess, 1, 1, 20, 0, 1);
				button.startAnimation(buttonAttention);
				small[4].startAnimation(buttonAttention);
				small[2].startAnimation(buttonAttention);
				playButton2.setVisibility(View.VISIBLE);
			}
		}, 9000);
		sa1.setDuration(1000);
		sa2.setDuration(1000);
		sa3.setDuration(1000);
		sa4.setDuration(1000);
		sa5.setDuration(1000);
		sa2.setStartOffset(2000);
		sa3.setStartOffset(4000);
		sa4.setStartOffset(6000);
		sa5.setStartOffset(8000);
		small[0].startAnimation(sa1);
		small[1].startAnimation(sa2);
		small[2].startAnimation(sa3);
		small[3].startAnimation(sa4);
		small[4].startAnimation(sa5);
	}
	
	/**
	 * Builds an 800 ms fade-in that waits delay ms; its start callback swaps in toRessource and
	 * makes the tile visible, which is why playVideo can hide the tiles beforehand.
	 */
	private Animation getFadeInAnimation(final ImageView tile, long delay, final int toRessource) {
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1.0f);
		fadeIn.setDuration(800);
		fadeIn.setStartOffset(delay);
		fadeIn.setAnimationListener(new BaseAnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {
				tile.setImageResource(toRessource);
				tile.setVisibility(View.VISIBLE);
			}
		});
		return fadeIn;
	}
	
	@Override
	protected void onDestroy() {
		// Releasing and nulling sp makes any still-pending demo callback skip its sound.
		if(sp!=null) sp.release();
		sp = null;
		super.onDestroy();
	}
	
	/**
	 * No-op listener so the anonymous listeners above only override onAnimationStart.
	 */
	class BaseAnimationListener implements Animation.AnimationListener {
		public void onAnimationEnd(Animation animation) {}
		public void onAnimationRepeat(Animation animation) {}
		public void onAnimationStart(Animation animation) {}
	}
}
