/*
 * Draws a dim layer over the whole view with a rounded hole at an optional rectangle, and a white
 * outline around that hole. Setting the rectangle stores a copy and asks for a redraw. Each draw
 * rebuilds one reused path from the view bounds plus the rectangle. Corner radius and stroke width
 * are fixed at construction from the display density.
 */
package com.boardgames.bd.mtproto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tour overlay's backdrop: dims the whole screen except the highlighted rect, which gets a
 * rounded cut-out and a light outline. The rect is in this view's coordinates (the overlay fills
 * the content view).
 */
public class TourHighlightView extends View {
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private RectF highlightRect;

    public TourHighlightView(Context context) {
        this(context, null);
    }

    public TourHighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 12f * density;
        dimPaint.setColor(context.getColor(R.color.tour_dim));
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2f * density);
    }

    public void setHighlightRect(RectF rect) {
        // The caller's RectF is copied, so later edits to it don't move the hole; null removes
        // both the hole and the outline.
        highlightRect = rect == null ? null : new RectF(rect);
        invalidate();
    }

    public RectF getHighlightRect() {
        // Returns the stored copy itself, not a new one.
        return highlightRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // With EVEN_ODD, the area covered by both the full rect and the round rect is left
        // unfilled. Under the default winding fill, with both shapes clockwise, the hole would be
        // dimmed too.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0f, 0f, getWidth(), getHeight(), Path.Direction.CW);
        if (highlightRect != null) {
            path.addRoundRect(highlightRect, radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, dimPaint);
        if (highlightRect != null) {
            canvas.drawRoundRect(highlightRect, radius, radius, outlinePaint);
        }
    }
}
