/*
 * Intercepts the paste action to insert the clipboard's first item with smiley spans. Other
 * actions, and a paste when the clipboard holds nothing, go to EditText.
 */
package com.mt.marryyou.hx.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mt.marryyou.hx.utils.SmileUtils;

/**
 * The chat input: pasted text shows its smiley keys as smileys.
 */
public class EmojiPasteEditText extends EditText {

    public EmojiPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = clipboard.getPrimaryClip().getItemAt(0).coerceToText(getContext());
                // Replaces the selection, or inserts at the cursor when start equals end.
                // Returning true stops EditText's own paste, which would otherwise insert the text
                // a second time without spans.
                getText().replace(getSelectionStart(), getSelectionEnd(), SmileUtils.getSmiledText(getContext(), text));
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
