package gbrl.rbl.ethiopiayawi.components;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap, in pixels, on every side of each item of a RecyclerView.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Applied to all four sides of every item, so two neighbours end up 2 × mSpace apart while the
     * outer edges get mSpace. For example, 8 gives 16 px between items.
     */
    private final int mSpace;

    public SpacesItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any previous offsets in outRect are overwritten.
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
