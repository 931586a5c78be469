/*
 * Singleton client that posts user feedback with the logged-in user's token, a picture value,
 * contact details and the app version to the feedback endpoint; FeedbackCallback passes the raw
 * reply to the listener.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackApi extends AppConfig
{
	public static final String FEEDBACK_PATH = "/user/feedback";
	public interface FeedbackListener
	{
		void onSuccess(String body);
		void onFailure(Exception e);
	}

	public static FeedbackApi getInstance()
	{
		return SingletonHolder.INSTANCE;
	}

	private FeedbackApi()
	{
	}

	public void submitFeedback(String pic, String contact, String feedback, FeedbackListener listener)
	{
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("token", MYApplication.getInstance().getLoginUser().getToken());
		paramsMap.put("pic", pic);
		paramsMap.put("contact", contact);
		// The feedback argument is sent under the "content" key.
		paramsMap.put("content", feedback);
		paramsMap.put("version", getVersion());
		OkHttpUtils.post().url(buildApiUrl(FEEDBACK_PATH)).params(paramsMap).build().execute(new FeedbackCallback(this, listener));
	}

	private static class SingletonHolder
	{
		private static FeedbackApi INSTANCE = new FeedbackApi();
	}
}
