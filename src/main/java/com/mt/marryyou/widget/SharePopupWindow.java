/*
 * Popup that shows the custom_board share panel and posts a share through the Umeng social service
 * when one of its four buttons is tapped. The constructor inflates the panel and wires each button
 * to onClick. onClick maps the button id to a SHARE_MEDIA value and calls share. A new
 * SharePostListener gets each result and dismisses this popup.
 */
package com.mt.marryyou.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.marryyou.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * Service key passed to UMServiceFactory; the field initializer runs before the constructor
	 * body, so the service exists by the time any button can be tapped.
	 */
	public static final String SHARE_KEY = "com.umeng.share";

	private UMSocialService umengService = com.umeng.socialize.controller.UMServiceFactory
			.getUMSocialService(SHARE_KEY);

	Activity activity;

	public SharePopupWindow(Activity activity) {
		super(activity);
		this.activity = activity;
		initContent(activity);
	}

	private void initContent(Context context) {

		View view = LayoutInflater.from(context).inflate(R.layout.custom_board,
				null);
		view.findViewById(R.id.wechat).setOnClickListener(this);
		view.findViewById(R.id.wechat_circle).setOnClickListener(this);
		view.findViewById(R.id.qq).setOnClickListener(this);
		view.findViewById(R.id.qzone).setOnClickListener(this);
		setContentView(view);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A non-null background together with setFocusable(true) lets a touch outside the popup or
		// the back key dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setTouchable(true);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.wechat:
			share(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.wechat_circle:
			share(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.qq:
			share(SHARE_MEDIA.QQ);
			break;
		case R.id.qzone:
			share(SHARE_MEDIA.QZONE);
			break;
		default:
			break;
		}

	}

	/**
	 * The activity stored by the constructor is used both for posting and later by
	 * SharePostListener for its toast.
	 */
	private void share(SHARE_MEDIA plateform) {
		umengService.postShare(this.activity, plateform,
				new SharePostListener(this));
	}

}
