package org.brivinia.android.games.memorytrainer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltetor.client.android.view.CaltetorView;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.SettingsActivity;

/**
 * The home menu: four buttons, each handed on to the activity, which must be a
 * HomeMenuItemSelectedListener.
 */
public class HomeMenuFragment extends Fragment {

	public interface HomeMenuItemSelectedListener {
		void learnMemorySelected();
		void workoutSessionSelected();
		void progressSelected();
		void lastPlayedSelected();
	}

	private View contentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.home_menu, container, false);

		contentView.findViewById(R.id.home_learn_memory_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getListener().learnMemorySelected();
			}
		});
		contentView.findViewById(R.id.home_choose_workout_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getListener().workoutSessionSelected();
			}
		});
		contentView.findViewById(R.id.home_progress_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getListener().progressSelected();
			}
		});
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, so the button comes alive once a session has been played.
		ImageView continueLast = (ImageView) contentView.findViewById(R.id.home_continue_last_button);
		if (SettingsActivity.getLastPlayed(getActivity().getApplicationContext()) == -1) {
			continueLast.setImageResource(R.drawable.home_continue_inactive);
			continueLast.setOnClickListener(null);
		} else {
			continueLast.setImageResource(R.drawable.home_continue_last_button_selector);
			continueLast.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getListener().lastPlayedSelected();
				}
			});
		}
	}

	/**
	 * Puts the ad view into home_ad_bar, at the top of the screen (position 2: its tabs and panels
	 * open downward), and asks for an ad. It shows nothing until a banner comes.
	 */
	public void setupAds() {
		CaltetorView adView = new CaltetorView(getActivity(), 2);
		((ViewGroup) contentView.findViewById(R.id.home_ad_bar)).addView(adView);
		adView.requestFreshAd();
	}

	private HomeMenuItemSelectedListener getListener() {
		return (HomeMenuItemSelectedListener) getActivity();
	}
}
