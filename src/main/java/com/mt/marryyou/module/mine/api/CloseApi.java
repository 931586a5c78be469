/*
 * Singleton client that posts a close request with the caller's token, a content text and the app
 * version to the close endpoint. It takes the token as an argument instead of reading the
 * logged-in user, and CloseCallback hands the raw reply to the listener.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class CloseApi extends AppConfig
{
	public static final String CLOSE_PATH = "/user/close";
	public interface CloseListener
	{
		void onSuccess(String body);
		void onFailure(Exception e);
	}

	public static CloseApi getInstance()
	{
		return SingletonHolder.INSTANCE;
	}

	private CloseApi()
	{
	}

	public void submitClose(String content, String token, CloseListener listener)
	{
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("token", token);
		paramsMap.put("content", content);
		paramsMap.put("version", getVersion());
		OkHttpUtils.post().url(buildApiUrl(CLOSE_PATH)).params(paramsMap).build().execute(new CloseCallback(this, listener));
	}

	private static class SingletonHolder
	{
		private static CloseApi INSTANCE = new CloseApi();
	}
}
