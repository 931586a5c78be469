// Stand-in for PhotoSelector's PhotoSelectorActivity (com.photoselector.ui, not served): a grid of
// the device's recent photos (PhotoSelectorDomain), built in code. Taps check and uncheck photos,
// up to the intent's "key_max" (10 when absent); "完成" returns RESULT_OK with the checked photos
// as an ArrayList<PhotoModel> under the extra "photos".
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.photoselector.domain.PhotoSelectorDomain;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorActivity extends Activity {

    public interface OnLocalReccentListener {
        void onPhotoLoaded(List<PhotoModel> photos);
    }

    private final ArrayList<PhotoModel> selected = new ArrayList<>();
    private int max;
    private TextView doneView;
    private ArrayAdapter<PhotoModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("key_max", 10);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = cellSize / 10;
        bar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("最近照片");
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        doneView = new TextView(this);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("photos", selected);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
        bar.addView(doneView);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new ArrayAdapter<PhotoModel>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(getContext());
                    cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                    ImageView image = new ImageView(getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image);
                    TextView check = new TextView(getContext());
                    check.setText("\u2713");
                    check.setTextSize(22);
                    check.setTextColor(0xFFFFFFFF);
                    check.setBackgroundColor(0x8800AA00);
                    check.setGravity(Gravity.CENTER);
                    cell.addView(check, new FrameLayout.LayoutParams(cellSize / 4, cellSize / 4, Gravity.TOP | Gravity.END));
                }
                PhotoModel photo = getItem(position);
                ImageLoader.getInstance().displayImage("file://" + photo.getOriginalPath(), (ImageView) cell.getChildAt(0));
                cell.getChildAt(1).setVisibility(photo.isChecked() ? View.VISIBLE : View.GONE);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoModel photo = adapter.getItem(position);
                if (photo.isChecked()) {
                    photo.setChecked(false);
                    selected.remove(photo);
                } else if (selected.size() < max) {
                    photo.setChecked(true);
                    selected.add(photo);
                }
                adapter.notifyDataSetChanged();
                updateDone();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateDone();

        new PhotoSelectorDomain(getApplicationContext()).getReccent(new OnLocalReccentListener() {
            @Override
            public void onPhotoLoaded(List<PhotoModel> photos) {
                adapter.addAll(photos);
            }
        });
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + max + ")");
    }
}
