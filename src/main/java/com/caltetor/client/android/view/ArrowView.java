/*
 * Draws the small filled triangle of a tooltip bubble. Its size comes from the tooltip's density
 * and its color from the tooltip's bubble color. The tooltip's arrowPosition decides whether it
 * points down or up.
 */
package com.caltetor.client.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

final class ArrowView
extends View
{
    private TooltipLayout tooltip;
    private int arrowHeight;
    private int arrowWidth;

    public ArrowView(TooltipLayout tooltip, Context context) {
        super(context);
        this.tooltip = tooltip;
        // 20 by 10 dp rounded to pixels; at density 2.0, 20 * 2 + 0.5 = 40.5 gives a width of 40,
        // and 10 * 2 + 0.5 = 20.5 gives a height of 20.
        this.arrowWidth = (int)(20.0f * tooltip.density + 0.5f);
        this.arrowHeight = (int)(10.0f * tooltip.density + 0.5f);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Position 2 points the arrow down, anything else points it up
        if (this.tooltip.arrowPosition == 2) {
            Paint paint = new Paint();
            paint.setColor(this.tooltip.bubbleColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.moveTo(0.0f, 0.0f);
            // Down arrow: the base runs along the top edge and the tip sits at the bottom center.
            // Integer division puts the tip at 20 when the width is 41.
            path.lineTo(this.arrowWidth / 2, this.arrowHeight);
            path.lineTo(this.arrowWidth, 0.0f);
            path.lineTo(0.0f, 0.0f);
            path.close();
            canvas.drawPath(path, paint);
            return;
        }
        Paint paint = new Paint();
        paint.setColor(this.tooltip.bubbleColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // Up arrow: the base runs along the bottom edge and the tip sits at the top center.
        path.moveTo(0.0f, this.arrowHeight);
        path.lineTo(this.arrowWidth / 2, 0.0f);
        path.lineTo(this.arrowWidth, this.arrowHeight);
        path.lineTo(0.0f, this.arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected final void onMeasure(int width, int height) {
        // The parent's measure specs are ignored, so the view always measures exactly arrowWidth
        // by arrowHeight, whatever layout params it is given.
        this.setMeasuredDimension(this.arrowWidth, this.arrowHeight);
    }
}
