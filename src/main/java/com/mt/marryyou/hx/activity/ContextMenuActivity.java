/*
 * Shows the message actions as a plain list and maps the tapped row to a result code by offset.
 * The launching intent is returned unchanged, so its extras come back along with the choice.
 */
package com.mt.marryyou.hx.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The long-press menu of a service chat row: copy (when "text"), delete, forward. The choice comes
 * back to HxServiceChatActivity as RESULT_CODE_COPY, _DELETE or _FORWARD (1, 2, 3) with the row's
 * "position".
 */
public class ContextMenuActivity extends ListActivity {
    private boolean text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so without the extra the copy row is left out.
        text = getIntent().getBooleanExtra("text", false);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                text ? new String[]{"复制", "删除", "转发"} : new String[]{"删除", "转发"}));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Rows map to consecutive codes. With text, row 2 gives COPY + 2; without it, row 1 gives
        // DELETE + 1, which relies on the codes being consecutive.
        setResult((text ? HxServiceChatActivity.RESULT_CODE_COPY : HxServiceChatActivity.RESULT_CODE_DELETE) + position, getIntent());
        finish();
    }
}
