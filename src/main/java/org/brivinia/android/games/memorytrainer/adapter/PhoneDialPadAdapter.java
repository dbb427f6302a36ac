/*
 * Builds a fixed twelve-key phone keypad in which every key shares one click listener. getView
 * labels each cell through writeLabelsOn and stores a code in the button's tag. Positions 0 to 8
 * carry digits 1 to 9, 9 is a replay key, 10 is '0' and 11 is '#'. The listener tells keys apart
 * only by the Integer tag.
 */
package org.brivinia.android.games.memorytrainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import org.brivinia.android.games.memorytrainer.R;

public class PhoneDialPadAdapter extends BaseAdapter {
	
	private Context ctx;
	
	/**
	 * Shared by all keys; it must read the clicked button's Integer tag, because nothing else
	 * marks which key fired.
	 */
	private View.OnClickListener buttonListener;
	
	/**
	 * Viewholder pattern
	 *
	 */
	public static class ViewHolder {
	    public TextView numberLabel;
	    public TextView lettersLabel;
	    public Button button;
	}	
	
	public PhoneDialPadAdapter(Context ctx, View.OnClickListener buttonListener) {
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
			v = inflater.inflate(R.layout.phone_dialpad_item, null);
			viewHolder.button = (Button) v.findViewById(R.id.phone_dialpad_button);
			viewHolder.numberLabel = (TextView) v.findViewById(R.id.phone_dialpad_number_label);
			viewHolder.lettersLabel = (TextView) v.findViewById(R.id.phone_dialpad_letters_label);
			
			// associate view with viewHolder
			v.setTag(viewHolder);
    	}
    	else {
    		viewHolder = (ViewHolder) v.getTag();
    	}
    	
    	// The background is reset to the normal selector on every bind because position 9 swaps in
    	// the replay selector. Without this reset, a view recycled from the replay key would keep
    	// the replay look on a digit key.
    	viewHolder.button.setBackgroundResource(R.drawable.phone_dial_button_selector);
    	
    	writeLabelsOn(viewHolder, position);
    	
    	// Digit keys store position + 1, so position 4 is labelled "5" and tagged 5.
    	if (position < 9) {
			// 1-9
    		viewHolder.button.setVisibility(View.VISIBLE);
    		viewHolder.button.setTag( Integer.valueOf( position +1));
			viewHolder.button.setOnClickListener(buttonListener);
		}
		else if (position == 9) {
			// replay button
			viewHolder.button.setBackgroundResource(R.drawable.phone_dial_replay_button_selector);
			viewHolder.button.setVisibility(View.VISIBLE);
			// -2 marks the replay key for the listener, so it cannot be confused with any digit 0
			// to 9.
			viewHolder.button.setTag(Integer.valueOf(-2));
			viewHolder.button.setOnClickListener(buttonListener);
		}
		else if (position == 10) {
			// '0' button
			viewHolder.button.setVisibility(View.VISIBLE);
			// The '0' key sits at position 10, but its tag is 0, the digit itself.
			viewHolder.button.setTag(Integer.valueOf(0));
			viewHolder.button.setOnClickListener(buttonListener);
		}
		else if (position == 11) {
			// '#' button
			viewHolder.button.setVisibility(View.VISIBLE);
			// -1 marks '#', keeping it apart from both the digits and the replay code -2.
			viewHolder.button.setTag(Integer.valueOf(-1));
			viewHolder.button.setOnClickListener(buttonListener);
		}
		else {
			// no button here
			viewHolder.button.setVisibility(View.INVISIBLE);
		}
    	

		return v;		
    }
    
    /**
     * Sets only the two labels; it never touches tags or listeners. Position 9 gets empty labels
     * because its drawable marks it, and the default case blanks any position beyond 11.
     */
    private void writeLabelsOn(ViewHolder viewHolder, int position) {
    	// write label for buttons, depending on parameter position
    	switch (position) {
    	case 0:
    		viewHolder.numberLabel.setText("1");
    		viewHolder.lettersLabel.setText("");
    		break;
    	case 1:
    		viewHolder.numberLabel.setText("2");
    		viewHolder.lettersLabel.setText("abc");
    		break;
    	case 2:
    		viewHolder.numberLabel.setText("3");
    		viewHolder.lettersLabel.setText("def");
    		break;
    	case 3:
    		viewHolder.numberLabel.setText("4");
    		viewHolder.lettersLabel.setText("ghi");
    		break;
    	case 4:
    		viewHolder.numberLabel.setText("5");
    		viewHolder.lettersLabel.setText("jkl");
    		break;
    	case 5:
    		viewHolder.numberLabel.setText("6");
    		viewHolder.lettersLabel.setText("mno");
    		break;
    	case 6:
    		viewHolder.numberLabel.setText("7");
    		viewHolder.lettersLabel.setText("prs");
    		break;
    	case 7:
    		viewHolder.numberLabel.setText("8");
    		viewHolder.lettersLabel.setText("tuv");
    		break;
    	case 8:
    		viewHolder.numberLabel.setText("9");
    		viewHolder.lettersLabel.setText("wxy");
    		break;
    	case 9:
    		viewHolder.numberLabel.setText("");
    		viewHolder.lettersLabel.setText("");
    		break;
    	case 10:
    		viewHolder.numberLabel.setText("0");
    		viewHolder.lettersLabel.setText("");
    		break;
    	case 11:
    		viewHolder.numberLabel.setText("#");
    		viewHolder.lettersLabel.setText("");
    		break;
	    default:
    		viewHolder.numberLabel.setText("");
    		viewHolder.lettersLabel.setText("");
    		break;
    	}
    }
	
	/**
	 * Fixed at 12, so positions 0 to 11 are the only ones a grid binds. getView's last else branch
	 * and the labels' default case are reached only when a caller passes a larger position.
	 */
	@Override
	public final int getCount() {
		// 9 digits, 1 replay button, '0' and '#': 12
		return 12;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// The keys have no model objects, so the item is just the boxed position.
		return Integer.valueOf(position);
	}
	
}
