/*
 * Holds the app's server addresses and version string, and builds request URLs and common request
 * parameters from them. The API base, the upload URL and the host of web page URLs can each be
 * overridden by a JVM system property. The property is read on every call, so a value set at run
 * time applies to the next URL built without any other change.
 */
package com.mt.marryyou.app;

import com.lidroid.xutils.http.RequestParams;

public abstract class AppConfig {

	public static String EXPLAIN_URL = "http://m.matchsite.example/AppTest/explain";

	public static String EXPLAIN_NEW_URL = "http://m.matchsite.example/App/explainNew";

	public static String ABOUT_URL = "http://m.matchsite.example/App/about";

	public static String BANNER_URL = "http://m.matchsite.example/Banner/banner07";

	public static String VIDEO_INTRO_URL = "http://m.matchsite.example/App/videoIntro";

	public static String VERSION = "1.6";

	/**
	 * Default returned by getUploadUrl; unlike the other settings it is an instance field, so
	 * reading it needs an instance of a concrete subclass.
	 */
	String uploadUrl = "http://img.matchsite.example/upload.php";

	static String LEGACY_API_URL = "http://api.legacyhost.example/app/";

	static String API_URL = "http://app.matchsite.example/";

	public String getUploadUrl() {
		// The system property marryyou.upload.url wins when set; otherwise the field value is
		// returned.
		return System.getProperty("marryyou.upload.url", this.uploadUrl);
	}

	public static String getVersion() {
		return VERSION;
	}

	public static String getConfigure() {
		return "{\"device\":\"android\"}";
	}

	public static String buildApiUrl(String path) {
		// The base and path are joined with no separator added, so the path must not start with a
		// slash while the base, like API_URL, ends with one.
		return System.getProperty("marryyou.api.url", API_URL) + path;
	}

	public static void addCommonParams(RequestParams params) {
		params.addBodyParameter("version", getVersion());
		params.addBodyParameter("configure", getConfigure());
		// The token is read from the application's login user each time the parameters are added.
		params.addBodyParameter("token", MYApplication.getInstance()
				.getLoginUser().getToken());
	}

	public static String getExplainNewUrl() {
		return webUrl(EXPLAIN_NEW_URL);
	}

	public static String getAboutUrl() {
		return webUrl(ABOUT_URL);
	}

	public static String getBannerUrl() {
		return webUrl(BANNER_URL);
	}

	/** A web page's URL: its host is replaced by the setting marryyou.web.url where that is set. */
	public static String webUrl(String url) {
		String host = System.getProperty("marryyou.web.url");
		// The regex matches the scheme plus host up to the first slash after it, so the path such
		// as /App/about is kept and the property value should carry its own scheme.
		return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
	}
}
