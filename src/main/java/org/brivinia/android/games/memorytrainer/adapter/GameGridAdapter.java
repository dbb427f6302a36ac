package org.brivinia.android.games.memorytrainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Collection;
import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.model.MemoryCard;

/**
 * One grid cell per card; position equals the card's index in items, so the click position maps
 * directly to getItem.
 */
public class GameGridAdapter  extends BaseAdapter {
	
	private Vector<MemoryCard> items = new Vector<MemoryCard>();
	
    private Context ctx;
    
	/**
	 * Creates a new adapter 
	 * @param c Context
	 */
	public GameGridAdapter (Context c) {
		super();
		ctx = c;
	}
    
    /**	loads a list of memory cards 
     * @param items
     */
    public void setCards( Collection<MemoryCard> items)
    {
    	// Replaces all cards. The grid redraws only after the caller notifies the adapter of the
    	// change.
    	this.items.removeAllElements();
    	this.items.addAll( items);
    }
    
	/**
	 * Viewholder pattern
	 *
	 */
	public static class ViewHolder {		
		public ImageView white;	// white overlay
		public ImageView front;	// card cover
		public ImageView back;	// card picture
	}
	
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder viewHolder;
		
		// check if we already have an view object
		if (v == null) {
			// create a new view holder
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(ctx);
			v = inflater.inflate(R.layout.grid_item, null);
			// Only front and back are looked up; white stays null for grid cells, so getView must
			// not touch it.
			viewHolder.front = (ImageView) v.findViewById(R.id.grid_item_front);
			viewHolder.back = (ImageView) v.findViewById(R.id.grid_item_back);
			
			v.setTag(viewHolder);
		}
		else {
			// reuse the view holder
			viewHolder = (ViewHolder) v.getTag();
		}
		
		// write card picture, based on type 
		viewHolder.back.setImageResource(items.elementAt(position).getType());		
		// update cell visibility (state 1: card is shown)
		if (getItem(position).getState() == 1) {
			viewHolder.front.setVisibility(View.GONE);
			viewHolder.back.setVisibility(View.VISIBLE);
		}
		else {
			// Any state other than 1, for example 0, shows the cover and hides the picture.
			viewHolder.front.setVisibility(View.VISIBLE);
			viewHolder.back.setVisibility(View.GONE);
		}

		return v;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final MemoryCard getItem(int position) {
		return this.items.elementAt(position);
	}
	
	@Override
	public final long getItemId(int position) {
		// Ids are plain positions and change whenever setCards reorders the cards.
		return position;
	}
}
