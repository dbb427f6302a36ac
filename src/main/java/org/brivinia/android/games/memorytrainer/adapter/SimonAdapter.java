/*
 * Supplies four fixed tiles for a grid. Each position gets its own colour background and shape: 0
 * is red with a rectangle, 1 green with a triangle, 2 orange with a circle and 3 blue with bars.
 * The click listener is passed in at construction and kept in a field.
 */
package org.brivinia.android.games.memorytrainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.brivinia.android.games.memorytrainer.R;

public class SimonAdapter extends BaseAdapter {
	
	private Context ctx;
	
	private View.OnClickListener buttonListener;
	
	/**
	 * Viewholder pattern
	 *
	 */
	public static class ViewHolder {
		public ImageView background;	// color tile (background)
		public ImageView shape;
		/**
		 * Looked up with the other two views. getView leaves it as the layout inflates it.
		 */
		public ImageView whiteTile;
	}	
	
	public SimonAdapter(Context ctx, View.OnClickListener buttonListener) {
		super();
		this.ctx = ctx;
		this.buttonListener = buttonListener;
	}
	
    public View getView(int position, View v, ViewGroup parent) {
    	ViewHolder viewHolder;
    	
    	if (v == null) {
    		// create view
    		viewHolder = new ViewHolder();
    		
    		LayoutInflater inflater = LayoutInflater.from(ctx);
			// The inflated view is not attached to the grid here; the grid adds it once it is
			// returned.
			v = inflater.inflate(R.layout.simon_item, null);
			viewHolder.background = (ImageView) v.findViewById(R.id.simon_tile_bg);
			viewHolder.shape = (ImageView) v.findViewById(R.id.simon_tile_shape);
			viewHolder.whiteTile = (ImageView) v.findViewById(R.id.simon_tile_white);

			// associate view with viewHolder
			v.setTag(viewHolder);
    	}
    	else {
    		viewHolder = (ViewHolder) v.getTag();
    	}
    	
    	// Background and shape are set on every bind, so a recycled view always takes the look of
    	// its new position. For a position outside 0 to 3, it keeps the previous tile's look.
    	if (position == 0) {
    		viewHolder.background.setBackgroundResource(R.drawable.simon_red_tile_normal);
    		viewHolder.shape.setImageResource(R.drawable.simon_rect);
    	}
    	else if (position == 1) {
    		viewHolder.background.setBackgroundResource(R.drawable.simon_green_tile_normal);
    		viewHolder.shape.setImageResource(R.drawable.simon_triangle);    		
    	}
    	else if (position == 2) {
    		viewHolder.background.setBackgroundResource(R.drawable.simon_orange_tile_normal);
    		viewHolder.shape.setImageResource(R.drawable.simon_circle);    		
    	}
    	else if (position == 3) {
    		viewHolder.background.setBackgroundResource(R.drawable.simon_blue_tile_normal);
    		viewHolder.shape.setImageResource(R.drawable.simon_bars);    		
    	}
    	
		return v;		
    }
    
  	
	/**
	 * Only positions 0 to 3 are bound, matching the four branches in getView.
	 */
	@Override
	public final int getCount() {
		// 4 tiles/colors
		return 4;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// No model objects exist, so the item is the boxed position.
		return Integer.valueOf(position);
	}
	
}
