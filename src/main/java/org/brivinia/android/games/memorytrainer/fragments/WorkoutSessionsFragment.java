/*
 * Builds a two-tab workout screen: one tab lists workout sessions, the other holds six
 * targeted-workout tiles, each in a ViewSwitcher that slides from its first child to a difficulty
 * selector. onCreateView inflates the layout, wires the tab buttons, builds the targeted page and
 * attaches an adapter that starts empty. onResume reloads the sessions into that adapter. A
 * session click starts Main, and a selector's start button starts MainTargeted with a workout id
 * and a level. The reverse animations are fields shared by setupTargetedPage and
 * closeAllSwitchersExcept, so setup must run before any tile can be tapped.
 */
package org.brivinia.android.games.memorytrainer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.ViewSwitcher;

import org.brivinia.android.games.memorytrainer.Main;
import org.brivinia.android.games.memorytrainer.MainTargeted;
import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.WorkoutSessionsAdapter;
import org.brivinia.android.games.memorytrainer.compability.BitmapDensity;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSessionFactory;
import org.brivinia.android.games.memorytrainer.model.Storage;

public class WorkoutSessionsFragment extends Fragment implements AdapterView.OnItemClickListener {

	private View contentView;
	private ListView levelsList;
	private WorkoutSessionsAdapter adapter;
	private ImageView tabSessions;
	private ImageView tabTargeted;
	private View sessionsHolder;
	private View targetedHolder;
	private ViewSwitcher[] targetSwitchers = new ViewSwitcher[6];
	/**
	 * Kept as fields rather than locals because closeAllSwitchersExcept, outside
	 * setupTargetedPage, applies them when sliding other switchers back.
	 */
	private Animation inRev, outRev;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Inflated with a null root, so the returned view is not attached here; the fragment
		// machinery adds it to the container.
		contentView = inflater.inflate(R.layout.workout_sessions, null);

		tabSessions = (ImageView) contentView.findViewById(R.id.workout_list_sessions_button);
		tabTargeted = (ImageView) contentView.findViewById(R.id.workout_list_targeted_button);
		sessionsHolder = contentView.findViewById(R.id.workout_list_sessions);
		targetedHolder = contentView.findViewById(R.id.workout_list_targeted);

		// The two tab listeners mirror each other: each marks its own image pressed and the other
		// normal, then shows its holder and hides the other. GONE, unlike INVISIBLE, means the
		// hidden holder takes no space.
		tabSessions.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tabSessions.setImageResource(R.drawable.workout_list_sessions_pressed);
				tabTargeted.setImageResource(R.drawable.workout_list_targeted_normal);
				sessionsHolder.setVisibility(View.VISIBLE);
				targetedHolder.setVisibility(View.GONE);
			}
		});

		tabTargeted.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tabSessions.setImageResource(R.drawable.workout_list_sessions_normal);
				tabTargeted.setImageResource(R.drawable.workout_list_targeted_pressed);
				sessionsHolder.setVisibility(View.GONE);
				targetedHolder.setVisibility(View.VISIBLE);
			}
		});

		// Must come after contentView is set, because every switcher is looked up inside it.
		setupTargetedPage(inflater);

		levelsList = (ListView) contentView.findViewById(R.id.levels_list);
		levelsList.setOnItemClickListener(this);
		// The adapter gets no items here; onResume supplies them, so the list is empty until the
		// first resume.
		adapter = new WorkoutSessionsAdapter(getActivity());
		levelsList.setAdapter(adapter);

		return contentView;
	}

	@Override
	public void onResume() {
		// Runs on every resume, not only the first, so the list is rebuilt from the factory after
		// returning from a started activity.
		adapter.setListItems(WorkoutSessionFactory.getAvailableSessions(getActivity()));
		adapter.notifyDataSetChanged();

		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent i = new Intent();
		i.setClass(getActivity(), Main.class);
		// The click position is used directly as the adapter index, and the session's id travels
		// under the workout_session_id extra.
		i.putExtra("workout_session_id", adapter.getItem(position).getId());
		startActivity(i);
	}

	private void setupTargetedPage(LayoutInflater inflater) {
		// Final locals because the anonymous tile listeners capture them; they are the forward
		// pair used when opening a tile.
		final Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
		final Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out);

		inRev = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in_reverse);
		outRev = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out_reverse);

		// Density factor for the marker offset, in pixels as setPadding takes it.
		float scale = BitmapDensity.getCorrectBitmapDensity(getActivity().getApplicationContext()).getDensityScale();

		// The stored recommendation seeds both the seek bar position, on its 0 to 100 scale, and
		// the marker offset below.
		int diff = Storage.getInstance(getActivity().getApplicationContext()).getRecommendationDifficultyFor(Workout.WORKOUT_ID_IMAGE_FLIP);
		Log.e("workoutsess", "diffitile: " + diff);

		// Each of the six workouts repeats this pattern. It reads the stored recommendation,
		// registers the switcher in its slot and makes a tap open it. It then inflates a fresh
		// selector, seeds its seek bar, wires its start button, offsets its marker and adds the
		// selector to the switcher.
		final ViewSwitcher vs = (ViewSwitcher) contentView.findViewById(R.id.targeted_tile_flip_switcher);
		targetSwitchers[0] = vs;

		vs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing the others first keeps at most one selector open at a time.
				closeAllSwitchersExcept(0);

				// Opening happens only from the first child; tapping an already open tile does
				// nothing, so it never toggles closed. The forward animations are reapplied each
				// time because closeAllSwitchersExcept may have left the reverse pair on this
				// switcher.
				if (targetSwitchers[0].getDisplayedChild() <= 0) {
					targetSwitchers[0].setInAnimation(in);
					targetSwitchers[0].setOutAnimation(out);
					targetSwitchers[0].showNext();
				}
			}
		});

		// Every workout gets its own inflated copy, and all copies share the same ids, so lookups
		// go through v rather than contentView.
		View v = inflater.inflate(R.layout.targeted_difficulty_selector, null);
		final SeekBar sb0 = (SeekBar) v.findViewById(R.id.targeted_difficulty_seekbar);
		// A maximum of 100 matches the scale of the stored recommendation that seeds the progress.
		sb0.setMax(100);
		sb0.setProgress(diff);
		sb0.setProgressDrawable(getResources().getDrawable(R.drawable.workout_list_targeted_difficulty_bar_bg));

		ImageView start = (ImageView) v.findViewById(R.id.targeted_difficulty_start);
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(v.getContext(), MainTargeted.class);
				i.putExtra("workout_id", Workout.WORKOUT_ID_IMAGE_FLIP);
				// The level comes from integer division of the progress, read at click time, then
				// capped. Progress 0 gives 1, progress 47 gives 1 + 9 = 10, and progress 100 gives
				// 21 unless Storage.MAX_LEVEL is lower.
				i.putExtra("difficulty", Math.min(Storage.MAX_LEVEL, 1 + sb0.getProgress() / 5));
				startActivity(i);
			}
		});

		// shift the recommendation marker along the difficulty bar
		View recommended = v.findViewById(R.id.targeted_difficulty_recommended);
		// The offset is computed in pixels from the density scale. With scale 1.5 and diff 40, the
		// first term is -30 and the second is (int) 101.4 = 101, so the left padding is 71. With
		// diff 0 the result is -30, a negative padding.
		int x = (int) (-(20.0f * scale) + (int) (169.0f * scale * (diff / 100.0f)));
		recommended.setPadding(x, 0, 0, 0);

		// The selector joins the switcher after the children it already has, so showNext moves
		// from the tile to this selector.
		vs.addView(v);

		// diff is reused for the next workout. Each block keeps its own final seek bar because
		// each start listener must read its own bar when clicked.
		diff = Storage.getInstance(getActivity().getApplicationContext()).getRecommendationDifficultyFor(Workout.WORKOUT_ID_NUMBERZ);

		// Same steps as the image flip block, for slot 1 and WORKOUT_ID_NUMBERZ.
		final ViewSwitcher vs1 = (ViewSwitcher) contentView.findViewById(R.id.targeted_numberz_switcher);
		targetSwitchers[1] = vs1;

		vs1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeAllSwitchersExcept(1);

				if (targetSwitchers[1].getDisplayedChild() <= 0) {
					targetSwitchers[1].setInAnimation(in);
					targetSwitchers[1].setOutAnimation(out);
					targetSwitchers[1].showNext();
				}
			}
		});

		v = inflater.inflate(R.layout.targeted_difficulty_selector, null);
		final SeekBar sb1 = (SeekBar) v.findViewById(R.id.targeted_difficulty_seekbar);
		sb1.setMax(100);
		sb1.setProgress(diff);
		sb1.setProgressDrawable(getResources().getDrawable(R.drawable.workout_list_targeted_difficulty_bar_bg));

		start = (ImageView) v.findViewById(R.id.targeted_difficulty_start);
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(v.getContext(), MainTargeted.class);
				i.putExtra("workout_id", Workout.WORKOUT_ID_NUMBERZ);
				// Same progress to level mapping as the image flip selector, capped at
				// Storage.MAX_LEVEL.
				i.putExtra("difficulty", Math.min(Storage.MAX_LEVEL, 1 + sb1.getProgress() / 5));
				startActivity(i);
			}
		});

		recommended = v.findViewById(R.id.targeted_difficulty_recommended);
		// Same pixel offset formula, driven by this workout's own recommendation.
		x = (int) (-(20.0f * scale) + (int) (169.0f * scale * (diff / 100.0f)));
		recommended.setPadding(x, 0, 0, 0);

		vs1.addView(v);

		// SEQUENCER TRAIN
		diff = Storage.getInstance(getActivity().getApplicationContext()).getRecommendationDifficultyFor(Workout.WORKOUT_ID_SIMON);

		// Slot 2 holds the simon switcher, and its selector starts WORKOUT_ID_SIMON.
		final ViewSwitcher vs2 = (ViewSwitcher) contentView.findViewById(R.id.targeted_sequencer_switcher);
		targetSwitchers[2] = vs2;

		vs2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeAllSwitchersExcept(2);

				if (targetSwitchers[2].getDisplayedChild() <= 0) {
					targetSwitchers[2].setInAnimation(in);
					targetSwitchers[2].setOutAnimation(out);
					targetSwitchers[2].showNext();
				}
			}
		});

		v = inflater.inflate(R.layout.targeted_difficulty_selector, null);
		final SeekBar sb2 = (SeekBar) v.findViewById(R.id.targeted_difficulty_seekbar);
		sb2.setMax(100);
		sb2.setProgress(diff);
		sb2.setProgressDrawable(getResources().getDrawable(R.drawable.workout_list_targeted_difficulty_bar_bg));

		start = (ImageView) v.findViewById(R.id.targeted_difficulty_start);
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(v.getContext(), MainTargeted.class);
				i.putExtra("workout_id", Workout.WORKOUT_ID_SIMON);
				i.putExtra("difficulty", Math.min(Storage.MAX_LEVEL, 1 + sb2.getProgress() / 5));
				startActivity(i);
			}
		});

		recommended = v.findViewById(R.id.targeted_difficulty_recommended);
		x = (int) (-(20.0f * scale) + (int) (169.0f * scale * (diff / 100.0f)));
		recommended.setPadding(x, 0, 0, 0);

		vs2.addView(v);

		diff = Storage.getInstance(getActivity().getApplicationContext()).getRecommendationDifficultyFor(Workout.WORKOUT_ID_GRIDZ);

		// Slot 3 holds the gridz switcher.
		final ViewSwitcher vs3 = (ViewSwitcher) contentView.findViewById(R.id.targeted_gridz_switcher);
		targetSwitchers[3] = vs3;

		vs3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeAllSwitchersExcept(3);

				if (targetSwitchers[3].getDisplayedChild() <= 0) {
					targetSwitchers[3].setInAnimation(in);
					targetSwitchers[3].setOutAnimation(out);
					targetSwitchers[3].showNext();
				}
			}
		});

		v = inflater.inflate(R.layout.targeted_difficulty_selector, null);
		final SeekBar sb3 = (SeekBar) v.findViewById(R.id.targeted_difficulty_seekbar);
		sb3.setMax(100);
		sb3.setProgress(diff);
		sb3.setProgressDrawable(getResources().getDrawable(R.drawable.workout_list_targeted_difficulty_bar_bg));

		start = (ImageView) v.findViewById(R.id.targeted_difficulty_start);
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(v.getContext(), MainTargeted.class);
				i.putExtra("workout_id", Workout.WORKOUT_ID_GRIDZ);
				// The level is read from sb3, so this button launches gridz at whatever its own
				// bar shows, not the recommendation.
				i.putExtra("difficulty", Math.min(Storage.MAX_LEVEL, 1 + sb3.getProgress() / 5));
				startActivity(i);
			}
		});

		recommended = v.findViewById(R.id.targeted_difficulty_recommended);
		x = (int) (-(20.0f * scale) + (int) (169.0f * scale * (diff / 100.0f)));
		recommended.setPadding(x, 0, 0, 0);

		vs3.addView(v);

		// TO DO LIST
		diff = Storage.getInstance(getActivity().getApplicationContext()).getRecommendationDifficultyFor(Workout.WORKOUT_ID_TODO);
		Log.e("workoutsess", "difftodo: " + diff);

		final ViewSwitcher vs4 = (ViewSwitcher) contentView.findViewById(R.id.targeted_todolist_switcher);
		targetSwitchers[4] = vs4;

		vs4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeAllSwitchersExcept(4);

				if (targetSwitchers[4].getDisplayedChild() <= 0) {
					targetSwitchers[4].setInAnimation(in);
					targetSwitchers[4].setOutAnimation(out);
					targetSwitchers[4].showNext();
				}
			}
		});

		v = inflater.inflate(R.layout.targeted_difficulty_selector, null);
		final SeekBar sb4 = (SeekBar) v.findViewById(R.id.targeted_difficulty_seekbar);
		sb4.setMax(100);
		sb4.setProgress(diff);
		sb4.setProgressDrawable(getResources().getDrawable(R.drawable.workout_list_targeted_difficulty_bar_bg));

		start = (ImageView) v.findViewById(R.id.targeted_difficulty_start);
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(v.getContext(), MainTargeted.class);
				i.putExtra("workout_id", Workout.WORKOUT_ID_TODO);
				i.putExtra("difficulty", Math.min(Storage.MAX_LEVEL, 1 + sb4.getProgress() / 5));
				startActivity(i);
			}
		});

		recommended = v.findViewById(R.id.targeted_difficulty_recommended);
		x = (int) (-(20.0f * scale) + (int) (169.0f * scale * (diff / 100.0f)));
		recommended.setPadding(x, 0, 0, 0);

		vs4.addView(v);

		// NBACK
		diff = Storage.getInstance(getActivity().getApplicationContext()).getRecommendationDifficultyFor(Workout.WORKOUT_ID_NBACK);
		Log.e("workoutsess", "diffnback: " + diff);

		// Slot 5 holds the nback switcher, the last slot in targetSwitchers.
		final ViewSwitcher vs5 = (ViewSwitcher) contentView.findViewById(R.id.targeted_nback_switcher);
		targetSwitchers[5] = vs5;

		vs5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeAllSwitchersExcept(5);

				if (targetSwitchers[5].getDisplayedChild() <= 0) {
					targetSwitchers[5].setInAnimation(in);
					targetSwitchers[5].setOutAnimation(out);
					targetSwitchers[5].showNext();
				}
			}
		});

		v = inflater.inflate(R.layout.targeted_difficulty_selector, null);
		final SeekBar sb5 = (SeekBar) v.findViewById(R.id.targeted_difficulty_seekbar);
		sb5.setMax(100);
		sb5.setProgress(diff);
		sb5.setProgressDrawable(getResources().getDrawable(R.drawable.workout_list_targeted_difficulty_bar_bg));

		start = (ImageView) v.findViewById(R.id.targeted_difficulty_start);
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(v.getContext(), MainTargeted.class);
				i.putExtra("workout_id", Workout.WORKOUT_ID_NBACK);
				// Launches the nback workout with the level from sb5.
				i.putExtra("difficulty", Math.min(Storage.MAX_LEVEL, 1 + sb5.getProgress() / 5));
				startActivity(i);
			}
		});

		recommended = v.findViewById(R.id.targeted_difficulty_recommended);
		x = (int) (-(20.0f * scale) + (int) (169.0f * scale * (diff / 100.0f)));
		recommended.setPadding(x, 0, 0, 0);

		// After this line all six slots are filled, so every later tap can close any other open
		// selector.
		vs5.addView(v);
	}

	/**
	 * Walks every slot except pos and slides back each switcher whose displayed child is above 0.
	 * Slots that are still null are skipped.
	 */
	private void closeAllSwitchersExcept(int pos) {
		for (int i = 0; i < targetSwitchers.length; ++i) {
			if (pos == i) {
				continue;
			}
			else {
				if ((targetSwitchers[i] != null) && (targetSwitchers[i].getDisplayedChild() > 0)) {
					// The animations are set before showPrevious because the switcher plays
					// whichever pair is set when it changes child. The reverse pair makes closing
					// look different from opening.
					targetSwitchers[i].setInAnimation(inRev);
					targetSwitchers[i].setOutAnimation(outRev);
					targetSwitchers[i].showPrevious();
				}
			}
		}
	}

}
