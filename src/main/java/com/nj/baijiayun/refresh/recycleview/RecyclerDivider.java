/*
 * Reserves space under each row in getItemOffsets and then paints a light grey rectangle into that
 * space in onDraw. Both steps decide per row through hasLine(). Instances come from create() and
 * chained setters.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height (px) under each row of a vertical list, optionally none under the
 * last row.
 */
public class RecyclerDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    private int height = 1;

    private boolean showLastLine = true;

    private RecyclerDivider() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    public static RecyclerDivider create() {
        return new RecyclerDivider();
    }

    public RecyclerDivider setHeight(int height) {
        this.height = height;
        return this;
    }

    public RecyclerDivider setShowLastLine(boolean showLastLine) {
        this.showLastLine = showLastLine;
        return this;
    }

    private boolean hasLine(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Only the adapter's last position is skipped, and only when showLastLine is false; e.g.
        // with 5 items, position 4 gets no line. The list must have an adapter when this runs.
        return showLastLine || position != parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // The line runs from the row's bottom edge down by height, which is the space
                // reserved in getItemOffsets.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
