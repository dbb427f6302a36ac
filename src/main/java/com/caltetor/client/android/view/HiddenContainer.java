package com.caltetor.client.android.view;

import android.content.Context;
import android.widget.FrameLayout;

public final class HiddenContainer
extends FrameLayout
{
    public HiddenContainer(Context context) {
        super(context);
        // INVISIBLE: children keep their layout space but are not drawn.
        this.setVisibility(INVISIBLE);
    }
}
