package org.brivinia.android.games.memorytrainer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.SettingsActivity;

/**
 * The first-start hint. Done stores whether the hint shows again at the next start and tells the
 * activity, which must be a FirstStartDoneListener.
 */
public class FirstStartFragment extends Fragment {

	public interface FirstStartDoneListener {
		void firstStartDone();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.first_start, container, false);
		final CheckBox hideNextTime = (CheckBox) contentView.findViewById(R.id.first_start_hide_next_time);

		contentView.findViewById(R.id.first_start_done).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A ticked box means the hint is not shown at the next start.
				SettingsActivity.setFirstStart(getActivity().getApplicationContext(), !hideNextTime.isChecked());
				((FirstStartDoneListener) getActivity()).firstStartDone();
			}
		});
		return contentView;
	}
}
