/*
 * Overlay panel of share targets. setShareData stores an image and two texts; a platform tap
 * copies them into the single Umeng service and posts the share, while the cancel button hides the
 * panel. Its click bindings come from ShareLayout$$ViewBinder through ButterKnife.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.marryyou.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/**
 * Share panel laid over a screen: the screen sets the share data and shows it, a tap on a
 * platform shares through the Umeng service, cancel hides it. Taps elsewhere on it are swallowed.
 */
public class ShareLayout extends FrameLayout {

    /**
     * One service object, obtained under SharePopupWindow's SHARE_KEY, serves every platform, so
     * share() sets its content and media again before each post.
     */
    private UMSocialService umengService = UMServiceFactory.getUMSocialService(SharePopupWindow.SHARE_KEY);

    private UMImage image;
    private String content;
    private String circleContent;

    public ShareLayout(Context context) {
        super(context);
        initView(context);
    }

    public ShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.widget_share_layout, this);
        // bind must follow inflate, since the binder looks up the share buttons in the inflated
        // layout.
        ButterKnife.bind(this);
        setOnClickListener(new ShareLayoutEmptyClickListener(this));
    }

    /**
     * content goes to WeChat friends, QQ and Qzone, circleContent to the WeChat circle; the image
     * carries the title and the link. type and id are not handed on.
     */
    public void setShareData(UMImage image, String title, String url, String content, String circleContent,
                             String type, String id) {
        this.image = image;
        // image must not be null; the title and link are written into the caller's UMImage itself.
        image.setTitle(title);
        image.setTargetUrl(url);
        this.content = content;
        this.circleContent = circleContent;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.wechat:
                // setShareData must have run before any platform tap, or the image and text are
                // still null.
                share(SHARE_MEDIA.WEIXIN, content);
                break;
            case R.id.wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE, circleContent);
                break;
            case R.id.qq:
                share(SHARE_MEDIA.QQ, content);
                break;
            case R.id.qzone:
                share(SHARE_MEDIA.QZONE, content);
                break;
            case R.id.tv_share_cancel:
                // Only cancel hides the panel; a share tap leaves it showing.
                setVisibility(View.GONE);
                break;
        }
    }

    private void share(SHARE_MEDIA platform, String text) {
        umengService.setShareContent(text);
        umengService.setShareMedia(image);
        // The outcome of the post goes to a ShareLayoutPostListener bound to this layout.
        umengService.postShare(getContext(), platform, new ShareLayoutPostListener(this));
    }
}
