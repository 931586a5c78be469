/*
 * Full-screen dialog that pages through a list of HuoDong items as images, with a row of dot
 * indicators and a fade-in when shown. The list arrives as a Serializable ArrayList in the
 * arguments under ARG_HUODONG and is rendered by showHuoDongs once ButterKnife has bound the views
 * in onViewCreated. The nested HuoDongPagerAdapter builds each page with the saved inflater and
 * tags it with a Bundle of the item's link and share data. Tapping iv_close runs a shrinking
 * ValueAnimator that is built once and then reused.
 */
package com.mt.marryyou.module.hunt.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.module.hunt.bean.HuoDong;
import com.mt.marryyou.module.hunt.presenter.HuntPresenterHelper;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.DensityUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动对话框。
 */
public class HuoDongDialogFragment extends ProgressDialogFragment implements HuoDongListCallback {

    /**
     * 活动实体类的参数key
     */
    public static final String ARG_HUODONG = "args_huodong";

    HuntPresenterHelper presenter;

    /**
     * Saved in onCreateView because the pager adapter inflates pages later, when no inflater is
     * passed in.
     */
    private LayoutInflater inflater;

    @Bind(R.id.view_pager)
    ViewPager view_pager;

    @Bind(R.id.ll_dots)
    LinearLayout ll_dots;

    @Bind(R.id.rfl)
    RelativeLayout rfl;

    HuoDongPagerAdapter pagerAdapter;

    /**
     * Holds one dot per page, in page order, but only when there are at least two items.
     */
    List<View> dotViews = new ArrayList<>();

    /**
     * Shared by every page load: images are cached in memory and on disk, decoded as RGB_565 (two
     * bytes per pixel, no alpha) to cut memory use, and scaled exactly to the view.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; setting it in onCreate is early enough because
        // the dialog is created only afterward.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar);
    }

    /**
     * Created on the first close tap and reused, so its listeners are added only once.
     */
    ValueAnimator animator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.dialog_huo_dong, container, false);
        view.setOnClickListener(new HuoDongDialogCloseClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.getAttributes();
        // Stretches the dialog over the whole screen; #cc000000 is black at alpha 0xCC, about 80
        // percent opaque, which gives the dimmed backdrop.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // Without arguments nothing is shown; the cast is unchecked, so the extra must have been
        // stored as an ArrayList of HuoDong.
        if (args != null) {
            ArrayList<HuoDong> serializable = (ArrayList<HuoDong>) args.getSerializable(ARG_HUODONG);
            showHuoDongs(serializable);
        }
    }

    @Override
    public void showLoading() {
        presenter.loadData();
    }

    @Override
    public void showHuoDongs(List<HuoDong> huoDongs) {
        dotViews.clear();
        // A single item or an empty list gets no dots; otherwise dot 0 starts selected to match
        // the pager's first page.
        if (huoDongs.size() > 1) {
            for (int i = 0; i < huoDongs.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // leftMargin is a raw pixel count while rightMargin goes through
                // DensityUtils.dp2px, so the two sides match only where dp2px of 15 returns 15.
                params.leftMargin = 15;
                params.rightMargin = DensityUtils.dp2px(getActivity(), 15.0F);
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.dot_seleced);
                } else {
                    imageView.setBackgroundResource(R.drawable.dot_normal);
                }
                ll_dots.addView(imageView, params);
                dotViews.add(i, imageView);
            }
        }
        pagerAdapter = new HuoDongPagerAdapter(huoDongs);
        view_pager.setAdapter(pagerAdapter);
        view_pager.setOnPageChangeListener(new HuoDongDialogPageChangeListener(this));

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rfl, "alpha", 0.0f, 1.0f);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    @Override
    public void hideLoading() {
        showProgressDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        hideProgressDialog();
    }

    @OnClick({R.id.iv_close, R.id.content_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // A tap while the animation runs is ignored, so the close sequence cannot restart
                // midway.
                if (animator == null || !animator.isRunning()) {
                    if (animator == null) {
                        //减掉外部距离
                        int i = (int) ((CommonUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 16.0F) * 2) * 1.333);
                        animator = ValueAnimator.ofInt(i, 0);
                        animator.setDuration(500);
                        animator.addListener(new HuoDongDialogAnimatorListener(this));
                        animator.addUpdateListener(new HuoDongDialogAnimationUpdateListener(this));
                    }
                    rfl.setBackgroundColor(Color.TRANSPARENT);
                    animator.start();
                }
                break;
            // content_view also lands here, so a tap on it does nothing in this method.
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    class HuoDongPagerAdapter extends PagerAdapter {
        final HuoDongDialogFragment fragment = HuoDongDialogFragment.this;
        private List<HuoDong> huodongs;

        public HuoDongPagerAdapter(List<HuoDong> huodongs) {
            this.huodongs = huodongs;
        }

        @Override
        public int getCount() {
            return huodongs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys: instantiateItem returns the ImageView it added, so an
            // identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        /**
         * Removes the page view that createPageView added, keeping the pager's children in step
         * with the adapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        public View createPageView(ViewGroup container, int position) {
            // Inflated with attachToRoot false and added to the pager by hand at the end, so the
            // returned view is the ImageView itself.
            ImageView imageView = (ImageView) inflater.inflate(R.layout.dialog_item_huo_dong, container, false);

            Bundle bundle = new Bundle();
            bundle.putString("url", huodongs.get(position).getPic().getUrl());
            bundle.putString("target", huodongs.get(position).getTarget());
            // url and target are read outside the try, so a failure there propagates; a failure
            // among the share fields is printed and leaves the keys already written in place.
            try {
                bundle.putString("share_title", huodongs.get(position).getTitle());
                bundle.putString("share_content", huodongs.get(position).getContent());
                bundle.putString("share_icon", huodongs.get(position).getShareImage());
                bundle.putString("share_url", huodongs.get(position).getShareUrl());
                bundle.putInt("extra_key_share_code", huodongs.get(position).getShareCode());
                bundle.putString("share_event_id", huodongs.get(position).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The Bundle rides on the view as its tag, so anything holding the view can read this
            // item's data without the list.
            imageView.setTag(bundle);

            ImageLoader.getInstance().displayImage(huodongs.get(position).getPic().getUrl(),
                    imageView, imageOptions, new HuoDongBannerImageLoadingListener(this));
            imageView.setOnClickListener(new HuoDongBannerClickListener(this));
            ((ViewPager) container).addView(imageView);
            return imageView;
        }
    }
}
