/*
 * Host screen that reads a background bitmap and the other user from its launch intent. It places
 * a LikeEachOtherFragment built from them as its content and adds no views of its own, so
 * initViews is left empty. getParcelableExtra returns null when the bitmap extra is absent.
 */
package com.mt.marryyou.module.hunt.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.main.bean.UserInfo;

public class LikeEachOtherActivity extends BaseActivity {
    public static final String EXTRA_BG = "extra_key_bg";
    public static final String EXTRA_OPPOSITE_USER = "extra_key_opposite_user";
    UserInfo oppositeUser;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_each_other);
        Bitmap bg = getIntent().getParcelableExtra(EXTRA_BG);
        oppositeUser = (UserInfo) getIntent().getSerializableExtra(EXTRA_OPPOSITE_USER);
        replaceFragment(LikeEachOtherFragment.newInstance(bg, oppositeUser));
    }

    @Override
    public void initViews() {

    }
}
