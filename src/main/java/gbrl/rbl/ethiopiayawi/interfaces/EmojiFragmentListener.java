/*
 * Single callback that hands the chosen emoji over as a String.
 */
package gbrl.rbl.ethiopiayawi.interfaces;

public interface EmojiFragmentListener {
    void onEmojiSelected(String emoji);
}
