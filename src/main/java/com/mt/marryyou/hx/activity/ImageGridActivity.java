/*
 * Lists the device's videos by file name in a grid and returns the tapped one to the caller.
 * initViews queries the media store once for each video's path and duration. It keeps them in two
 * lists in step with the grid's names, so a tapped position indexes all three. The pick goes back
 * as the result and the screen finishes.
 */
package com.mt.marryyou.hx.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a video of the device to send: answers RESULT_OK with its "path" and its length in
 * milliseconds as "dur".
 */
public class ImageGridActivity extends BaseActivity {
    /**
     * Filled together with durations in initViews, one entry per cursor row, so index i of both
     * lists and of the grid's names is the same video.
     */
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_image_grid);
    }

    @Override
    protected void initViews() {
        tv_title.setText("选择视频");
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> names = new ArrayList<>();
        // Column 0 of the projection is the file path and column 1 the duration; the getString(0)
        // and getInt(1) calls below depend on this order.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                MediaStore.Video.Media.DEFAULT_SORT_ORDER);
        // A null cursor leaves all three lists empty and the grid blank.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                durations.add(cursor.getInt(1));
                names.add(new File(cursor.getString(0)).getName());
            }
            cursor.close();
        }
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping the third cell returns paths.get(2) and durations.get(2).
                setResult(RESULT_OK, new Intent().putExtra("path", paths.get(position))
                        .putExtra("dur", durations.get(position)));
                finish();
            }
        });
    }
}
