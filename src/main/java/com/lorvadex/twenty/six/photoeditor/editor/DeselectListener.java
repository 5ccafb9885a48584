package com.lorvadex.twenty.six.photoeditor.editor;

/**
 * Called by the editor before a panel change or a save, to take the current sticker out of edit
 * mode.
 */
public interface DeselectListener {
    void onDeselect();
}
