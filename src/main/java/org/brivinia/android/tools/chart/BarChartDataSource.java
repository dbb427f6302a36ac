/*
 * Supplies a bar chart's axis labels, per-bar X labels and bar heights.
 */
package org.brivinia.android.tools.chart;

public interface BarChartDataSource extends DataSource {

	String getAxisLabelY();

	String getAxisLabelX();

	String[] getDataLabelsX();

	double[] getDataValues();
}
