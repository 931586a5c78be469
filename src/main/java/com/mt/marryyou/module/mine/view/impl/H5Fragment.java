/*
 * Loads the URL from the H5Bean argument into a JavaScript-enabled WebView and serves what the
 * page needs: event sharing through ShareLayout, image uploads, a price payment dialog, and
 * market, profile and chat screens. newInstance stores the bean under ARGS_KEY, and onViewCreated
 * copies its fields before loading the page. A file-chooser request parks its callback in
 * uploadMessage (before Lollipop) or filePathCallbacks (Lollipop and later) until a picker result,
 * a cancel or an error answers it once and clears it. The presenter is a ChatUserPresenter, whose
 * results arrive at showChatUser and showToast.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;

import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.ChatUser;
import com.mt.marryyou.common.bean.Status;
import com.mt.marryyou.common.dialog.PricePaymentDialog;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.common.response.ChatUserResponse;
import com.mt.marryyou.common.webclient.ImageUtil;
import com.mt.marryyou.common.webclient.ReWebChomeClient;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.bean.H5Bean;
import com.mt.marryyou.module.mine.js.ProfileJsBridge;
import com.mt.marryyou.module.mine.presenter.ChatUserPresenter;
import com.mt.marryyou.module.mine.view.ChatUserView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.widget.ShareLayout;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class H5Fragment extends BasePaymentMvpFragment
        implements PricePaymentDialog.PricePaymentListener,ReWebChomeClient.OpenFileChooserCallBack,ChatUserView {
    /**
     * Both request codes are handled identically in onActivityResult; non-OK results for either
     * are answered with null.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 0;
    private static final int REQUEST_PICK_IMAGE = 1;
    public static final String ARGS_KEY = "args";
    /**
     * Passed with the result data to ImageUtil.retrievePath to locate the captured or picked image
     * file.
     */
    Intent captureIntent;
    @Bind(R.id.webView)
    WebView webView;
    /**
     * Pending chooser callback on the pre-Lollipop path; null means no request is waiting.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending chooser callback on the Lollipop-and-later path; it is nulled after every answer so
     * each request is answered once.
     */
    ValueCallback<Uri[]> filePathCallbacks;
    private H5Bean h5Bean;
    private String targetUrl;
    private String shareTitle;    //分享标题
    private String shareContent;//分享内容
    private String shareIcon;//分享的icon
    private String shareUrl;//分享的url
    private String eventId;//活动id
    private String emptyText = "";
    private int shareCode = 0;
    private ValueCallback<Uri> uploadCallback;
    /**
     * Dialog from the latest payWithParams call, with this fragment as its listener.
     */
    private PricePaymentDialog paymentDialog4;
    private String shareType;
    private String shareId;
    @Bind(R.id.share_layout)
    ShareLayout share_layout;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Routes presenter creation through newPresenter, so the presenter is always a
        // ChatUserPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @NonNull
    public ChatUserPresenter newPresenter() {
        return new ChatUserPresenter();
    }

    /**
     * Uses the share fields copied in onViewCreated, so it must not be called before that.
     * shareContent fills two slots of setShareData, and the layout is made visible afterwards.
     */
    public void share() {
        shareType = "event";
        shareId = eventId;
        UMImage icon = new UMImage(getActivity(), shareIcon);
        share_layout.setShareData(icon, shareTitle, shareUrl, shareContent, shareContent, shareType, shareId);
        share_layout.setVisibility(View.VISIBLE);
    }

    public boolean handleBackPressed() {
        // Returns whether the back press was consumed by stepping back in the WebView history.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments that newInstance sets; without ARGS_KEY the bean is null and the
        // next line throws.
        h5Bean = (H5Bean) getArguments().getSerializable(ARGS_KEY);
        targetUrl = h5Bean.getTargetUrl();
        shareTitle = h5Bean.getShareTitle();
        shareContent = h5Bean.getShareContent();
        shareIcon = h5Bean.getShareIcon();
        shareUrl = h5Bean.getShareUrl();
        eventId = h5Bean.getEventId();
        shareCode = h5Bean.getShareCode();
        // Runs last because initWebView loads targetUrl, which must already be set.
        initWebView();
    }

    private void initWebView() {
        // The image directory is created before any capture can write into it.
        ensureImageDir();
        webView.setOnLongClickListener(new H5LongClickListener(this));
        webView.setWebChromeClient(new ReWebChomeClient(this));
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);// 可用JS
        // Page scripts reach ProfileJsBridge through the global object named "android".
        webView.addJavascriptInterface(new ProfileJsBridge(getActivity()), "android");//"android":接口名称
        webView.getSettings().setBlockNetworkImage(false);
        // The clients are set before this load, so the first page already goes through them.
        webView.loadUrl(targetUrl);
    }


    final void payWithParams(String webAddress) {
        // Values are taken by position, not name. For example "…/pay?pkg_id=3&price=99&event_id=7"
        // gives params "pkg_id=3&price=99&event_id=7", so pkgId is "3", price is "99" and eventId
        // is "7". With no "?", lastIndexOf gives -1 and the whole string is used; fewer than three
        // name=value pairs make the indexing throw.
        String params = webAddress.substring(webAddress.lastIndexOf("?") + 1);
        String[] infos = params.split("&");
        String pkgId = infos[0].split("=")[1];    //套餐编号
        String price = infos[1].split("=")[1];    //价格
        String eventId = infos[2].split("=")[1];  //活动id

        paymentDialog4 = new PricePaymentDialog();
        paymentDialog4.setListener(this);
        Bundle b2 = new Bundle();
        b2.putString("pkg_id", pkgId);
        b2.putString("price", price);
        b2.putString("event_id", eventId);
        b2.putString("agrs_errcode", "40000");
        paymentDialog4.setArguments(b2);
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        paymentDialog4.show(getChildFragmentManager(), "PaymentDialog");
    }

    final void openMarketSelf() {
        // Opens the store page of this app with no handler package forced.
        openMarket(getActivity().getPackageName(), "");
    }

    public void openMarket(String packageName, String packageBrowser) {
        try {
            // An empty package name does nothing. An empty packageBrowser leaves the handler
            // choice to the system, and a launch failure is logged and swallowed.
            if (!TextUtils.isEmpty(packageName)) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(packageBrowser)) {
                    intent.setPackage(packageBrowser);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void openPersonalPage(String roomId) {
        ActivityLauncher.openCustomerService(getActivity());

    }

    final void openHomePage(String address) {
        ActivityLauncher.startFeedback(getActivity());
    }


    /**
     * 从地址的 uid 参数打开用户资料页
     *
     * @param address
     */
    final void openUserProfile(String address) {
        try {
            // Only the value of the first pair is used: "x?uid=42" gives from "uid=42" and uid
            // "42". Any parse error is caught and shown as the "解析出错" toast.
            String from = address.substring(address.lastIndexOf("?") + 1);
            String uid = from.split("=")[1];
            BaseUserInfo baseUserInfo = new BaseUserInfo();
            baseUserInfo.setUid(uid);
            baseUserInfo.setName("TA");
            UserInfo userInfo1 = new UserInfo();
            userInfo1.setBaseUserInfo(baseUserInfo);
            ActivityLauncher.startTaProfile(getActivity(), userInfo1);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getActivity(), "解析出错");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick still answers the page's pending chooser with null, so the
        // page is not left waiting.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE_IMAGE || requestCode == REQUEST_PICK_IMAGE) {
                answerFileChooser(null);
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE_IMAGE:
            case REQUEST_PICK_IMAGE:
                try {
                    //5.0以上版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (filePathCallbacks == null) return;
                        String path = ImageUtil.retrievePath(getActivity(), captureIntent, data);
                        // A path is delivered only if it is non-empty and the file exists;
                        // otherwise null is delivered, meaning nothing was chosen.
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            Uri uri = Uri.fromFile(new File(path));
                            filePathCallbacks.onReceiveValue(new Uri[]{uri});
                        } else {
                            filePathCallbacks.onReceiveValue(null);
                        }
                        // Cleared so a later result or cancel cannot answer the same request
                        // again.
                        filePathCallbacks = null;
                    } else {
                        if (uploadMessage == null) return;
                        String path = ImageUtil.retrievePath(getActivity(), captureIntent, data);
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            Uri uri = Uri.fromFile(new File(path));
                            uploadMessage.onReceiveValue(uri);
                        } else {
                            uploadMessage.onReceiveValue(null);
                        }
                        uploadMessage = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // answerFileChooser checks each callback for null, so a callback already
                    // answered and cleared above is not answered twice.
                    answerFileChooser(null);
                }

                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // The WebView is destroyed with the view and the field is nulled, so share and
            // handleBackPressed need the view to exist.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        uploadMessage = uploadMsg;
        showFileChooserDialog();
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> fVCB, WebChromeClient.FileChooserParams fileChooserParams) {
        // FileChooserParams is a Lollipop API; this path only stores the array callback and opens
        // the dialog there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            filePathCallbacks = fVCB;
            showFileChooserDialog();
        }
    }

    public void showFileChooserDialog() {
        // The items come from R.array.options, and H5ImagePickerListener handles the choice;
        // cancelling answers null through FileChooserCancelListener.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setOnCancelListener(new FileChooserCancelListener());
        builder.setTitle("操作");
        builder.setItems(R.array.options, new H5ImagePickerListener(this));
        builder.show();
    }

    private void ensureImageDir() {
        String path = ImageUtil.getDirPath();
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    private void answerFileChooser(Uri uri) {
        if (filePathCallbacks != null) {
            // A single Uri is wrapped for the array callback, while null stays null so the page
            // sees a cancel.
            filePathCallbacks.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallbacks = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
    }

    /**
     * Dismissing the dialog without choosing answers whichever callback is pending with null and
     * clears it.
     */
    private class FileChooserCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    @Override
    public void showToast(String error) {
        // Loading is hidden first so the toast is not shown over a spinner.
        hideLoading();
        ToastUtils.showToast(getActivity(), error);
    }

    @Override
    public void showChatUser(ChatUserResponse chatUserResponse) {
        // An empty or missing list opens nothing; the loading indicator is still hidden below.
        if (chatUserResponse.getChatUserList() == null || chatUserResponse.getChatUserList().isEmpty()) {

        } else {
            // Only the first chat user is used. The uid is the fixed value below, while avatar,
            // gender and name come from the response.
            ChatUser chatUser = (ChatUser) chatUserResponse.getChatUserList().get(0);
            UserInfo userInfo = new UserInfo();
            BaseUserInfo baseUserInfo = new BaseUserInfo();
            baseUserInfo.setUid("100002");
            baseUserInfo.setAvatar(chatUser.getAvatar());
            baseUserInfo.setGender(chatUser.getGender());
            baseUserInfo.setName(chatUser.getName());
            userInfo.setBaseUserInfo(baseUserInfo);
            Status status = new Status();
            // isTalk is set to 1 before the chat screen is opened with this user.
            status.setIsTalk(1);
            userInfo.setStatus(status);
            ActivityLauncher.openChatWithUser(getActivity(), userInfo);
        }
        hideLoading();
    }

    @Override
    public void showLoading7() {
        showLoading();
    }

    @Override
    public void setPayEnabled(boolean isEnabled) {

    }

    @Override
    public void showPayMessage(String info) {

    }

    public static H5Fragment newInstance(H5Bean h5Bean) {
        H5Fragment h5Fragment = new H5Fragment();
        Bundle b = new Bundle();
        // The bean travels as a Serializable argument, so the fragment can read it again when it
        // is recreated from its arguments.
        b.putSerializable(ARGS_KEY, h5Bean);
        h5Fragment.setArguments(b);
        return h5Fragment;
    }

    @Override
    public PaymentDetail getPaymentDetail(String type) {
        return null;
    }

    @Override
    public void onError(String msg) {
        // Errors from the presenter are reported through the base class's payment error handling.
        onPayError(msg);
    }
}
