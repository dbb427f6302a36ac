/*
 * Supplies the text a chart shows when it has no data to draw.
 */
package org.brivinia.android.tools.chart;

public interface DataSource {

	String getNoDataAvailableString();
}
