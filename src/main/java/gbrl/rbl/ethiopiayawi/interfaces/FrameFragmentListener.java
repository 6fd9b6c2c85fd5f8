/*
 * Single callback that passes a frame to the implementer as an int.
 */
package gbrl.rbl.ethiopiayawi.interfaces;

public interface FrameFragmentListener {
    void onAddFrame(int frame);
}
