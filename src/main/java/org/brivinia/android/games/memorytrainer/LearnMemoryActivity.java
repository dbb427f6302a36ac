/*
 * Joins a fixed list of string resources into one long text and puts it in the layout's text view,
 * shown full-screen with no title bar. Each entry, header or paragraph, is followed by a blank
 * line, so the order of the array is the order on screen.
 */
package org.brivinia.android.games.memorytrainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Tells how memory works and how to train it: the sections' headers and texts one below the
 * other.
 */
public class LearnMemoryActivity extends Activity {

	/**
	 * Resource ids in display order: nine sections, each a header followed by its paragraphs, with
	 * differing counts (the sixth has 23). A new paragraph must be inserted after the last id of
	 * its section to appear there.
	 */
	private static final int[] SECTIONS = {
		R.string.learn_memory_1_header, R.string.learn_memory_1_t1, R.string.learn_memory_1_t2, R.string.learn_memory_1_t3, R.string.learn_memory_1_t4,
		R.string.learn_memory_2_header, R.string.learn_memory_2_t1, R.string.learn_memory_2_t2, R.string.learn_memory_2_t3, R.string.learn_memory_2_t4,
		R.string.learn_memory_3_header, R.string.learn_memory_3_t1, R.string.learn_memory_3_t2,
		R.string.learn_memory_4_header, R.string.learn_memory_4_t1, R.string.learn_memory_4_t2,
		R.string.learn_memory_5_header, R.string.learn_memory_5_t1, R.string.learn_memory_5_t2, R.string.learn_memory_5_t3, R.string.learn_memory_5_t4,
		R.string.learn_memory_6_header, R.string.learn_memory_6_t1, R.string.learn_memory_6_t2, R.string.learn_memory_6_t3, R.string.learn_memory_6_t4,
		R.string.learn_memory_6_t5, R.string.learn_memory_6_t6, R.string.learn_memory_6_t7, R.string.learn_memory_6_t8, R.string.learn_memory_6_t9,
		R.string.learn_memory_6_t10, R.string.learn_memory_6_t11, R.string.learn_memory_6_t12, R.string.learn_memory_6_t13, R.string.learn_memory_6_t14,
		R.string.learn_memory_6_t15, R.string.learn_memory_6_t16, R.string.learn_memory_6_t17, R.string.learn_memory_6_t18, R.string.learn_memory_6_t19,
		R.string.learn_memory_6_t20, R.string.learn_memory_6_t21, R.string.learn_memory_6_t22, R.string.learn_memory_6_t23,
		R.string.learn_memory_7_header, R.string.learn_memory_7_t1, R.string.learn_memory_7_t2, R.string.learn_memory_7_t3, R.string.learn_memory_7_t4,
		R.string.learn_memory_7_t5, R.string.learn_memory_7_t6, R.string.learn_memory_7_t7, R.string.learn_memory_7_t8,
		R.string.learn_memory_8_header, R.string.learn_memory_8_t1,
		R.string.learn_memory_9_header, R.string.learn_memory_9_t1 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.learn_memory);

		// Each string is followed by two newlines, so entries A and B give "A\n\nB\n\n", and the
		// text ends with a blank line.
		StringBuilder text = new StringBuilder();
		for (int section : SECTIONS) {
			// getString resolves each id against the current configuration, so the text follows
			// the device language where translations exist.
			text.append(getString(section)).append("\n\n");
		}
		((TextView) findViewById(R.id.textView1)).setText(text);
	}
}
