package com.mt.marryyou.hx.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows one chat image full screen: the local file given as "uri", else the image at
 * "remotepath". A tap closes it.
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
        if (uri != null) {
            imageView.setImageURI(uri);
        } else {
            ImageLoader.getInstance().displayImage(getIntent().getStringExtra("remotepath"), imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
