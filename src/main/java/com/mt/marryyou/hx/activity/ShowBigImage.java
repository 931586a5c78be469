/*
 * Shows a single chat image full screen and closes on tap. initViews picks the source from the
 * intent and hands it to the shared ImageLoader, which loads it into the one ImageView.
 */
package com.mt.marryyou.hx.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows one chat image full screen through ImageLoader: the local file given as "uri", else the
 * image at "remotepath" (a local path when it begins with "/"). A tap closes it.
 */
public class ShowBigImage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_show_big_image);
    }

    @Override
    protected void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.image);
        Uri uri = getIntent().getParcelableExtra("uri");
        // A "uri" extra wins over "remotepath"; both may be absent, which leaves path null.
        String path = uri != null ? uri.toString() : getIntent().getStringExtra("remotepath");
        ImageLoader.getInstance().displayImage(path != null && path.startsWith("/") ? "file://" + path : path, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
