/*
 * Collects the profile a user must fill in before they can interact: cover photo, birthday,
 * height, income, abode, self-introduction and gallery photos. initData prefills the form from
 * preferences and cached UserInfo. Pickers open as dialogs, and their results come back as
 * PickerResultEvent through EventBus. The title's right button first runs validateInput, which
 * checks every field and builds the RegisterForm, then runs submitPhotos, which hands the gallery
 * plus the cover to the presenter. Presenter callbacks then drive a percentage dialog, and once
 * every photo has uploaded, startCountdown re-validates and calls uploadPhoto. showCodeSent
 * finishes the screen.
 */
package com.mt.marryyou.module.register.view.impl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BasePhotoActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.dialog.BirthdayPickerPopup;
import com.mt.marryyou.common.dialog.WheelViewDialog;
import com.mt.marryyou.common.dialog.WheelViewLocationDialog;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.common.mapper.LoginUserMapper;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.register.BlankFragment;
import com.mt.marryyou.module.register.adapter.PhotoGridAdapter.PhotoClickListener;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.filter.RegisterForm;
import com.mt.marryyou.module.register.presenter.AvatarUploadPresenter;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.view.CountdownView;
import com.mt.marryyou.utils.AccountHelper.RegisterEvents;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.ImagePathUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.photoselector.model.PhotoModel;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;

public class RequiredPersonalInfoActivity extends BasePhotoActivity<AvatarUploadPresenter>
		implements DatePickerDialog.OnDateSetListener, AdapterView.OnItemClickListener, PhotoClickListener,
		CountdownView {
	/**
	 * Passed to the crop launcher in cropImage and matched again in onActivityResult.
	 */
	private static final int REQUEST_CROP = 0x402;
	public static final String INTENT_FROM = "intent_from";
	private String fromPage = "";
	public static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory(), "photo");
	private static final String TAG = "RequiredPersonalInfoActivity";
	/**
	 * Caps the gallery size. It is returned by getMaxPhotoCount and used in onItemClick to count
	 * the remaining slots.
	 */
	public static final int MAX_PHOTO_COUNT = 9;
	@Bind(R.id.et_about_me)
	EditText etAboutMe;
	@Bind(R.id.tv_high)
	TextView tv_high;
	@Bind(R.id.iv_cover)
	ImageView iv_cover;
	@Bind(R.id.tv_annual_income)
	TextView tv_annual_income;
	@Bind(R.id.tv_birthday)
	TextView tv_birthday;
	@Bind(R.id.tv_abode)
	TextView tv_abode;
	@Bind(R.id.tv_abode_conent)
	TextView tv_abode_conent;
	@Bind(R.id.tv_high_content)
	TextView tv_high_content;
	@Bind(R.id.tv_birthday_content)
	TextView tv_birthday_content;
	@Bind(R.id.ll_avatar_tip)
	LinearLayout tv_avatar_tip;
	@Bind(R.id.tv_annual_income_content)
	TextView tv_annual_income_content;

	/**
	 * Shows the default male cover for an empty, loading or failed image, caches on disk but not
	 * in memory, and scales exactly. It is chosen when gender is 0.
	 */
	public static DisplayImageOptions maleCoverOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.my_default_750_cover_man)
			.showImageOnLoading(R.drawable.my_default_750_cover_man)
			.showImageOnFail(R.drawable.my_default_750_cover_man).bitmapConfig(Bitmap.Config.ARGB_8888)
			.considerExifParams(true).cacheInMemory(false).cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY).build();
	public static DisplayImageOptions femaleCoverOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.my_default_covr_750_cover_woman)
			.showImageOnLoading(R.drawable.my_default_covr_750_cover_woman)
			.showImageOnFail(R.drawable.my_default_covr_750_cover_woman)
			.bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(false).considerExifParams(true)
			.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();

	private LoginUser loginUser;
	MyTipDialog myTipDialog;

	private BlankFragment presenter;
	PopupWindow popupWindow2;
	private RegisterForm personalInfoRequest;
	private Uri cropUri;
	/**
	 * Set to true when the cover is tapped and false when the add tile is tapped. It decides
	 * whether onActivityResult handles a result here or passes it to the base class.
	 */
	private boolean pickingCover;
	/**
	 * Null means no cover has been chosen, and validateInput and hasValidPhotos reject that state.
	 */
	private StatefulPhotoModel coverPhoto;
	/**
	 * Rebuilt on each submit. disableResend and resetCountdown read it later to judge the upload
	 * state.
	 */
	List<StatefulPhotoModel> selectedPhotos = new ArrayList<>();
	DatePickerDialog datePickerDialog;

	@NonNull @Override public AvatarUploadPresenter createPresenter() {
		return newPresenter();
	}

	@Override public void initViews() {
		titleView.setText("完善资料");
		rightView.setText("完成");
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity_required_personal_info);
		LogUtils.error(TAG, "onCreate");
		initData();
	}

	@NonNull
	public AvatarUploadPresenter newPresenter() {
		return new AvatarUploadPresenter();
	}

	private WheelViewLocationDialog locationDialog;
	private WheelViewDialog wheelDialog;

	/**
	 * Must run after setContentView because it writes to bound views. The EventBus registration
	 * here is paired with unregister in onDestroy.
	 */
	private void initData() {
		fromPage = getIntent().getStringExtra(INTENT_FROM);
		EventBus.getDefault().register(this);
		loginUser = MYApplication.getInstance().getLoginUser();
		// An avatar whose path contains "man.png" (which also matches "woman.png") leaves
		// coverPhoto null and shows the tip instead of an image.
		if (loginUser.getAvatar().contains("woman.png") || loginUser.getAvatar().contains("man.png")) {
			tv_avatar_tip.setVisibility(View.VISIBLE);
		} else {
			if (loginUser.getGender() == 0) {
				ImageLoader.getInstance().displayImage(MYApplication.getInstance().getLoginUser().getAvatar(),
						iv_cover, maleCoverOptions);
			} else {
				ImageLoader.getInstance().displayImage(MYApplication.getInstance().getLoginUser().getAvatar(),
						iv_cover, femaleCoverOptions);
			}
			// The cover keeps its remote URL here. submitPhotos later swaps it for the disk-cached
			// file.
			PhotoModel coverModel = new PhotoModel();
			coverModel.setOriginalPath(MYApplication.getInstance().getLoginUser().getAvatar());
			coverPhoto = new StatefulPhotoModel(coverModel);
			tv_avatar_tip.setVisibility(View.GONE);
		}

		String birthday = getPrefString("user_birthday");
		String high = getPrefString("user_high");
		String annualIncome = getPrefString("user_annual_income");
		String abode = getPrefString("user_abode");
		String aboutMe = getPrefString("user_about_me");
		// When UserInfo has a base record, all five of its values replace the preference values,
		// even null ones. A null value then leaves its view unfilled.
		UserInfo userInfo = MYApplication.getInstance().getUserInfo();
		if (userInfo != null && userInfo.getBaseUserInfo() != null) {
			birthday = MYApplication.getInstance().getUserInfo().getBaseUserInfo().getBirthday();
			high = userInfo.getBaseUserInfo().getHigh();
			annualIncome = userInfo.getBaseUserInfo().getAnnualIncome();
			abode = userInfo.getBaseUserInfo().getAbode();
			aboutMe = userInfo.getBaseUserInfo().getAboutMe();
		}
		if (!TextUtils.isEmpty(birthday)) {
			tv_birthday_content.setText(birthday);
		}
		// "0" counts as unset. For example, "172" is shown as "172cm".
		if (!TextUtils.isEmpty(high) && !"0".equals(high)) {
			tv_high_content.setText(high + "cm");
		}
		if (!TextUtils.isEmpty(annualIncome)) {
			tv_annual_income_content.setText(annualIncome);
		}
		if (!TextUtils.isEmpty(abode)) {
			tv_abode_conent.setText(abode);
		}
		if (!TextUtils.isEmpty(aboutMe)) {
			etAboutMe.setText(aboutMe);
		}

		// Resets the grid so it holds only the add tile, which always sits last.
		photoAdapter.initItems();
		photoAdapter.addItem(addPhotoModel);
		photoGridView.setOnItemClickListener(this);
		etAboutMe.addTextChangedListener(new AboutMeTextWatcher(this));
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
	}

	private void setStatusBarColor() {
		if (Build.VERSION.SDK_INT >= 19) {// API 19以上
			com.readystatesoftware.systembartint.SystemBarTintManager bar = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
			bar.setStatusBarTintEnabled(true);
			bar.setStatusBarTintColor(Color.parseColor("#1a191f"));
		}
	}

	/**
	 * The add tile's model points at a drawable instead of a file and skips the watermark.
	 */
	@Override protected StatefulPhotoModel createAddPhotoModel() {
		PhotoModel photoModel = new PhotoModel();
		photoModel.setOriginalPath("drawable:my_add_charm_photo");
		StatefulPhotoModel addPhotoModel = new StatefulPhotoModel(photoModel);
		addPhotoModel.setNeedWatermark(false);
		return addPhotoModel;
	}
	String unusedText;

	/**
	 * Back goes through the confirmation dialog instead of finishing directly.
	 */
	@Override public void onBackPressed() {
		showExitDialog();
	}

	/**
	 * The left "确定" button gets a FinishClickListener and the right "取消" button gets a
	 * PickerShowClickListener.
	 */
	private void showExitDialog() {
		myTipDialog = new MyTipDialog();
		myTipDialog.show(getSupportFragmentManager(), "MyTipDialog");
		myTipDialog.setMessage("只有完善资料才能与TA人互动，您确定要放弃完善资料吗？");
		myTipDialog.setRightButton("取消", new PickerShowClickListener(this));
		myTipDialog.setLeftButton("确定", new FinishClickListener(this));
	}

	/**
	 * Any open popup is dismissed first so only one is shown. The current birthday text is passed
	 * in as the starting value.
	 */
	private void showBirthdayPicker() {
		if (popupWindow2 != null) {
			popupWindow2.dismiss();
		}
		popupWindow2 = new BirthdayPickerPopup(this, tv_birthday_content.getText().toString());
		popupWindow2.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@OnClick({ R.id.tv_left, R.id.tv_right, R.id.rl_high, R.id.rl_abode, R.id.rl_annual_income,
		R.id.rl_birthday, R.id.iv_cover }) public void onViewClick(View v) {
		switch (v.getId()) {
		// Builds 61 entries from 140 to 200. The preselected index is 30 (170) for gender 0 and 20
		// (160) otherwise.
		case R.id.rl_high:
			int type1 = MYApplication.getInstance().getLoginUser().getGender();
			ArrayList<String> high = new ArrayList<>();
			int selected = 0;
			for (int i = 140; i <= 200; i++) {
				high.add("" + i);
				if (type1 == 0) {
					if (i == 170) {
						selected = i - 140;
					}
				} else {
					if (i == 160) {
						selected = i - 140;
					}
				}
			}
			showWheelDialog(high, R.id.rl_high, "cm", selected);
			break;
		case R.id.rl_birthday:
			showBirthdayPicker();
			break;
		// Setting pickingCover to true routes the picker's results to the cover branch of
		// onActivityResult, and the popup allows one photo.
		case R.id.iv_cover:
			pickingCover = true;
			hideKeyboard();
			showPhotoPopup(1);
			break;
		case R.id.rl_abode:
			showLocationPicker(v.getId());
			break;
		case R.id.rl_annual_income:
			// Income options come from a string-array resource, with the first one preselected.
			String[] strings = getResources().getStringArray(R.array.annual_income_array);
			ArrayList<String> annualIncome = new ArrayList<>(Arrays.asList(strings));
			showWheelDialog(annualIncome, R.id.rl_annual_income, "", 0);
			break;
		// The last register step (Register_ZC4) is recorded before the upload starts.
		case R.id.tv_right:
			if (!validateInput()) {
				return;
			}
			RegisterEvents.trackRegisterZc4(this);
			submitPhotos();
			break;
		case R.id.tv_left:
			showExitDialog();
			break;
		}
	}

	/**
	 * Any previous dialog is dismissed first. The type id comes back on the result event so
	 * onEventMainThread can tell which row it answers.
	 */
	private void showLocationPicker(int id) {
		if (locationDialog != null) {
			locationDialog.dismiss();
		}
		locationDialog = new WheelViewLocationDialog();
		Bundle args = new Bundle();
		args.putInt("args_type", id);
		args.putInt("args_group", 3);
		locationDialog.setArguments(args);
		locationDialog.show(getSupportFragmentManager(), WheelViewLocationDialog.class.getSimpleName());
	}

	private void showWheelDialog(ArrayList<String> data1, int type, String unit, int selectedIndex) {
		if (wheelDialog != null) {
			wheelDialog.dismiss();
		}
		wheelDialog = new WheelViewDialog();
		Bundle args = new Bundle();
		args.putInt("args_type", type);
		args.putInt("args_group", 3);
		args.putString("args_unit", unit);
		args.putInt("args_selected_index", selectedIndex);
		args.putSerializable("args_data1", data1);
		wheelDialog.setArguments(args);
		wheelDialog.show(getSupportFragmentManager(), WheelViewDialog.class.getSimpleName());
	}

	/**
	 * Copies the gallery items without the trailing add tile, then appends the cover last. For
	 * example, 3 photos plus the tile give a count of 4, a size of 3, and a selectedPhotos list of
	 * 4 with the cover at the end.
	 */
	private void submitPhotos() {
		if (hasValidPhotos()) {
			selectedPhotos.clear();
			int size = photoAdapter.getCount();
			if (photoAdapter.containsItem(addPhotoModel)) {
				size = photoAdapter.getCount() - 1;
			}
			for (int i = 0; i < size; i++) {
				selectedPhotos.add(photoAdapter.getItems().get(i));
			}
			boolean requestPhotos = true;
			// A remote cover is uploaded from its disk-cached copy.
			if (coverPhoto.getPhotoModel().getOriginalPath().startsWith("http")) {
				// A remote cover must already be in the image loader's disk cache. If it is not,
				// the user sees a toast and nothing is sent.
				File file = ImageLoader.getInstance().getDiskCache().get(coverPhoto.getPhotoModel().getOriginalPath());
				if (file != null && file.exists()) {
					PhotoModel photoModel = new PhotoModel();
					photoModel.setOriginalPath(file.getPath());
					StatefulPhotoModel cover = new StatefulPhotoModel(photoModel);
					// Replacing coverPhoto with the local file means a later submit skips this
					// lookup and the form's cover JSON points at that file.
					coverPhoto = cover;
					selectedPhotos.add(cover);
				} else {
					ToastUtils.showToast(this, "图片加载失败，请重试");
					requestPhotos = false;
				}
			} else {
				selectedPhotos.add(coverPhoto);
			}
			if (requestPhotos) {
				getPresenter().processPhotos(selectedPhotos);
			}
		}
	}

	private boolean hasValidPhotos() {
		// There is no cover photo set, so terminate.
		if (coverPhoto == null) {
			ToastUtils.showToast(this, "您还没有上传封面");
			return false;
		}

		// There are no photos set, so terminate.
		if (photoAdapter.getItems() == null || photoAdapter.getItems().isEmpty()) {
			ToastUtils.showToast(this, "您还没有上传照片来展示自己");
			return false;
		}

		// Ensure there is at least "one" photo to be submitted.
		if (photoAdapter.containsItem(addPhotoModel) && photoAdapter.getCount() == 1) {
			ToastUtils.showToast(this, "您还没有上传照片来展示自己");
			return false;
		}

		return true;
	}

	/**
	 * Crop the image with given path.
	 *
	 * @param uri
	 *            the path of the image
	 */
	private void cropImage(Uri uri) {
		// Each crop gets a new output file named by the current millis, and the crop is fixed at
		// 500×500.
		cropUri = Uri.fromFile(AppUtils.getOrCreateFile(System.currentTimeMillis() + ".jpg"));
		ActivityLauncher.cropImageInActivityWithSize(this, uri, cropUri, REQUEST_CROP, 500, 500);
	}

	@Override public void onPhotoResultReceived() {

	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
		LogUtils.error(TAG, "onActivityResult");
		// Only cover picking is handled here. Gallery picks fall through to the base class.
		if (pickingCover) {
			if (Activity.RESULT_OK == resultCode) {
				switch (requestCode) {
				case REQUEST_CROP:
					// If the crop returned a URI it is used. Otherwise the output URI set in
					// cropImage is kept.
					if (result.getData() != null) {
						cropUri = result.getData();
					}
					if (cropUri != null) {
						String acquireRealPath = ImagePathUtils.getPath(this, cropUri);
						PhotoModel coverModel = new PhotoModel();
						coverModel.setOriginalPath(acquireRealPath);
						coverPhoto = new StatefulPhotoModel(coverModel);
						if (loginUser.getGender() == 0) {
							ImageLoader.getInstance()
									.displayImage("file:///" + acquireRealPath, iv_cover, maleCoverOptions);
						} else {
							ImageLoader.getInstance()
									.displayImage("file:///" + acquireRealPath, iv_cover, femaleCoverOptions);
						}
						tv_avatar_tip.setVisibility(View.GONE);
					}
					break;
				case 1084: // select single photo
					if (result != null && result.getData() != null) {
						pickedPhotoUri = result.getData();
					}
					if (pickedPhotoUri != null) {
						cropImage(pickedPhotoUri);
					}
					break;
				case 1085: // select multiple photos
					// Only the first of the returned photos is cropped to become the cover.
					List<StatefulPhotoModel> photos = getPhotosFromIntent(result);
					if (photos != null && !photos.isEmpty()) {
						String original = photos.get(0).getPhotoModel().getOriginalPath();
						Uri uri = Uri.fromFile(new File(original));
						cropImage(uri);
					}
					break;
				// The request code of the soundcloud Crop library. It relies on the cropUri set by
				// cropImage.
				case Crop.REQUEST_CROP: {
					if (cropUri != null) {
						String croppedPath = ImagePathUtils.getPath(this, cropUri);
						PhotoModel croppedModel = new PhotoModel();
						croppedModel.setOriginalPath(croppedPath);
						coverPhoto = new StatefulPhotoModel(croppedModel);
						if (loginUser.getGender() == 0) {
							ImageLoader.getInstance()
									.displayImage("file:///" + croppedPath, iv_cover, maleCoverOptions);
						} else {
							ImageLoader.getInstance()
									.displayImage("file:///" + croppedPath, iv_cover, femaleCoverOptions);
						}
						tv_avatar_tip.setVisibility(View.GONE);
					}
					break;
				}
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, result);
		}
	}

	/**
	 * Reached from disableResend after all photos have uploaded. Validating again rebuilds
	 * personalInfoRequest from the current coverPhoto before upload.
	 */
	@Override public void startCountdown() {
		if (validateInput()) {
			getPresenter().uploadPhoto(personalInfoRequest);
		}
	}

	/**
	 * Runs the checks in order, and the first failure shows a toast and returns false. On success
	 * it builds personalInfoRequest as a side effect, which uploadPhoto then uses.
	 */
	private boolean validateInput() {
		String aboutMe = etAboutMe.getText().toString().trim();
		if (coverPhoto == null) {
			ToastUtils.showToast(this, "请上传一张形象照，展示最美自己");
			return false;
		}
		String birthday = tv_birthday_content.getText().toString().trim();
		if (TextUtils.isEmpty(birthday)) {
			ToastUtils.showToast(this, "出生日期不能为空");
			return false;
		}
		String high = tv_high_content.getText().toString().trim();
		if (TextUtils.isEmpty(high)) {
			ToastUtils.showToast(this, "身高不能为空");
			return false;
		}
		String annualIncome = tv_annual_income_content.getText().toString().trim();
		if (TextUtils.isEmpty(annualIncome)) {
			ToastUtils.showToast(this, "年收入不能为空");
			return false;
		}
		String abode = tv_abode_conent.getText().toString().trim();
		if (TextUtils.isEmpty(abode)) {
			ToastUtils.showToast(this, "工作生活在不能为空");
			return false;
		}
		if (TextUtils.isEmpty(aboutMe)) {
			ToastUtils.showToast(this, "请填写自我介绍");
			return false;
		}
		if (!AppUtils.isValidText(aboutMe)) {
			ToastUtils.showToast(this, "自我介绍不能含有表情，请检查后重新编辑");
			return false;
		}
		// 300字内为宜
		if (CommonUtils.getWordCount(aboutMe) > 300) {
			ToastUtils.showToast(this, "自我介绍300字内为宜，请重新编辑。");
			return false;
		}
		if (photoAdapter.getItems() == null || photoAdapter.getItems().isEmpty()) {
			ToastUtils.showToast(this, "您还没有上传照片来展示自己");
			return false;
		}
		// Ensure there is at least "one" photo to be submitted.
		if (photoAdapter.containsItem(addPhotoModel) && photoAdapter.getCount() == 1) {
			ToastUtils.showToast(this, "您还没有上传照片来展示自己");
			return false;
		}
		// Finally, assemble the register request.
		personalInfoRequest = new RegisterForm();
		personalInfoRequest.setUserName(MYApplication.getInstance().getLoginUser().getToken());
		personalInfoRequest.setNickName(etAboutMe.getText().toString().trim());
		personalInfoRequest.setBirthday(abode);
		personalInfoRequest.setOccupation(annualIncome);
		personalInfoRequest.setAddress(birthday);
		personalInfoRequest.setCity(high);
		// Works on a copy so the adapter is untouched, and it assumes the add tile is the last
		// item.
		List<StatefulPhotoModel> nonAddItems = new ArrayList<>(photoAdapter.getItems());
		if (photoAdapter.containsItem(addPhotoModel)) {
			nonAddItems.remove(nonAddItems.size() - 1);
		}
		String photoJson = CommonUtils.toPhotoJson(nonAddItems);
		personalInfoRequest.setPhone(photoJson);
		// The cover is serialized as a one-element list so it has the same JSON shape as the
		// gallery.
		List<StatefulPhotoModel> cover = new ArrayList<>();
		cover.add(coverPhoto);
		String coverJson = CommonUtils.toPhotoJson(cover);
		personalInfoRequest.setEmail(coverJson);
		return true;
	}

	/**
	 * Called on success. It stores the completion flag as "1", opens the main screen on the Mine
	 * page only when the activity was launched from "Mine", and finishes in every case.
	 */
	@Override public void showCodeSent() {
		ToastUtils.showToast(this, "提交成功");
		putPrefString("pref_key_complete_mine_info", "1");
		if ("Mine".equals(fromPage)) {
			ActivityLauncher.startMainActivityToFragment(this, "Mine");
		}
		finish();
	}

	public void onEventMainThread(PickerResultEvent event) {
		switch (event.getId()) {
		case R.id.rl_birthday:
			tv_birthday_content.setText(event.getValue());
			break;
		case R.id.rl_high:
			tv_high_content.setText(event.getValue() + "cm");
			break;
		case R.id.rl_abode:
			// When the two values are equal only one is shown. For example, "北京","北京" becomes
			// "北京", while "广东","深圳" becomes "广东-深圳".
			if (event.getValue().equals(event.getSecondValue())) {
				tv_abode_conent.setText(event.getValue());
			} else {
				tv_abode_conent.setText(event.getValue() + "-" + event.getSecondValue());
			}
			break;
		case R.id.rl_annual_income:
			tv_annual_income_content.setText(event.getValue());
			break;
		}
	}

	/**
	 * The "cover" tag clears the cover and restores the placeholder. Any other tag removes the
	 * gallery photo at its position.
	 */
	public void onEventMainThread(PhotoTag tag) {
		if ("cover".equals(tag.getTag())) {
			coverPhoto = null;
			tv_avatar_tip.setVisibility(View.VISIBLE);
			iv_cover.setImageResource(R.drawable.my_add_avatar);
		} else {
			// Skips any position past the last adapter index. After a removal the add tile comes
			// back if the count drops below the maximum and the tile is missing.
			if (photoAdapter.getCount() - 1 >= tag.getPosition()) {
				photoAdapter.removeItem(tag.getPosition());
				if (photoAdapter.getCount() < getMaxPhotoCount() && !photoAdapter.containsItem(addPhotoModel)) {
					photoAdapter.addItem(addPhotoModel);
				}
			}
			refreshPhotoGridVisibility();
		}
	}

	private void loginChatServer() {
		Log.d("hx login", "登陆聊天服务器失败！");
		// The error handling is posted to the main thread through MainThreadExecutor.
		MainThreadExecutor.getInstance().execute(new LoginErrorRunnable(this));
	}

	private void gotoMain() {
		hideLoading4();
		Intent intent;
		// The pref value "StartActivity" selects TodayRecommendActivity, and any other value
		// selects MainActivity. The task flags clear the back stack.
		if ("StartActivity".equals(getPrefString("key_recommend_or_main"))) {
			intent = new Intent(this, TodayRecommendActivity.class);
		} else {
			intent = new Intent(this, MainActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	private void saveLoginUser(LoginResponse response) {
		LoginUser loginUser = LoginUserMapper.fromLoginResponse(response);
		LoginUserDao.getInstance().save(loginUser);
	}

	/**
	 * Opens the translucent loading overlay at "0%", which updateCountdown then advances.
	 */
	@Override public void enableResend() {
		showLoadingWithStyle(Color.parseColor("#80000000"));
		loadingDialog.showPercent("0%");
	}

	@Override public void showToast(String msg) {
		hideLoading4();
		ToastUtils.showToast(this, msg);
	}

	/**
	 * DecimalFormat "0%" multiplies by 100, and values above 1 are clamped. For example, 512 of
	 * 1024 gives "50%".
	 */
	@Override public void updateCountdown(long current, long total) {
		DecimalFormat decimalFormat = new DecimalFormat("0%");
		float percent = (float) current / (float) total;
		if (percent > 1) {
			percent = 1;
		}
		String p = decimalFormat.format(percent);
		LogUtils.error("onLoading", "percent:" + p);
		loadingDialog.showPercent(p);
	}

	/**
	 * Acts only when no upload error is present. If every photo is uploaded the form upload
	 * starts; otherwise a failure toast is shown.
	 */
	@Override public void disableResend() {
		if (hasNoUploadErrors(selectedPhotos)) {
			if (areAllPhotosUploaded(selectedPhotos)) {
				startCountdown();
			} else {
				hideLoading4();
				ToastUtils.showToast(this, "上传失败，请重试！");
			}
		}
	}

	/**
	 * Shows the failure toast and hides the overlay only when hasNoUploadErrors holds.
	 */
	@Override public void resetCountdown() {
		if (hasNoUploadErrors(selectedPhotos)) {
			hideLoading4();
			ToastUtils.showToast(this, "上传失败，请重试！");
		}
	}

	/**
	 * A tapped photo is sent through processPhotos as a one-element list.
	 */
	@Override public void onPhotoClick(StatefulPhotoModel photoModel) {
		List<StatefulPhotoModel> photos = new ArrayList<>();
		photos.add(photoModel);
		getPresenter().processPhotos(photos);
	}

	/**
	 * Clearing the disk cache also removes the cached cover copy that submitPhotos looks up.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
	}

	@Override public int getMaxPhotoCount() {
		return MAX_PHOTO_COUNT;
	}

	@Override public int getPhotoItemLayout() {
		return R.layout.item_square_photo;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap on the last item while the add tile is present opens the picker for the remaining
		// slots. For example, 3 photos plus the tile give a count of 4 and 9-4+1 = 6 slots. Any
		// other tap opens the preview.
		if (photoAdapter.containsItem(addPhotoModel) && position == photoAdapter.getCount() - 1) {
			hideKeyboard();
			pickingCover = false;
			showPhotoPopup(MAX_PHOTO_COUNT - photoAdapter.getCount() + 1);
		} else {
			openPhotoPreview(position);
		}
	}

	/**
	 * Always starts at 1990-01-01 and falls back to today if parsing fails. API 21 and above get
	 * the AppCompat dialog theme.
	 */
	private void showDatePicker() {
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String birthday = "1990-01-01";
		Date date = null;
		try {
			date = sdf.parse(birthday);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
		}
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		if (Build.VERSION.SDK_INT >= 21) {
			datePickerDialog = new DatePickerDialog(this, R.style.Theme_AppCompat_Dialog, this, year, month, day);
		} else {
			datePickerDialog = new DatePickerDialog(this, this, year, month, day);
		}
		datePickerDialog.show();
	}

	/**
	 * The month arrives 0-based, so 1 is added and single digits are zero-padded. For example,
	 * (1990, 0, 5) becomes "1990-01-05".
	 */
	@Override public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
		String monthString = Integer.toString(monthOfYear + 1);
		if (monthString.length() == 1) {
			monthString = "0" + monthString;
		}
		String dayString = Integer.toString(dayOfMonth);
		if (dayString.length() == 1) {
			dayString = "0" + dayString;
		}
		tv_birthday_content.setText(Integer.toString(year) + "-" + monthString + "-" + dayString);
	}

}
