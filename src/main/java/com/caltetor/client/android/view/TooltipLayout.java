/*
 * Tooltip bubble built from a text view and an ArrowView stacked vertically. Callers set the
 * color, message, text color, arrow position and side, then call buildLayout. buildLayout removes
 * the earlier children and rebuilds both views from the current fields, so setters alone do not
 * change what is shown. ArrowView reads arrowPosition, bubbleColor and density from this layout
 * when it is built and drawn.
 */
package com.caltetor.client.android.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TooltipLayout
extends LinearLayout
{
    int arrowPosition;
    int bubbleColor;
    /**
     * Field initializers run after super(context), so getContext() is already available here.
     */
    float density = this.getContext().getResources().getDisplayMetrics().density;
    private int arrowSide;
    private String text;
    private int textColor;

    public TooltipLayout(Context context) {
        super(context);
    }

    public final void buildLayout() {
        this.removeAllViews();
        TextView textView = new TextView(this.getContext());

        textView.setBackgroundColor(this.bubbleColor);
        textView.setTextColor(this.textColor);
        textView.setTextSize(12.0f);
        // 5 dp of padding on every side; at density 3 this is 15.5, truncated to 15 pixels.
        textView.setPadding((int)(5.0f * this.density + 0.5f), (int)(5.0f * this.density + 0.5f), (int)(5.0f * this.density + 0.5f), (int)(5.0f * this.density + 0.5f));
        textView.setText(this.text);

        // Vertical, so arrow and text stack.
        this.setOrientation(VERTICAL);
        ArrowView arrowView = new ArrowView(this, this.getContext());

        // These sizes are raw pixels, but ArrowView.onMeasure ignores the specs they produce and
        // sets its own dp-based size.
        LinearLayout.LayoutParams arrowViewParams = new LinearLayout.LayoutParams(20, 10);
        
        // Side 1 aligns left with the arrow 10 dp from the left edge. Any other value
        // aligns right with the arrow 10 dp from the right edge.
        if (this.arrowSide == 1) {
            this.setGravity(Gravity.LEFT);
            arrowViewParams.setMargins((int)(10.0f * this.density + 0.5f), 0, 0, 0);
        } else {
            this.setGravity(Gravity.RIGHT);
            arrowViewParams.setMargins(0, 0, (int)(this.density * 10.0f + 0.5f), 0);
        }
        
        arrowView.setLayoutParams(arrowViewParams);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        // Position 2 places the arrow below the text, anything else above it
        if (this.arrowPosition == 2) {
            this.addView(textView);
            this.addView(arrowView);
        } else {
            // A bottom margin of -1 pulls the text up by one pixel so that it overlaps the arrow
            // above it.
            arrowViewParams.setMargins(arrowViewParams.leftMargin, arrowViewParams.topMargin, arrowViewParams.rightMargin, -1);
            
            this.addView(arrowView);
            this.addView(textView);
        }
    }

    public final void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    public final void setMessage(String message) {
        this.text = message;
    }

    /**
     * Sets the text color to white. Without this call textColor stays 0, which as an ARGB color is
     * fully transparent.
     */
    public final void resetTextColor() {
        this.textColor = Color.WHITE;
    }

    public final void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
    }

    public final void setArrowSide(int arrowSide) {
        this.arrowSide = arrowSide;
    }
}
