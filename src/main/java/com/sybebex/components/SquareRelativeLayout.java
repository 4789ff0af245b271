/*
 * RelativeLayout that discards the height spec it is given and measures with one built from the
 * width size, so its children lay out in a square.
 */
package com.sybebex.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    /**
     * Scales the width size into an exact height; at 1.0, a 320 px width yields a 320 px height.
     */
    private static final double HEIGHT_RATIO = 1.0;
    private static final double WIDTH_RATIO = 1.0;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is derived from the width so the layout stays square
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * HEIGHT_RATIO), MeasureSpec.EXACTLY));
    }
}
