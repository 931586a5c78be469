/*
 * Handles taps on the expression grid. A normal item appends the matching smiley to the input box;
 * the delete item removes either a whole smiley code or one character before the cursor.
 */
package com.mt.marryyou.hx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.hx.adapter.ExpressionAdapter;
import com.mt.marryyou.hx.utils.SmileUtils;

import java.lang.reflect.Field;

class SmileItemClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity activity;
    final ExpressionAdapter adapter;

    SmileItemClickListener(ChatActivity chatActivity, ExpressionAdapter expressionAdapter) {
        this.activity = chatActivity;
        this.adapter = expressionAdapter;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String filename = this.adapter.getItem(position);
        try {
            // Taps do nothing while inputKeyboardMode is visible.
            if (this.activity.inputKeyboardMode.getVisibility() != View.VISIBLE) {
                if (filename != "delete_expression") {
                    // The item name must be a public static field of SmileUtils whose String value
                    // is the smiley code. getField throws if it is absent, and the catch below
                    // absorbs it so the tap does nothing.
                    Field field = Class.forName("com.mt.marryyou.hx.utils.SmileUtils").getField(filename);
                    this.activity.inputEditText.append(SmileUtils.getSmiledText(this.activity, (String) field.get(null)));
                } else if (!TextUtils.isEmpty(this.activity.inputEditText.getText())) {
                    int selectionStart = this.activity.inputEditText.getSelectionStart();
                    if (selectionStart > 0) {
                        String body = this.activity.inputEditText.getText().toString().substring(0, selectionStart);
                        // Example: text "ab[x]" with cursor 5 gives "[" at 2 and candidate "[x]".
                        // A known key deletes 2..5, leaving "ab"; otherwise only the last
                        // character goes, leaving "ab[x".
                        int i = body.lastIndexOf("[");
                        if (i != -1) {
                            CharSequence charSequence = body.substring(i, selectionStart);
                            if (SmileUtils.containsKey(charSequence.toString())) {
                                this.activity.inputEditText.getEditableText().delete(i, selectionStart);
                            } else {
                                this.activity.inputEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        } else {
                            this.activity.inputEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
