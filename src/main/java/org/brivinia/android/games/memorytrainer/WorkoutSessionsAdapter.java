/*
 * Adapts a list of workout sessions for a list view, one row per session showing its number, a
 * difficulty icon and a completed or not-completed icon. Rows are recycled through a tagged
 * ViewHolder so each getView only rebinds data.
 */
package org.brivinia.android.games.memorytrainer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.level.WorkoutSession;

public class WorkoutSessionsAdapter extends BaseAdapter {

	private Context ctx;
	private Vector<WorkoutSession> items = new Vector<WorkoutSession>();

	public WorkoutSessionsAdapter(Context context) {
		this.ctx = context;
	}
	
	/**
	 * Copies the elements into the adapter's own vector, so later changes to the caller's vector
	 * are not seen.
	 */
	public void setListItems(Vector<WorkoutSession> items) {
		this.items.removeAllElements();
		this.items.addAll(items);
	}

	public int getCount() {
		return items.size();
	}

	public WorkoutSession getItem(int position) {
		return items.elementAt(position);
	}

	/**
	 * Position doubles as the id, so ids shift when the list is replaced.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			// Inflated without a parent; the holder caches the three child views so recycled rows
			// skip findViewById.
			convertView = LayoutInflater.from(ctx).inflate(R.layout.workout_session_itme, null);
			holder = new ViewHolder();
			holder.levelNumber 		= (TextView) convertView.findViewById(R.id.workout_session_number_label);
			holder.levelDifficulty	= (ImageView)convertView.findViewById(R.id.workout_session_difficulty);
			holder.levelCompleted	= (ImageView)convertView.findViewById(R.id.workout_session_completed);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		WorkoutSession session 		= items.elementAt(position);
		// The {0} placeholder in the label becomes the session id, e.g. id 12 puts 12 in its
		// place.
		String temp 						= ctx.getString(R.string.workout_list_session_label).replace("{0}", ""+session.getId());
		
		holder.levelNumber.setText(temp);
		// Levels 3 and 4 share the hard icon; for any other value the icon is left unchanged, so a
		// recycled row keeps its previous image.
		if(session.getDifficulty()==1) 			holder.levelDifficulty.setImageResource(R.drawable.level_easy);
		else if(session.getDifficulty()==2)	holder.levelDifficulty.setImageResource(R.drawable.level_medium);
		else if(session.getDifficulty()==3)		holder.levelDifficulty.setImageResource(R.drawable.level_hard);
		else if(session.getDifficulty()==4)holder.levelDifficulty.setImageResource(R.drawable.level_hard);
		
		if(session.isCompleted()) holder.levelCompleted.setImageResource(R.drawable.workout_session_completed_icon);
		else holder.levelCompleted.setImageResource(R.drawable.workout_session_incompleted_icon);
		
		return convertView;
	}

	static class ViewHolder {
		TextView levelNumber;
		ImageView levelDifficulty;
		ImageView levelCompleted;
	}
}
