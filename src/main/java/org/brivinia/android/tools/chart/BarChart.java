/*
 * Renders a bar chart inside a View from a BarChartDataSource given through setDataSource; until
 * one is set, onDraw draws nothing. Each draw pass runs in a fixed order: optional axes with their
 * labels, then either the bars or the centred no-data text, then optional horizontal grid lines.
 * drawAxis, drawBars and drawGridLines each rebuild the same plot origin from the padding. Each
 * moves it up by fontSize when an X axis label is present and right by fontSize when a Y axis
 * label is present, so the three must change together to stay aligned.
 */
package org.brivinia.android.tools.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.View;

public class BarChart extends View {
    
    private static final float DEFAULT_FONT_SIZE = 15;
    
    private static final int DEFAULT_AXIS_LINE_WIDTH = 2;
    
    private static final int DEFAULT_FONT_COLOR = Color.WHITE;
    
    private static final boolean DEFAULT_DRAW_AXIS = true;
    
    private static final boolean DEFAULT_LINE_GRID = true;

    private BarChartDataSource dataSource;

    /**
     * Thickness in pixels of both axis strips and of every grid line.
     */
    private int gridAxisWidth = DEFAULT_AXIS_LINE_WIDTH;

    /**
     * Label text size, also used as the pixel gap reserved for each axis label when the plot
     * origin is shifted.
     */
    private float fontSize = DEFAULT_FONT_SIZE;

    /**
     * Applies to the axis labels only; the no-data text is always drawn white at size 15.
     */
    private int fontColor = DEFAULT_FONT_COLOR;

    private boolean drawAxis = DEFAULT_DRAW_AXIS;

    private boolean drawLineGrid = DEFAULT_LINE_GRID;

    public BarChart(Context context) {
        super(context);
    }

    public void setDataSource(BarChartDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (dataSource == null) {
            return;
        }

        // Axes are drawn first, so the bars and grid lines paint over them.
        if (drawAxis) {
            drawAxis(canvas);
        }

        // A null or empty value array shows the data source's no-data text, centred in the view,
        // instead of bars.
        if (dataSource.getDataValues() == null || dataSource.getDataValues().length == 0) {
            Paint p = new Paint();
            p.setColor(Color.WHITE);
            p.setTextAlign(Align.CENTER);
            p.setTextSize(15f);

            canvas.drawText(dataSource.getNoDataAvailableString(), getWidth() / 2, getHeight() / 2, p);
        } else {
            drawBars(canvas);
        }
        
        // Grid lines come last, so they are drawn across the bars rather than hidden behind them.
        if (drawLineGrid) {
            drawGridLines(canvas);
        }
    }

    private void drawAxis(Canvas c) {
        if (dataSource == null) {
            return;
        }

        // The last colour of each gradient is transparent, so the vertical axis fades out toward
        // the top and the horizontal axis toward the right.
        GradientDrawable verticalAxis = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] { Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE,
                Color.WHITE, 0x00FFFFFF });
        GradientDrawable horizontalAxis = new GradientDrawable(Orientation.LEFT_RIGHT, new int[] { Color.WHITE, Color.WHITE, Color.WHITE, 0x00FFFFFF });

        int origX = getPaddingLeft();
        int origY = getHeight() - getPaddingBottom();

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(fontColor);
        textPaint.setTextSize(fontSize);
        textPaint.setFakeBoldText(true);

        if (dataSource.getAxisLabelX() != null && dataSource.getAxisLabelX().length() > 0) {
            String label = dataSource.getAxisLabelX();

            textPaint.setTextAlign(Align.RIGHT);
            c.drawText(label, getWidth() - getPaddingRight(), origY, textPaint);
            
            // The X label sits on the bottom padding edge at the right, so raising the origin by
            // one text size keeps the horizontal axis above it.
            origY -= fontSize;
        }

        if (dataSource.getAxisLabelY() != null && dataSource.getAxisLabelY().length() > 0) {
            String label = dataSource.getAxisLabelY();

            textPaint.setTextAlign(Align.RIGHT);
            // Rotating -90 degrees about the top-left plot corner makes the right-aligned label
            // end at that corner and read upward from below it; the matching rotate back restores
            // the canvas before the axis lines are drawn.
            c.rotate(-90, origX, getPaddingTop());
            c.drawText(label, origX, getPaddingTop() + fontSize/2, textPaint);
            c.rotate(90, origX, getPaddingTop());
            
            // Shifting right by one text size lets the vertical axis clear the rotated label.
            origX += fontSize;
        }

        // Both strips meet at the shifted origin: the horizontal one fills the gridAxisWidth
        // pixels just above origY, the vertical one the gridAxisWidth pixels just right of origX.
        horizontalAxis.setBounds(new Rect(origX, origY - gridAxisWidth, getWidth() - getPaddingRight(), origY));
        horizontalAxis.draw(c);

        verticalAxis.setBounds(new Rect(origX, getPaddingTop(), gridAxisWidth + origX, origY));
        verticalAxis.draw(c);

    }

    private void drawBars(Canvas c) {
        if (dataSource == null) {
            return;
        }
        // Bars are opaque at the top and fade to transparent at the baseline.
        GradientDrawable barGradient = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] { 0x00791014, 0x99791014, 0xDD791014, 0xFF791014 });

        int origX = getPaddingLeft();
        int origY = getHeight() - getPaddingBottom();

        // Same origin shift as drawAxis, applied only when axes are drawn, so the bars stand on
        // the axis lines.
        if (drawAxis) {
            if (dataSource.getAxisLabelX() != null && dataSource.getAxisLabelX().length() > 0) {
                origY -= fontSize;
            }
            if (dataSource.getAxisLabelY() != null && dataSource.getAxisLabelY().length() > 0) {
                origX += fontSize;
            }
        }

        double[] values = dataSource.getDataValues();

        // The scale starts at zero, and the factor of 1.1 below leaves headroom: for values {2,
        // 5}, max becomes 5.5 and the bar for 5 fills about 91% of maxHeight.
        double max = 0f;

        for (double d : values) {
            max = Math.max(max, d);
        }

        max *= 1.1;

        int width = getWidth() - getPaddingRight() - origX;

        // Each slot is width / count pixels minus 10 for gaps, and integer division drops any
        // remainder; a 400-pixel width with 2 values gives oneW 190.
        int oneW = width / values.length - 10;

        // Ten pixels below the top padding stay unused even by the tallest bar.
        double maxHeight = origY - getPaddingTop() - 10;

        int curX = origX;

        // Each bar starts 5 pixels after the previous one ends; with oneW 190 the bars span
        // origX+5 to origX+195 and origX+200 to origX+390, leaving the last 10 pixels empty.
        for (double d : values) {
            curX += 5;
            double height = maxHeight * (d / max);

            barGradient.setBounds(new Rect(curX, (int) (origY - height), curX + oneW, origY));
            barGradient.draw(c);

            curX += oneW;
        }
    }
    
    private void drawGridLines(Canvas c) {
        if (dataSource == null) {
            return;
        }
        
        // draw horizontal grid lines
        GradientDrawable horizontalGridLine = new GradientDrawable(Orientation.LEFT_RIGHT, new int[] {0xAA888888, 0xAA888888, 0xAA888888, 0x00888888});
        
        int origX = getPaddingLeft();
        int origY = getHeight() - getPaddingBottom();
        
        // Grid lines use the same origin shift, so they start at the vertical axis.
        if (drawAxis) {
            if (dataSource.getAxisLabelX() != null && dataSource.getAxisLabelX().length() > 0) {
                origY -= fontSize;
            }
            if (dataSource.getAxisLabelY() != null && dataSource.getAxisLabelY().length() > 0) {
                origX += fontSize;
            }
        }
        
        int top = getPaddingTop();
        
        int diff = origY - top;
        
        // The plot height is split into six bands and the five lines between them are drawn,
        // skipping both the top edge and the axis; with diff 300, oneDiff is 50 and lines fall 50,
        // 100, 150, 200 and 250 pixels below the top padding.
        int oneDiff = diff / 6;
        
        // first line not visible
        for (int i=0; i<5; ++i) {
            top += oneDiff;
            horizontalGridLine.setBounds(new Rect(origX, top, getWidth() - getPaddingRight(), gridAxisWidth + top));
            horizontalGridLine.draw(c);
        }
    }
}
