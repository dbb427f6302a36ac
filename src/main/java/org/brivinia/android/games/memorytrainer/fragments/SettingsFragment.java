/*
 * Builds the settings screen with three toggles: sound, vibration and the first-start hint. Each
 * toggle starts at its stored value, and one shared listener writes every change back through
 * SettingsActivity at once. Because the hint toggle writes the same setting as the first-start
 * screen's checkbox, either place can turn the hint back on.
 */
package org.brivinia.android.games.memorytrainer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.SettingsActivity;

/**
 * The settings: sound, vibration and the first-start hint. Each toggle starts from the stored
 * setting and stores every change at once.
 */
public class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.settings, container, false);
		Context ctx = getActivity().getApplicationContext();

		setupToggle(contentView, R.id.toggle_sound, SettingsActivity.isSound(ctx));
		setupToggle(contentView, R.id.toggle_vibration, SettingsActivity.isVibrate(ctx));
		setupToggle(contentView, R.id.toggle_startup_hint, SettingsActivity.isFirstStart(ctx));
		return contentView;
	}

	/**
	 * Sets the checked state before attaching the listener, so the starting value is not written
	 * back as a change.
	 */
	private void setupToggle(View contentView, int id, boolean checked) {
		CompoundButton toggle = (CompoundButton) contentView.findViewById(id);
		toggle.setChecked(checked);
		toggle.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton toggle, boolean checked) {
		Context ctx = getActivity().getApplicationContext();
		// The toggle's view id picks the setting to store; any other id is ignored.
		switch (toggle.getId()) {
		case R.id.toggle_sound:
			SettingsActivity.setSound(ctx, checked);
			break;
		case R.id.toggle_vibration:
			SettingsActivity.setVibrate(ctx, checked);
			break;
		case R.id.toggle_startup_hint:
			// On means the first-start hint is shown again at the next start.
			SettingsActivity.setFirstStart(ctx, checked);
			break;
		}
	}
}
