package org.brivinia.android.games.memorytrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.brivinia.android.games.memorytrainer.model.Storage;
import org.brivinia.android.tools.chart.BarChart;
import org.brivinia.android.tools.chart.BarChartDataSource;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The progress screen as the home menu starts it: the bar chart drawn from Storage, and the reset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressTest {

	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		Play.reset();
	}

	@Test
	public void progressDrawsABarPerTypeFromStorageAndResets() {
		Storage.getInstance(ctx).setLevelCompleted(0, 10);
		Storage.getInstance(ctx).setLevelCompleted(5, 4);
		ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class, new Intent(ctx, ProgressActivity.class)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View chart = ((ViewGroup) progress.findViewById(R.id.progress_landscape_chart_area_1)).getChildAt(0);
		Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bitmap));
		// Right of the Y label, six bars each 5 px after the last: type 0 and 5 have one, type 2 none.
		int bar = (chart.getWidth() - 15) / 6 - 10;
		assertTrue(hasBar(bitmap, 20 + bar / 2));
		assertFalse(hasBar(bitmap, 20 + 2 * (bar + 5) + bar / 2));
		assertTrue(hasBar(bitmap, 20 + 5 * (bar + 5) + bar / 2));

		shadowOf(progress).clickMenuItem(R.id.menu_reset_progress);
		assertEquals(0, Storage.getInstance(ctx).getHighestLevel(0));
		assertEquals(ctx.getString(R.string.toast_progress_resetted), ShadowToast.getTextOfLatestToast());
		// Nothing recorded: the chart shows its no-data text and no bar.
		assertNull(progress.getDataValues());
		bitmap.eraseColor(Color.TRANSPARENT);
		chart.draw(new Canvas(bitmap));
		assertFalse(hasBar(bitmap, 20 + bar / 2));
	}

	@Test
	public void chartWithoutADataSourceDrawsNoBar() {
		assertFalse(hasBar(draw(new BarChart(ctx), 0), 20));
	}

	@Test
	public void chartWithAnEmptyValueArrayDrawsNoBar() {
		assertFalse(hasBar(draw(chart(new double[0]), 0), 20));
	}

	@Test
	public void chartBelowTheTopOfItsParentDrawsItsFirstBarRightOfTheYLabel() {
		// 300 px wide, six bars: the first one spans x 20 to 57.
		assertTrue(hasBar(draw(chart(new double[] { 3, 1, 1, 1, 1, 1 }), 100), 38));
	}

	private BarChart chart(final double[] values) {
		BarChart chart = new BarChart(ctx);
		chart.setDataSource(new BarChartDataSource() {
			public String getNoDataAvailableString() { return "none"; }
			public String getAxisLabelY() { return "Level"; }
			public String getAxisLabelX() { return "Workout"; }
			public String[] getDataLabelsX() { return null; }
			public double[] getDataValues() { return values; }
		});
		return chart;
	}

	/**
	 * Lays the chart out 300 x 200 px at top in its parent and draws it.
	 */
	private Bitmap draw(View chart, int top) {
		chart.layout(0, top, 300, top + 200);
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * True where a column of the chart holds the bars' dark red.
	 */
	private boolean hasBar(Bitmap bitmap, int x) {
		for (int y = 0; y < bitmap.getHeight(); y++) {
			int pixel = bitmap.getPixel(x, y);
			if (Color.red(pixel) > 0x50 && Color.green(pixel) < 0x20) {
				return true;
			}
		}
		return false;
	}
}
