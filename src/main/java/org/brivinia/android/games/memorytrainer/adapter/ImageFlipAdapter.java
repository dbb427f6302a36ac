/*
 * Backs a card grid where each card can show one of two pictures. setCards replaces the whole card
 * list, and getView binds one cell from the card at that index. Card state picks the cell's look:
 * state 1 shows the first picture, state 2 the second, and any other state shows the cover. The
 * cell reuses GameGridAdapter's holder type, whose white field is filled here.
 */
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
import org.brivinia.android.games.memorytrainer.model.ImageFlipMemoryCard;

public class ImageFlipAdapter extends BaseAdapter {
	
	/**
	 * Cards in grid order; a cell's position is its index here, which getItemId also returns.
	 */
	private Vector<ImageFlipMemoryCard> items = new Vector<ImageFlipMemoryCard>();
	
    private Context ctx;
    
	/**
	 * Creates a new adapter 
	 * @param c Context
	 */
	public ImageFlipAdapter (Context c) {
		super();
		ctx = c;
	}
    
    /**	loads a list of memory cards 
     * @param items
     */
    public void setCards( Collection<ImageFlipMemoryCard> items)
    {
    	// Clearing before addAll makes setCards a full replacement rather than an append. It does
    	// not notify observers, so a bound grid shows the new cards only after
    	// notifyDataSetChanged or another redraw.
    	this.items.removeAllElements();
    	this.items.addAll( items);
    }
    
	public View getView(int position, View v, ViewGroup parent) {
		// GameGridAdapter.ViewHolder is used because it has the three image slots this layout
		// needs, including white.
		GameGridAdapter.ViewHolder viewHolder;
		
		// check if we already have an view object
		if (v == null) {
			// create a new view holder
			viewHolder = new GameGridAdapter.ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(ctx);
			v = inflater.inflate(R.layout.image_flip_item, null);
			viewHolder.front = (ImageView) v.findViewById(R.id.image_flip_item_front);
			viewHolder.back = (ImageView) v.findViewById(R.id.image_flip_item_back);
			viewHolder.white = (ImageView) v.findViewById(R.id.image_flip_item_white);
			
			// The tag carries the holder, so a recycled view skips the findViewById lookups.
			v.setTag(viewHolder);
		}
		else {
			// reuse the view holder
			viewHolder = (GameGridAdapter.ViewHolder) v.getTag();
		}
		
		// write card picture, based on type (state 1: first type, state 2: second type)
		if (this.items.elementAt(position).getState() == 1) {
			// The picture follows the state; for example, a card in state 2 gets getType2 on its
			// back view. In other states the back image is left as the recycled view had it, but
			// it stays hidden.
			viewHolder.back.setImageResource(items.elementAt(position).getType1());		
		}
		else if (this.items.elementAt(position).getState() == 2) {
			viewHolder.back.setImageResource(items.elementAt(position).getType2());		
		}
		
		// update cell visibility
		if (getItem(position).getState() == 1 || getItem(position).getState() == 2) {
			viewHolder.front.setVisibility(View.GONE);
			viewHolder.back.setVisibility(View.VISIBLE);
		}
		else {
			viewHolder.front.setVisibility(View.VISIBLE);
			viewHolder.back.setVisibility(View.GONE);
		}
		
		// The white overlay is hidden on every bind, so no cell leaves this method with it
		// visible.
		viewHolder.white.setVisibility(View.GONE);

		return v;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final ImageFlipMemoryCard getItem(int position) {
		return this.items.elementAt(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
}
