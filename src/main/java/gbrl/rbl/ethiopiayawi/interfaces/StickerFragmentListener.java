/*
 * Single callback taking a sticker as an int; StickerFragment forwards each selection from its
 * adapter through it.
 */
package gbrl.rbl.ethiopiayawi.interfaces;

public interface StickerFragmentListener {
    void onAddSticker(int sticker);
}
