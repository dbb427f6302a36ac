/*
 * Holds the to-do list sentences in order and shows one row per sentence in the to-do list font.
 * addItems appends and tells the list; getView reuses rows through a ViewHolder tag, so each row
 * is inflated only once.
 */
package org.brivinia.android.games.memorytrainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collection;
import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.model.Constants;

/**
 * The sentences of a to-do list, one row each, in the to-do list font.
 */
public class TodoListAdapter extends BaseAdapter {

	/**
	 * Row order is the order of the addItems calls.
	 */
	private Vector<String> items = new Vector<String>();

	private Context ctx;

	public TodoListAdapter(Context ctx) {
		super();
		this.ctx = ctx;
	}

	/**
	 * Viewholder pattern
	 *
	 */
	public static class ViewHolder {
		public TextView sentence;
	}

	/**
	 * Does not notify the list by itself; an addItems call right after it sends the notification
	 * for both changes.
	 */
	public void clearAllItems() {
		items.removeAllElements();
	}

	/**
	 * Appends sentences and tells the list about them.
	 */
	public void addItems(Collection<String> sentences) {
		items.addAll(sentences);
		notifyDataSetChanged();
	}

	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder viewHolder;

		if (v == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(ctx);
			v = inflater.inflate(R.layout.todo_list_item, null);
			viewHolder.sentence = (TextView) v.findViewById(R.id.todo_list_item_sentence);
			// Set only when a row is inflated, because a reused row keeps its font.
			viewHolder.sentence.setTypeface(Constants.getTodoListFont(ctx));
			v.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder) v.getTag();
		}

		viewHolder.sentence.setText(items.elementAt(position));
		return v;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final String getItem(int position) {
		return items.elementAt(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}
}
