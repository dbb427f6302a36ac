package org.brivinia.android.games.memorytrainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import org.brivinia.android.games.memorytrainer.model.Storage;
import org.brivinia.android.tools.chart.BarChart;
import org.brivinia.android.tools.chart.BarChartDataSource;

/**
 * Shows the progress as a bar chart: one bar per workout type, as high as the highest level
 * completed in it. Its menu resets the progress.
 */
public class ProgressActivity extends Activity implements BarChartDataSource {

	/**
	 * Labels of the bars, in the order of the Workout.WORKOUT_ID_* numbers.
	 */
	private static final int[] TYPE_LABELS = { R.string.workout_type_gridz_label, R.string.workout_type_phonenumbers_label,
		R.string.workout_type_imageflip_label, R.string.workout_type_simon_label, R.string.workout_type_todolist_label,
		R.string.workout_type_nback_label };

	private BarChart chart;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_act);

		chart = new BarChart(this);
		chart.setDataSource(this);
		((ViewGroup) findViewById(R.id.progress_landscape_chart_area_1)).addView(chart,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_progress, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_reset_progress) {
			Storage.getInstance(getApplicationContext()).clear();
			Toast.makeText(this, R.string.toast_progress_resetted, Toast.LENGTH_SHORT).show();
			chart.invalidate();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public String getAxisLabelX() {
		return getString(R.string.progress_landscape_axis_x);
	}

	public String getAxisLabelY() {
		return getString(R.string.progress_landscape_axis_y);
	}

	public String[] getDataLabelsX() {
		String[] labels = new String[TYPE_LABELS.length];
		for (int type = 0; type < labels.length; type++) {
			labels[type] = getString(TYPE_LABELS[type]);
		}
		return labels;
	}

	/**
	 * The highest level completed per workout type; null while none is, so the chart shows its
	 * no-data text.
	 */
	public double[] getDataValues() {
		Storage storage = Storage.getInstance(getApplicationContext());
		double[] values = new double[TYPE_LABELS.length];
		boolean recorded = false;
		for (int type = 0; type < values.length; type++) {
			values[type] = storage.getHighestLevel(type);
			recorded |= values[type] > 0;
		}
		return recorded ? values : null;
	}

	public String getNoDataAvailableString() {
		return getString(R.string.progress_landscape_no_data);
	}
}
