/*
 * Dialog that lets the user pick profile tags across several pages. After the view is created it
 * reads the already-selected tags from the arguments, shows a progress dialog and requests the tag
 * types. TagLoadListener hands the result to showTagTypes, which builds one grid page and one
 * indicator dot per type and wires TagItemClickListener and TagPageChangeListener. Tapping commit
 * collects the checked tags from every page's adapter, checks the count and sends them through
 * UserTagApi. TagSaveListener then posts them and dismisses the dialog.
 */
package com.mt.marryyou.module.mine.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.module.mine.adapter.TagAdapter;
import com.mt.marryyou.module.mine.api.UserTagApi;
import com.mt.marryyou.module.mine.bean.TagType;
import com.mt.marryyou.utils.DensityUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 标签选择对话框
 */
public class TagDiaogFragment extends ProgressDialogFragment {
    @Bind(R.id.view_pager)
    ViewPager view_pager;

    @Bind(R.id.iv_tag_del)
    ImageView iv_tag_del;

    @Bind(R.id.rl_dots)
    LinearLayout rl_dots;

    @Bind(R.id.tv_tag_type)
    TextView tv_tag_type;

    /**
     * Argument key for the ArrayList of tag strings that start out checked.
     */
    public static final String ARG_SELECTED_TAGS = "selected_tags";

    /**
     * Kept in the same order as the pages, dots and tagAdapters, so page i, dot i and adapter i
     * all belong to tagTypes.get(i).
     */
    List<TagType> tagTypes;

    private ArrayList<String> selectedTags;

    private TagPagerAdapter adapter;

    private List<TagAdapter> tagAdapters;

    private LayoutInflater inflater;

    /**
     * Filled by showTagTypes; TagPageChangeListener reads it to move the selected dot.
     */
    List<View> dotViews;

    List<String> tagNames;

    /**
     * Running count of checked tags. It starts at the number of preselected tags and
     * TagItemClickListener adjusts it to keep the total at 12 or fewer.
     */
    int selectedCount;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, and onCreateView runs before
        // that, so the title bar is removed here. The transparent background leaves only the
        // inflated layout visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.mine_dialog_tag, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Reset first, so a missing argument bundle leaves the count at 0 rather than a value from
        // an earlier view.
        selectedCount = 0;
        if (getArguments() != null) {
            selectedTags = getArguments().getStringArrayList(ARG_SELECTED_TAGS);
            selectedCount = selectedTags.size();
        }
        loadTags();
    }

    private void loadTags(){
        // The inflater is stored for showTagTypes, which runs later from the load callback.
        inflater = LayoutInflater.from(getActivity());
        showProgressDialog();
        UserTagApi.getInstance().fetchUserTags(new TagLoadListener(this));
    }

    /**
     * Rebuilds from scratch: old dots are removed and new adapter and dot lists replace the
     * previous ones, so a second call does not duplicate pages. Example: three tag types give
     * three pages and three dots, with only dot 0 drawn as selected.
     */
    public void showTagTypes(List<TagType>tagTypes){
        this.tagTypes = tagTypes;
        List<View> tagFlows = new ArrayList<>();
        tagAdapters = new ArrayList<>();
        rl_dots.removeAllViews();
        dotViews = new ArrayList<>();
        for(int index = 0; index < tagTypes.size(); index++){
            LinearLayout llTagFlow = (LinearLayout) inflater.inflate(R.layout.tag_layout,null,false);
            GridView tagFlow = (GridView) llTagFlow.findViewById(R.id.tag_flow);
            // Each adapter gets its page's tag list plus the shared selectedTags list.
            TagAdapter tagAdapter = new TagAdapter(getActivity(),R.layout.tag_item,tagTypes.get(index).getTags(),selectedTags);
            tagAdapters.add(tagAdapter);
            tagFlow.setAdapter(tagAdapter);
            tagFlow.setOnItemClickListener(new TagItemClickListener(this,tagAdapter));
            tagFlows.add(llTagFlow);

            ImageView imageView = new ImageView(getActivity());
            // -2 is WRAP_CONTENT in both directions; the 15dp right margin spaces the dots apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2,-2);
            params.rightMargin = DensityUtils.dpToPx(getActivity(),15.0F);
            if(index == 0 ){
                imageView.setBackgroundResource(R.drawable.dot_seleced);
            }else{
                imageView.setBackgroundResource(R.drawable.dot_normal);
            }
            rl_dots.addView(imageView,params);
            dotViews.add(index, imageView);
        }
        TagPagerAdapter adapter = new TagPagerAdapter(tagFlows);
        view_pager.setAdapter(adapter);
        view_pager.setOnPageChangeListener(new TagPageChangeListener(this));
        // The progress dialog shown in loadTags is hidden only after the pager is filled.
        hideProgressDialog();
    }

    @OnClick({R.id.tv_commit, R.id.iv_tag_del})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The checked tags are gathered again from the adapters rather than taken from
                // selectedCount, so the limits below apply to the real total.
                ArrayList<String> newSelectedTags = new ArrayList<>();
                if (tagAdapters != null) {
                    for (int i = 0; i < tagAdapters.size(); i++) {
                        HashMap<Integer, Boolean> checkedStates = tagAdapters.get(i).getCheckedStates();
                        // Keys are read as 0 through size-1, so each adapter's map needs one entry
                        // per tag index, with key k standing for tag k of the same type. Example:
                        // keys 1 and 3 checked on page 0 and key 0 on page 1 give three tags.
                        for (int k = 0; k < checkedStates.size(); k++) {
                            if (checkedStates.get(k)) {
                                newSelectedTags.add(tagTypes.get(i).getTags().get(k));
                            }
                        }
                    }
                }
                if (newSelectedTags.isEmpty()) {
                    ToastUtils.showToast(getActivity(), "请选择标签!");
                    return;
                }
                // A save is sent only when the total is from 1 to 12 tags.
                if (newSelectedTags.size() > 12) {
                    ToastUtils.showToast(getActivity(),"最多12个标签!");
                    return;
                }
                saveSelectedTags(newSelectedTags);
                break;
            case R.id.iv_tag_del:
                dismiss();
                break;
        }
    }

    private void saveSelectedTags(ArrayList<String> tags){
        UserTagApi.getInstance().updateTags(tags,new TagSaveListener(this,tags));
    }

    /**
     * Serves the prebuilt page views. A page is added to the pager when instantiated and removed
     * when destroyed, and the view itself serves as the page key, which is why isViewFromObject
     * checks identity.
     */
    class TagPagerAdapter extends PagerAdapter {

        List<View> tagViews;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return this.createPage(container, position);
        }

        public TagPagerAdapter(List<View> tagViews) {
            this.tagViews = tagViews;
        }

        @Override
        public int getCount() {
            return tagViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = (View) object;
            ((ViewPager) container).removeView(v);
        }

        public View createPage(ViewGroup container, int position) {
            ((ViewPager) container).addView(tagViews.get(position));
            return tagViews.get(position);
        }
    }
}
