/*
 * Callbacks that report brush settings one at a time: a ShapeBuilder for shape, a float size, an
 * int opacity and an int colour.
 */
package gbrl.rbl.ethiopiayawi.interfaces;

import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

public interface BrushFragmentListener {
    void onBrushShapeChangeListener(ShapeBuilder shapeBuilder);

    void onBrushSizeChangeListener(float size);

    void onBrushOpacityChangeListener(int opacity);

    void onBrushColorChangeListener(int color);
}
