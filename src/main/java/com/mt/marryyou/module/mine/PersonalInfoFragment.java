/*
 * Shows a user's profile screen: the photo wall, verified and unverified credential items, the
 * about-me text, profile and partner-criteria tags, two completion percentages and three
 * extra-description rows. fillUserInfo stores the given UserInfo and renders every section through
 * private builders, running updateProfilePercent and updateStateItems last. onViewCreated must run
 * before it, because it creates the inflater and photo adapter that fillUserInfo uses and
 * registers the fragment on EventBus. Edits made on other screens come back as TextHolder,
 * MoreInfoEvent and PhotoItem events, which patch both the stored UserInfo and the views they
 * affect. onDestroyView unregisters the fragment from EventBus. Taps on header rows and on photo
 * cells open other screens through ActivityLauncher.
 */
package com.mt.marryyou.module.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseToolbarMvpFragment;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.MoreInfo;
import com.mt.marryyou.common.dialog.WheelViewDialog;
import com.mt.marryyou.common.dialog.WheelViewLocationDialog;
import com.mt.marryyou.module.hunt.adapter.CheckInfoAdapter;
import com.mt.marryyou.module.hunt.bean.CheckInfo;
import com.mt.marryyou.module.main.bean.CarInfo;
import com.mt.marryyou.module.main.bean.EducationInfo;
import com.mt.marryyou.module.main.bean.HouseInfo;
import com.mt.marryyou.module.main.bean.IdentityInfo;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.adapter.PhotoAdapter;
import com.mt.marryyou.module.mine.bean.ImageWall;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.event.LabeledValue;
import com.mt.marryyou.module.mine.event.MoreInfoEvent;
import com.mt.marryyou.module.mine.event.PhotoItem;
import com.mt.marryyou.module.mine.event.TextHolder;
import com.mt.marryyou.module.mine.presenter.ServicePresenter;
import com.mt.marryyou.module.mine.view.MineEmptyView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.DensityUtils;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zhy.view.flowlayout.FlowLayout;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own MineEmptyView for the ServicePresenter returned by createPresenter, and as the
 * item-click listener of the photo grid.
 */
public class PersonalInfoFragment extends BaseToolbarMvpFragment<MineEmptyView, ServicePresenter> implements AdapterView.OnItemClickListener, MineEmptyView {

    public static final String TAG = "PersonalInfoFragment";
    /**
     * These fields are filled by the view binder when the layout is bound and are null outside
     * that window.
     */
    @Bind(R.id.tv_photos)
    TextView tv_photos;
    @Bind(R.id.rv_photo_wall)
    GridView rv_photo_wall;
    @Bind(R.id.tv_criteria_tag_enter)
    TextView tv_criteria_tag_enter;
    @Bind(R.id.flow_profile)
    FlowLayout flow_profile;
    @Bind(R.id.flow_spouse_criteria)
    FlowLayout flow_spouse_criteria;

    @Bind(R.id.tv_check)
    TextView tv_check;
    @Bind(R.id.ll_check)
    LinearLayout ll_check;
    @Bind(R.id.tv_no_check)
    TextView tv_no_check;
    @Bind(R.id.lv_no_check)
    ListView lv_no_check;
    @Bind(R.id.tv_about_me)
    TextView tv_about_me;
    @Bind(R.id.tv_profile_percent)
    TextView tv_profile_percent;
    @Bind(R.id.tv_criteria_percent)
    TextView tv_criteria_percent;
    /**
     * Container for the three rows that updateStateItems rebuilds each time it runs.
     */
    @Bind(R.id.ll_state_items)
    LinearLayout ll_state_items;
    @Bind(R.id.rl_profile)
    LinearLayout ll_profile;
    @Bind(R.id.ll_check_title)
    LinearLayout ll_check_title;
    @Bind(R.id.iv_edit_about_me)
    ImageView iv_edit_about_me;
    @Bind(R.id.ll_spouse_percent)
    LinearLayout ll_spouse_percent;


    public static final int REQUEST_CODE_CAMERA = 0x00000400;
    /**
     * Passed to startUploadPhotos when the first photo-wall cell is tapped.
     */
    public static final int REQUEST_CODE_PICK_PHOTO = 0x00000401;

    /**
     * Holds one entry per real photo, in adapter order but without the placeholder cell at index
     * 0. Adapter position p therefore maps to index p - 1 here. The list is sent whole to the
     * preview screen.
     */
    private ArrayList<MYPhotoModel> photoModels;
    /**
     * Each dialog field keeps the last dialog shown, so the show methods can dismiss it before
     * opening a replacement.
     */
    WheelViewDialog wheelDialog;
    WheelViewLocationDialog locationDialog;
    /**
     * Display options that show the same default drawable while loading, for an empty URI and on
     * failure. Images are cached in memory and on disk and decoded as RGB_565, which uses two
     * bytes per pixel instead of the four of ARGB_8888. ImageScaleType.EXACTLY scales them exactly
     * to the target size.
     */
    public static DisplayImageOptions manOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_defualt_100_man)
            .showImageOnFail(R.drawable.my_defualt_100_man)
            .showImageOnLoading(R.drawable.my_defualt_100_man)

            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * Same settings as manOptions, with a different default drawable.
     */
    public static DisplayImageOptions womanOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_100_woman)
            .showImageOnFail(R.drawable.my_default_100_woman)
            .showImageOnLoading(R.drawable.my_default_100_woman)

            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_personal_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);


        inflater = LayoutInflater.from(getActivity());
        photoWallAdapter = new PhotoAdapter(getActivity(), R.layout.mine_photo_wall_item, 0);
        rv_photo_wall.setAdapter(photoWallAdapter);
        // Grid taps go to this fragment's onItemClick.
        rv_photo_wall.setOnItemClickListener(this);
    }

    private static final int REQUEST_CODE_EDIT_INFO = 2024;
    private static final int REQUEST_CODE_EDIT_CRITERIA = 3024;
    private static final int REQUEST_CODE_EDIT_ABOUT = 4024;
    private static final int REQUEST_CODE_EDIT_PHOTO = 4025;


    private PhotoAdapter photoWallAdapter;
    private LayoutInflater inflater;
    /**
     * Both lists are rebuilt from scratch on every fillUserInfo call. renderCheckItems reads
     * checkedItems, and the unverified list backs the no-check adapter.
     */
    private List<CheckInfo> checkedItems;
    private List<CheckInfo> uncheckedItems;
    CheckInfoAdapter noCheckAdapter;

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter();
    }


    /**
     * Renders the whole screen from userInfo and keeps the object for later clicks and events. It
     * can be called again, because each section clears or replaces what it built before.
     * getBaseUserInfo and its identity, house, car and education objects must be non-null, since
     * each is dereferenced without a check.
     */
    public void fillUserInfo(final UserInfo userInfo) {
        this.userInfo = userInfo;


        tv_photos.setText(getString(R.string.personal_photos, userInfo.getBaseUserInfo().getPhotoCount()));
        // The header takes focus while the grid and the list are made unfocusable, so neither
        // embedded list takes focus when it is filled.
        tv_photos.requestFocus();

        rv_photo_wall.setFocusable(false);
        lv_no_check.setFocusable(false);

        // Old cells are cleared first, so a repeated call does not add duplicates.
        photoWallAdapter.clear();
        if (userInfo.getBaseUserInfo().getPhotoCount() > 0) {
            photoWallAdapter.setData(userInfo.getBaseUserInfo().getPhotos());
            photoModels = new ArrayList<>();
            // Loops photoCount times and indexes getPhotos, so photoCount must not exceed that
            // list's size. Each photo becomes an MYPhotoModel holding its URL and an ImageWall
            // carrying the id as a string, the image and the text.
            for (int i = 0; i < userInfo.getBaseUserInfo().getPhotoCount(); i++) {
                MYPhotoModel mM = new MYPhotoModel();
                Photo photo = userInfo.getBaseUserInfo().getPhotos().get(i);
                mM.setOriginalPath(photo.getImg().getUrl());
                ImageWall wall = new ImageWall();
                wall.setId("" + photo.getId());
                wall.setImg(photo.getImg());
                wall.setText(photo.getText());
                mM.setImageWall(wall);
                photoModels.add(mM);
            }
        }
        // An empty Photo is inserted at index 0 after the real photos are loaded, even when there
        // are none. It is the upload cell that onItemClick opens on position 0 and that the
        // PhotoItem handler skips. Example: 3 photos give 4 cells, with the k-th photo (counting
        // from 0) at position k + 1.
        photoWallAdapter.addItem(0, new Photo());

        checkedItems = new ArrayList<>();
        uncheckedItems = new ArrayList<>();

        // All four credentials follow the same rule. An auth record with status 1 makes the item
        // verified. Otherwise the item goes to the unverified list, taking the record's status as
        // its state when a record exists and keeping its default state when it does not.
        CheckInfo<IdentityInfo> item = new CheckInfo<>(getString(R.string.id_info));
        item.setT(userInfo.getBaseUserInfo().getIdentityInfo());

        if (userInfo.getBaseUserInfo().getIdentityInfo().getAuth() != null && userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1) {
            checkedItems.add(item);
        } else {
            if (userInfo.getBaseUserInfo().getIdentityInfo().getAuth() != null) {
                item.setState(userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus());
            }
            uncheckedItems.add(item);
        }


        CheckInfo<HouseInfo> itemHouse = new CheckInfo<>(getString(R.string.asset_house_info));
        itemHouse.setT(userInfo.getBaseUserInfo().getHouseInfo());
        if (userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth() != null && userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1) {
            checkedItems.add(itemHouse);
        } else {
            if (userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth() != null) {
                itemHouse.setState(userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus());
            }
            uncheckedItems.add(itemHouse);
        }

        CheckInfo<CarInfo> itemCar = new CheckInfo<>(getString(R.string.asset_car_info));
        itemCar.setT(userInfo.getBaseUserInfo().getCarInfo());
        if (userInfo.getBaseUserInfo().getCarInfo().getCarAuth() != null && userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1) {
            checkedItems.add(itemCar);
        } else {
            if (userInfo.getBaseUserInfo().getCarInfo().getCarAuth() != null) {
                itemCar.setState(userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus());
            }
            uncheckedItems.add(itemCar);
        }

        CheckInfo<EducationInfo> itemEdu = new CheckInfo<>(getString(R.string.edu_info));
        itemEdu.setT(userInfo.getBaseUserInfo().getEducationInfo());
        if (userInfo.getBaseUserInfo().getEducationInfo().getAuth() != null && userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1) {
            checkedItems.add(itemEdu);
        } else {
            if (userInfo.getBaseUserInfo().getEducationInfo().getAuth() != null) {
                itemEdu.setState(userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus());
            }
            uncheckedItems.add(itemEdu);
        }


        // 已认证的
        if (!checkedItems.isEmpty()) {
            // The title and the container are shown or hidden together. renderCheckItems runs only
            // when there is at least one verified item.
            ll_check_title.setVisibility(View.VISIBLE);
            ll_check.setVisibility(View.VISIBLE);
            renderCheckItems();
        } else {
            ll_check_title.setVisibility(View.GONE);
            ll_check.setVisibility(View.GONE);
        }

        //未认证的
        if (!uncheckedItems.isEmpty()) {
            // Posts a LabeledValue only for the first unverified item whose state is 0, then
            // stops. Items are checked in identity, house, car, education order. Example: identity
            // in state 2 and house in state 0 produce one event, carrying the house item's type.
            for (int i = 0; i < uncheckedItems.size(); i++) {
                if (uncheckedItems.get(i).getState() == 0) {
                    LabeledValue event = new LabeledValue(uncheckedItems.get(i).getType());
                    EventBus.getDefault().post(event);
                    break;
                }
            }

            tv_no_check.setVisibility(View.VISIBLE);
            lv_no_check.setVisibility(View.VISIBLE);
            // A new adapter and click listener are made on every call. The listener receives this
            // fragment and the current userInfo, so it always refers to the latest data.
            noCheckAdapter = new CheckInfoAdapter(getActivity(), R.layout.ta_check_item, uncheckedItems, true);
            lv_no_check.setAdapter(noCheckAdapter);
            lv_no_check.setOnItemClickListener(new PersonalInfoItemClickListener(this, userInfo));
        } else {
            tv_no_check.setVisibility(View.GONE);
            lv_no_check.setVisibility(View.GONE);
        }

        // 关于我
        tv_about_me.setText(userInfo.getBaseUserInfo().getAboutMe());

        // buildProfileTags always returns at least the age tag, so this branch always runs and the
        // old tags are always cleared before new ones are added.
        List<String> mProfileTags = buildProfileTags();
        if (!mProfileTags.isEmpty()) {
            flow_profile.removeAllViews();
            for (int i = 0; i < mProfileTags.size(); i++) {
                addTag(mProfileTags.get(i), flow_profile);
            }
        }


        List<String> mCriteriaTag = buildCriteriaTags();
        // Criteria tags are always cleared. When there are none, the entry label shows a prompt
        // instead. When there are some, the label is emptied so only the tags show.
        flow_spouse_criteria.removeAllViews();
        if (!mCriteriaTag.isEmpty()) {
            tv_criteria_tag_enter.setText("");
            for (int i = 0; i < mCriteriaTag.size(); i++) {
                addTag(mCriteriaTag.get(i), flow_spouse_criteria);
            }
        } else {
            tv_criteria_tag_enter.setText("请选择");
        }

        // Both helpers read the userInfo field set at the top of this method.
        updateProfilePercent();
        updateStateItems();
    }

    /**
     * Counts the filled profile fields out of 18 and formats the ratio with the pattern "0%",
     * which multiplies by 100 and rounds to a whole percent. Example: 9 filled fields give 9/18 =
     * 0.5, shown as "50%". One filled field gives 0.0555…, shown as "6%".
     */
    private void updateProfilePercent() {
        // max and value are floats, so the division is fractional. With ints, 17/18 would give 0
        // and show "0%".
        float max = 18;
        float value = 0;
        BaseUserInfo mInfo = userInfo.getBaseUserInfo();
        //头像
        Photo avatar = mInfo.getAvatar();
        // The avatar counts only when it exists and has a non-empty URL. getImg must be non-null
        // whenever an avatar is present.
        value += avatar != null && !TextUtils.isEmpty(avatar.getImg().getUrl()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getName()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getUid()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getBirthday()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getConstellation()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getHigh()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getAnnualIncome()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getAbode()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getPlanMarryTime()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getNative_place()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getMaritalStatus()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getJob()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getBelief()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getDrink()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getSmoke()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getFamilyRanking()) ? 1 : 0;
        value += !TextUtils.isEmpty(mInfo.getChildrenStatus()) ? 1 : 0;
        // Weight counts only when it is non-empty and not the string "0", so "0" is treated as
        // unset.
        value += !"0".equals(mInfo.getWeight()) && !TextUtils.isEmpty(mInfo.getWeight()) ? 1 : 0;


        float percent = value / max;
        DecimalFormat df = new DecimalFormat("0%");
        String percentStr = df.format(percent);
        tv_profile_percent.setText(percentStr);


        max = 12;
        value = 0;
        // Twelve criteria are counted. A value equal to the no_setting string counts as unset.
        // Example: 3 set gives 3/12 = 0.25, shown as "25%". With no getMate(), none count.
        if (userInfo.getMate() != null) {
        value += TextUtils.isEmpty(userInfo.getMate().getAge()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getAge()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getHigh()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getHigh()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getAnnualIncome()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getAnnualIncome()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getAbode()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getAbode()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getNativePlace()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getNativePlace()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getMaritalStatus()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getMaritalStatus()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getBelief()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getBelief()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getDrink()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getDrink()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getSmoke()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getSmoke()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getChildrenStatus()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getChildrenStatus()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getWeight()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getWeight()) ? 0 : 1;
        value += TextUtils.isEmpty(userInfo.getMate().getConstellation()) ||
                getString(R.string.no_setting).equals(userInfo.getMate().getConstellation()) ? 0 : 1;
        }
        percent = value / max;
        percentStr = df.format(percent);
        tv_criteria_percent.setText(percentStr);
        // The criteria percentage row is hidden whenever no criterion counts, which includes the
        // case where getMate is null.
        if (value == 0) {
            ll_spouse_percent.setVisibility(View.GONE);
        } else {
            ll_spouse_percent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds three rows from scratch into ll_state_items, each inflated from merge_state_item.
     * Index 0 is family, 1 is job and 2 is emotion. Each row and its edit icon open the extra-info
     * editor with that row's type key and current text. The method is called from fillUserInfo and
     * after every MoreInfoEvent.
     */
    private void updateStateItems() {
        ll_state_items.removeAllViews();
        // Stores an empty MoreInfo when none exists, so the getters below never run on null. The
        // empty object stays in userInfo afterwards.
        if (userInfo.getMoreInfo() == null) userInfo.setMoreInfo(new MoreInfo());
        for (int i = 0; i < 3; i++) {
            // The row is inflated without a parent and attached by addView at the end, so the row
            // root's layout parameters from the XML are not applied.
            View view = inflater.inflate(R.layout.merge_state_item, null, false);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_no_content = (TextView) view.findViewById(R.id.tv_no_content);
            TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            ImageView iv_edit = (ImageView) view.findViewById(R.id.iv_moreinfo_edit);
            LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            View line = view.findViewById(R.id.line);
            String summary = "";
            switch (i) {
                case 0:
                    tv_title.setText(getString(R.string.moreinfo_family));
                    summary = userInfo.getMoreInfo().getFamilyDesc();
                    // The listener captures summary at build time. It stays current because the
                    // rows are rebuilt after each MoreInfoEvent. The keys type_family, type_job
                    // and type_emotion are the ones the MoreInfoEvent handler matches.
                    iv_edit.setOnClickListener(new InfoClickListener("type_family", summary));
                    view.setOnClickListener(new InfoClickListener("type_family", summary));
                    break;
                case 1:
                    tv_title.setText(getString(R.string.moreinfo_job));
                    summary = userInfo.getMoreInfo().getJobDesc();
                    iv_edit.setOnClickListener(new InfoClickListener("type_job", summary));
                    view.setOnClickListener(new InfoClickListener("type_job", summary));
                    break;
                case 2:
                    // Only the last row hides its separator line.
                    line.setVisibility(View.GONE);
                    tv_title.setText(getString(R.string.moreinfo_emotion));
                    summary = userInfo.getMoreInfo().getEmotionDesc();
                    iv_edit.setOnClickListener(new InfoClickListener("type_emotion", summary));
                    view.setOnClickListener(new InfoClickListener("type_emotion", summary));
                    break;
                default:
                    break;
            }
            // A non-empty summary shows the content block with the text. A null or empty summary
            // shows the no-content label instead.
            if (!TextUtils.isEmpty(summary)) {
                tv_no_content.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                tv_desc.setText(summary);
            } else {
                ll_content.setVisibility(View.GONE);
                tv_no_content.setVisibility(View.VISIBLE);
            }
            ll_state_items.addView(view);
        }
    }

    /**
     * Builds at most five tags from the partner criteria. A field is skipped when it is empty,
     * equals the no_setting string or equals the literal "没有". The first five fields (age, height,
     * income, abode, native place) are added without a limit. Each later field is added only while
     * fewer than five tags exist, so the list never exceeds five. Example: age, height, belief,
     * drink, smoke and weight set give five tags, and weight is dropped.
     */
    private List<String> buildCriteriaTags() {
        List<String> mCriteriaTag = new ArrayList<>();
        SpouseCriteria mate = userInfo.getMate();
        if (mate != null) {
            if (!TextUtils.isEmpty(mate.getAge())
                    && !getString(R.string.no_setting).equals(mate.getAge())
                    && !"没有".equals(mate.getAge())) {
                // An age equal to criteria_unlimit gets a label prefix. Any other age gets the "岁"
                // suffix, so "25-30" becomes "25-30岁". Height works the same way with a "cm"
                // suffix.
                if (getString(R.string.criteria_unlimit).equals(mate.getAge())) {
                    mCriteriaTag.add("年龄:" + mate.getAge());
                } else {
                    mCriteriaTag.add(mate.getAge() + "岁");
                }
            }

            if (!TextUtils.isEmpty(mate.getHigh())
                    && !getString(R.string.no_setting).equals(mate.getHigh())
                    && !"没有".equals(mate.getHigh())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getHigh())) {
                    mCriteriaTag.add("身高:" + mate.getHigh());
                } else {
                    mCriteriaTag.add(mate.getHigh() + "cm");
                }
            }

            if (!TextUtils.isEmpty(mate.getAnnualIncome())
                    && !getString(R.string.no_setting).equals(mate.getAnnualIncome())
                    && !"没有".equals(mate.getAnnualIncome())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getAnnualIncome())) {
                    mCriteriaTag.add("年收入:" + mate.getAnnualIncome());
                } else {
                    // Any income value other than criteria_unlimit is shown as it is, with no
                    // label.
                    mCriteriaTag.add(mate.getAnnualIncome());
                }
            }

            if (!TextUtils.isEmpty(mate.getAbode())
                    && !getString(R.string.no_setting).equals(mate.getAbode())
                    && !"没有".equals(mate.getAbode())) {
                // From abode onward both branches build the same labelled string. Only age, height
                // and income format the two cases differently.
                if (getString(R.string.criteria_unlimit).equals(mate.getAbode())) {
                    mCriteriaTag.add("工作生活在:" + mate.getAbode());
                } else {
                    mCriteriaTag.add("工作生活在:" + mate.getAbode());
                }
            }
            if (!TextUtils.isEmpty(mate.getNativePlace())
                    && !getString(R.string.no_setting).equals(mate.getNativePlace())
                    && !"没有".equals(mate.getNativePlace())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getNativePlace())) {
                    mCriteriaTag.add("户籍:" + mate.getNativePlace());
                } else {
                    mCriteriaTag.add("户籍:" + mate.getNativePlace());
                }
            }

            // This size check, repeated on every later field, enforces the cap of five.
            if (!TextUtils.isEmpty(mate.getMaritalStatus())
                    && mCriteriaTag.size() < 5
                    && !getString(R.string.no_setting).equals(mate.getMaritalStatus())
                    && !"没有".equals(mate.getMaritalStatus())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getMaritalStatus())) {
                    mCriteriaTag.add("婚姻状况:" + mate.getMaritalStatus());
                } else {
                    mCriteriaTag.add("婚姻状况:" + mate.getMaritalStatus());
                }
            }
            if (!TextUtils.isEmpty(mate.getBelief())
                    && mCriteriaTag.size() < 5
                    && !getString(R.string.no_setting).equals(mate.getBelief())
                    && !"没有".equals(mate.getBelief())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getBelief())) {
                    mCriteriaTag.add("信仰:" + mate.getBelief());
                } else {
                    mCriteriaTag.add("信仰:" + mate.getBelief());
                }
            }
            if (!TextUtils.isEmpty(mate.getDrink())
                    && mCriteriaTag.size() < 5
                    && !getString(R.string.no_setting).equals(mate.getDrink())
                    && !"没有".equals(mate.getDrink())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getDrink())) {
                    mCriteriaTag.add("饮酒:" + mate.getDrink());
                } else {
                    mCriteriaTag.add("饮酒:" + mate.getDrink());
                }
            }
            if (!TextUtils.isEmpty(mate.getSmoke())
                    && mCriteriaTag.size() < 5
                    && !getString(R.string.no_setting).equals(mate.getSmoke())
                    && !"没有".equals(mate.getSmoke())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getSmoke())) {
                    mCriteriaTag.add("吸烟:" + mate.getSmoke());
                } else {
                    mCriteriaTag.add("吸烟:" + mate.getSmoke());
                }
            }
            if (!TextUtils.isEmpty(mate.getChildrenStatus())
                    && mCriteriaTag.size() < 5
                    && !getString(R.string.no_setting).equals(mate.getChildrenStatus())
                    && !"没有".equals(mate.getChildrenStatus())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getChildrenStatus())) {
                    mCriteriaTag.add("有无子女:" + mate.getChildrenStatus());
                } else {
                    mCriteriaTag.add("有无子女:" + mate.getChildrenStatus());
                }
            }
            if (!TextUtils.isEmpty(mate.getWeight())
                    && mCriteriaTag.size() < 5
                    && !getString(R.string.no_setting).equals(mate.getWeight())
                    && !"没有".equals(mate.getWeight())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getWeight())) {
                    mCriteriaTag.add("体重:" + mate.getWeight());
                } else {
                    mCriteriaTag.add("体重:" + mate.getWeight());
                }
            }
            if (!TextUtils.isEmpty(mate.getConstellation())
                    && mCriteriaTag.size() < 5
                    && !getString(R.string.no_setting).equals(mate.getConstellation())
                    && !"没有".equals(mate.getConstellation())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getConstellation())) {
                    mCriteriaTag.add("星座:" + mate.getConstellation());
                } else {
                    mCriteriaTag.add("星座:" + mate.getConstellation());
                }
            }

            if (!TextUtils.isEmpty(mate.getFamliyRanking())
                    && mCriteriaTag.size() < 5
                    && !getString(R.string.no_setting).equals(mate.getFamliyRanking())
                    && !"没有".equals(mate.getFamliyRanking())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getFamliyRanking())) {
                    mCriteriaTag.add("家中排行:" + mate.getFamliyRanking());
                } else {
                    mCriteriaTag.add("家中排行:" + mate.getFamliyRanking());
                }
            }

            if (!TextUtils.isEmpty(mate.getJob())
                    && mCriteriaTag.size() < 5
                    && !getString(R.string.no_setting).equals(mate.getJob())
                    && !"没有".equals(mate.getJob())) {
                if (getString(R.string.criteria_unlimit).equals(mate.getJob())) {
                    mCriteriaTag.add("职业:" + mate.getJob());
                } else {
                    mCriteriaTag.add("职业:" + mate.getJob());
                }
            }
        }
        // Returns an empty list when getMate is null.
        return mCriteriaTag;
    }


    /**
     * Creates one tag TextView with 10dp horizontal and 5dp vertical padding, the tag background,
     * and 10dp right and top margins, then appends it to the given layout. DensityUtils converts
     * dp to pixels for the screen density. Example: 10dp becomes 20px at density 2.
     */
    private void addTag(String content, ViewGroup flowLayout) {
        TextView mAddTextView = new TextView(getActivity());
        mAddTextView.setText(content);
        mAddTextView.setPadding(
                DensityUtils.dpToPx(getActivity(), 10.0F),
                DensityUtils.dpToPx(getActivity(), 5.0F),
                DensityUtils.dpToPx(getActivity(), 10.0F),
                DensityUtils.dpToPx(getActivity(), 5.0F)
        );
        mAddTextView.setBackgroundResource(R.drawable.ta_tag_bg);
        ViewGroup.MarginLayoutParams mMarginLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
        );
        mMarginLayoutParams.rightMargin = DensityUtils.dpToPx(getActivity(), 10.0F);
        mMarginLayoutParams.topMargin = DensityUtils.dpToPx(getActivity(), 10.0F);
        mAddTextView.setLayoutParams(mMarginLayoutParams);
        flowLayout.addView(mAddTextView);
    }


    /**
     * The age tag, with a "岁" suffix, is always added first. Abode, height with "cm", income,
     * planned marriage time, native place with a label, and marital status follow in that order,
     * each only when non-empty.
     */
    private List<String> buildProfileTags() {
        BaseUserInfo mInfo = userInfo.getBaseUserInfo();
        List<String> mProfileTags = new ArrayList<>();
        mProfileTags.add(userInfo.getBaseUserInfo().getAge() + "岁");

        if (!TextUtils.isEmpty(mInfo.getAbode())) {
            mProfileTags.add(mInfo.getAbode());
        }

        if (!TextUtils.isEmpty(mInfo.getHigh())) {
            mProfileTags.add(mInfo.getHigh() + "cm");
        }

        if (!TextUtils.isEmpty(mInfo.getAnnualIncome())) {
            mProfileTags.add(mInfo.getAnnualIncome());
        }

        if (!TextUtils.isEmpty(mInfo.getPlanMarryTime())) {
            mProfileTags.add("期望" + mInfo.getPlanMarryTime() + "结婚");
        }

        if (!TextUtils.isEmpty(mInfo.getNative_place())) {
            mProfileTags.add("户籍:" + mInfo.getNative_place());
        }

        if (!TextUtils.isEmpty(mInfo.getMaritalStatus())) {
            mProfileTags.add(mInfo.getMaritalStatus());
        }

        return mProfileTags;
    }

    /**
     * Inflates one ta_auth_item per verified item into the cleared ll_check and fills it according
     * to the item's payload type. Each item matches exactly one instanceof branch. The getAuth,
     * getHouseAuth and getCarAuth results used below are non-null, because fillUserInfo adds an
     * item to checkedItems only when its record exists with status 1. Each row toggles its details
     * on tap, and the last row hides its separator.
     */
    private void renderCheckItems() {
        ll_check.removeAllViews();
        // Titles found in these resource arrays are shown as a count with a unit. Any other title
        // is shown as it is.
        List<String> houseStandard = Arrays.asList(getResources().getStringArray(R.array.have_house));
        List<String> carStandard = Arrays.asList(getResources().getStringArray(R.array.have_car));

        for (int i = 0; i < checkedItems.size(); i++) {
            CheckInfo checkInfo = checkedItems.get(i);
            View view = inflater.inflate(R.layout.ta_auth_item, null, false);
            RelativeLayout rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            final TextView tv_type = (TextView) view.findViewById(R.id.tv_auth_type);
            final TextView tv_auth_content = (TextView) view.findViewById(R.id.tv_iden_auth_content);
            final TextView tv_auth_method = (TextView) view.findViewById(R.id.tv_auth_method);
            final TextView tv_auth_pass_time = (TextView) view.findViewById(R.id.tv_auth_pass_time);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_type.setText(checkInfo.getType());

            TextView tv_extra_1 = (TextView) view.findViewById(R.id.tv_auth_extra_1);
            TextView tv_re_auth = (TextView) view.findViewById(R.id.tv_reauth);
            // Default link text. The identity branch replaces it.
            tv_re_auth.setText("重新认证 >");
            if (checkInfo.getT() instanceof EducationInfo) {
                EducationInfo obj = (EducationInfo) checkInfo.getT();
                String content = obj.getUniversityName();
                if (TextUtils.isEmpty(content)) {
                    tv_auth_content.setText("");
                } else {
                    // Names longer than 10 characters keep their first 10 and gain "...". Example:
                    // a 12-character name shows 10 characters followed by "...". tv_name still
                    // receives the full name.
                    if (content.length() > 10) {
                        content = content.substring(0, 10) + "...";
                    }
                    tv_auth_content.setText(content);
                }


                tv_name.setText(obj.getUniversityName());
                if (!TextUtils.isEmpty(obj.getAuth().getAuthDesc())) {
                    tv_auth_method.setText(obj.getAuth().getAuthDesc());
                } else {
                    tv_auth_method.setText("通过学位认证");
                }
                // The auth time string is parsed as seconds, and parseLong throws
                // NumberFormatException on non-numeric text. It is multiplied by 1000 to get the
                // milliseconds formatDate expects. Example: "1500000000" becomes 1500000000000.
                tv_auth_pass_time.setText("认证通过时间:"+CommonUtils.formatDate(Long.parseLong(obj.getAuth().getAuthTime()) * 1000L));
                tv_re_auth.setOnClickListener(new EducationAuthClickListener());
            }
            if (checkInfo.getT() instanceof IdentityInfo) {
                IdentityInfo obj = (IdentityInfo) checkInfo.getT();
                tv_name.setText(obj.getName());
                tv_auth_content.setText(obj.getName());
                if (!TextUtils.isEmpty(obj.getAuth().getAuthDesc())) {
                    tv_auth_method.setText(obj.getAuth().getAuthDesc());
                } else {
                    tv_auth_method.setText("通过身份证认证");
                }
                // Identity rows use a different link text and show the card number in the extra
                // line.
                tv_re_auth.setText("点击查看 >");
                tv_extra_1.setVisibility(View.VISIBLE);
                tv_extra_1.setText(obj.getCard());
                tv_auth_pass_time.setText("认证通过时间:"+CommonUtils.formatDate(Long.parseLong(obj.getAuth().getAuthTime()) * 1000L));
                tv_re_auth.setOnClickListener(new IdentityAuthClickListener());
            }
            if (checkInfo.getT() instanceof HouseInfo) {
                HouseInfo obj = (HouseInfo) checkInfo.getT();
                if (houseStandard.contains(obj.getTitle())) {
                    tv_auth_content.setText(obj.getNumber() + "套");
                } else {
                    tv_auth_content.setText(obj.getTitle());
                }


                if (TextUtils.isEmpty(obj.getDesc())) {
                    tv_name.setVisibility(View.GONE);
                } else {
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(obj.getDesc());
                }
                if (!TextUtils.isEmpty(obj.getHouseAuth().getAuthDesc())) {
                    tv_auth_method.setText(obj.getHouseAuth().getAuthDesc());
                } else {
                    tv_auth_method.setText("通过房产证认证");
                }
                // The extra line is filled only when a mark exists. The visibility pass below
                // hides it otherwise.
                if (!TextUtils.isEmpty(obj.getMark())) {
                    tv_extra_1.setText(obj.getMark());
                    tv_extra_1.setVisibility(View.VISIBLE);
                }
                tv_auth_pass_time.setText("认证通过时间:"+CommonUtils.formatDate(Long.parseLong(obj.getHouseAuth().getAuthTime()) * 1000L));
                tv_re_auth.setOnClickListener(new HouseAuthClickListener());
            }
            if (checkInfo.getT() instanceof CarInfo) {
                CarInfo obj = (CarInfo) checkInfo.getT();
                if (carStandard.contains(obj.getTitle())) {
                    tv_auth_content.setText(obj.getNumber() + "辆");
                } else {
                    tv_auth_content.setText(obj.getTitle());
                }
                if (TextUtils.isEmpty(obj.getDesc())) {
                    tv_name.setVisibility(View.GONE);
                } else {
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(obj.getDesc());
                }
                if (!TextUtils.isEmpty(obj.getCarAuth().getAuthDesc())) {
                    tv_auth_method.setText(obj.getCarAuth().getAuthDesc());
                } else {
                    tv_auth_method.setText("通过汽车购买证明认证");
                }
                if (!TextUtils.isEmpty(obj.getMark())) {
                    tv_extra_1.setText(obj.getMark());
                    tv_extra_1.setVisibility(View.VISIBLE);
                }
                tv_auth_pass_time.setText("认证通过时间:"+CommonUtils.formatDate(Long.parseLong(obj.getCarAuth().getAuthTime()) * 1000L));
                tv_re_auth.setOnClickListener(new CarAuthClickListener());
            }
            // The listener gets the hidden section and the content text, so one tap on the row
            // header changes both.
            final LinearLayout mExpandable = (LinearLayout) view.findViewById(R.id.expandable);
            rl_content.setOnClickListener(new ExpandToggleListener(mExpandable, tv_auth_content));
            if (i == checkedItems.size() - 1) {
                view.findViewById(R.id.line).setVisibility(View.GONE);
            }

            // These checks run after every branch. The final visibility of each optional text view
            // depends only on whether it ended up with non-blank text, overriding any earlier
            // setting.
            if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                tv_name.setVisibility(View.GONE);
            } else {
                tv_name.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(tv_extra_1.getText().toString().trim())) {
                tv_extra_1.setVisibility(View.GONE);
            } else {
                tv_extra_1.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(tv_auth_method.getText().toString().trim())) {
                tv_auth_method.setVisibility(View.GONE);
            } else {
                tv_auth_method.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(tv_auth_pass_time.getText().toString().trim())) {
                tv_auth_pass_time.setVisibility(View.GONE);
            } else {
                tv_auth_pass_time.setVisibility(View.VISIBLE);
            }
            ll_check.addView(view);
        }
    }

    /**
     * 展开、收起
     */
    class ExpandToggleListener implements View.OnClickListener {
        private LinearLayout expandable;
        private TextView tv_move;

        public ExpandToggleListener(LinearLayout expandable, TextView tv_move) {
            this.expandable = expandable;
            this.tv_move = tv_move;
        }

        @Override
        public void onClick(View v) {
            // When the section is hidden, it is shown and the content may wrap up to 50 lines.
            // Otherwise the section is hidden and the content is cut to one line with a trailing
            // ellipsis. The layout's initial visibility decides what the first tap does.
            int visibility = expandable.getVisibility();
            if (visibility == View.GONE) {
                expandable.setVisibility(View.VISIBLE);
                tv_move.setMaxLines(50);
                tv_move.setEllipsize(null);

            } else {
                expandable.setVisibility(View.GONE);
                tv_move.setMaxLines(1);
                tv_move.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * 学历认证
     */
    class EducationAuthClickListener implements View.OnClickListener {

        public EducationAuthClickListener() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * 身份认证
     */
    class IdentityAuthClickListener implements View.OnClickListener {

        public IdentityAuthClickListener() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * 房产
     */
    class HouseAuthClickListener implements View.OnClickListener {
        public HouseAuthClickListener() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * 汽车
     */
    class CarAuthClickListener implements View.OnClickListener {
        public CarAuthClickListener() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    @OnClick({R.id.rl_profile, R.id.rl_spouse_criteria, R.id.rl_base_profile, R.id.iv_edit_about_me})
    public void onViewClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), getString(R.string.no_net_connect));
            return;
        }
        if (userInfo == null || userInfo.getBaseUserInfo() == null) {
            ToastUtils.showToast(getActivity(), "请重新加载数据！");
            return;
        }
        switch (v.getId()) {

            case R.id.rl_constellation:
                ToastUtils.showToast(getActivity(), "尝试修正出生日期来自动匹配星座哦");
                break;
            case R.id.tv_about_me:
                if (tv_about_me.getEllipsize() != null) {
                    tv_about_me.setMaxLines(50);
                    tv_about_me.setEllipsize(null);
                } else {
                    tv_about_me.setMaxLines(3);
                    tv_about_me.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
            // Both the edit icon and rl_profile open the about-me editor with the current text and
            // request code 0.
            case R.id.iv_edit_about_me:
            case R.id.rl_profile:
                ActivityLauncher.startEditAboutMe(this, 0, userInfo.getBaseUserInfo().getAboutMe());
                break;
            // The criteria and base-profile editors each receive the whole userInfo object.
            case R.id.rl_spouse_criteria:
                ActivityLauncher.startEditCriteria(getActivity(), userInfo);
                break;
            case R.id.rl_base_profile:
                ActivityLauncher.startEditProfile(getActivity(), userInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses any open wheel dialog before creating a new one, so at most one is shown. The
     * arguments carry the type, group 0, the unit and the data list, which can be stored as
     * Serializable because ArrayList is. The dialog is shown through the child fragment manager.
     */
    private void showWheelDialog(ArrayList<String> data, int cls, String unit) {
        if (wheelDialog != null) wheelDialog.dismiss();
        wheelDialog = new WheelViewDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("args_type", cls);
        bundle.putInt("args_group", 0);
        bundle.putString("args_unit", unit);
        bundle.putSerializable("args_data1", data);
        wheelDialog.setArguments(bundle);
        wheelDialog.show(getChildFragmentManager(), "WheelViewDialog");
    }

    /**
     * Updates both the label and the stored model, so the next about-me edit opens with the new
     * text.
     */
    public void onEventMainThread(TextHolder value) {
        tv_about_me.setText(value.getText());
        userInfo.getBaseUserInfo().setAboutMe(value.getText());
    }

    /**
     * Stores the text under the matching type key. An unknown type changes nothing, but the rows
     * are rebuilt anyway, which also refreshes the text captured by their listeners.
     */
    public void onEventMainThread(MoreInfoEvent value) {
        if (userInfo.getMoreInfo() == null) userInfo.setMoreInfo(new MoreInfo());
        String content = value.getValue();
        if ("type_family".equals(value.getType())) {
            userInfo.getMoreInfo().setFamilyDesc(content);
        } else if ("type_job".equals(value.getType())) {
            userInfo.getMoreInfo().setJobDesc(content);
        } else if ("type_emotion".equals(value.getType())) {
            userInfo.getMoreInfo().setEmotionDesc(content);
        }
        updateStateItems();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), getString(R.string.no_net_connect));
            return;
        }
        if (position == 0) {
            ActivityLauncher.startUploadPhotos(this, REQUEST_CODE_PICK_PHOTO);
        } else {
            if (position == photoWallAdapter.getCount() - 1 &&
                    photoWallAdapter.getItems().size() > 6) {
                ActivityLauncher.startGridImageWall(getActivity(), userInfo);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("photos", photoModels);
                mBundle.putSerializable("position", position - 1);
                mBundle.putInt("type", 2);
                mBundle.putSerializable("user_info", userInfo);
                com.photoselector.util.CommonUtils.launchActivity(getActivity(), MYPhotoPreviewActivity.class, mBundle);
            }

        }
    }


    /**
     * Set by fillUserInfo and read by the clicks and event handlers. onViewClick checks it for
     * null, while the other handlers expect fillUserInfo to have run first.
     */
    UserInfo userInfo;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the first cell whose id, as a string, equals the event's ImageWall id. If none
     * matches, nothing changes. Otherwise it removes that cell, decrements the photo count,
     * refreshes the header, and rebuilds photoModels from position 1 so the placeholder stays
     * excluded and preview indices stay aligned with grid positions.
     */
    public void onEventMainThread(PhotoItem item) {
        ImageWall imageWall = item.getPhoto().getImageWall();
        int res = -1;
        for (int i = 0; i < photoWallAdapter.getCount(); i++) {
            if (("" + photoWallAdapter.getItem(i).getId()).equals(imageWall.getId())) {
                res = i;
                break;
            }
        }
        if (res != -1) {
            photoWallAdapter.removeItem(res);
            userInfo.getBaseUserInfo().setPhotoCount(userInfo.getBaseUserInfo().getPhotoCount() - 1);
            tv_photos.setText(getString(R.string.personal_photos, userInfo.getBaseUserInfo().getPhotoCount()));
            photoModels = new ArrayList<>();
            for (int i = 1; i < photoWallAdapter.getCount(); i++) {
                MYPhotoModel mM = new MYPhotoModel();
                Photo photo = photoWallAdapter.getItems().get(i);
                mM.setOriginalPath(photo.getImg().getUrl());
                ImageWall wall = new ImageWall();
                wall.setId("" + photo.getId());
                wall.setImg(photo.getImg());
                wall.setText(photo.getText());
                mM.setImageWall(wall);
                photoModels.add(mM);
            }
        }
    }

    /**
     * Uses the same single-dialog pattern as showWheelDialog, passing only the type and group 0.
     */
    private void showLocationDialog(int cls) {
        if (locationDialog != null) locationDialog.dismiss();
        locationDialog = new WheelViewLocationDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("args_type", cls);
        bundle.putInt("args_group", 0);
        locationDialog.setArguments(bundle);
        locationDialog.show(getChildFragmentManager(), "WheelViewLocationDialog");
    }


    /**
     * Holds the type key and the text that was current when its row was built, and passes both to
     * the extra-info editor on click.
     */
    private class InfoClickListener implements View.OnClickListener {

        String type;
        String value;

        InfoClickListener(String type, String value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public void onClick(View v) {
            ActivityLauncher.startEditMoreInfo(getActivity(), type, value);
        }
    }
}
