/*
 * Binds user profile cards: cover photo, name, age, income, verification summary, star sign,
 * marriage plans, home city, VIP badge, height and a collapsible about-me text. Rows are filled by
 * convert, and bindHeaderView fills one cached header view from the same layout. Expansion state
 * lives in expandedStates, keyed by uid. ExpandToggleListener and ExpandStateListener change it,
 * and ExpandCheckRunnable, posted from convert, reads maxLines and calls updateExpandButton after
 * layout. Cover loads go through loadCover, which tags the ImageView with the URL so
 * CoverLoadListener can drop results for rows that have been reused.
 */
package com.mt.marryyou.module.register.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.HashMap;

public class UserInfoAdapter extends BaseAdapter2<UserInfo> {
    /**
     * Line limit for collapsed about-me text. convert sets it to 2 or 3 from expanded, and
     * ExpandCheckRunnable and updateExpandButton read it.
     */
    int maxLines = 3;
    /**
     * Maps uid to an expanded flag. A missing entry means collapsed, and entries persist across
     * rebinds, so rows keep their state while scrolling.
     */
    HashMap<String, Boolean> expandedStates = new HashMap<String, Boolean>();


    public UserInfoAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Covers use gender-specific placeholders for empty URLs, failures and loading, with memory
     * and disk caching. These options serve gender 0; femaleOptions serves every other value.
     */
    public static DisplayImageOptions maleOptions =
            new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.my_default_400_man)
                    .showImageOnFail(R.drawable.my_default_400_man)
                    .showImageOnLoading(R.drawable.my_default_400_man).cacheInMemory(true)
                    .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).imageScaleType(ImageScaleType.EXACTLY).build();
    public static DisplayImageOptions femaleOptions =
            new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.my_default_400_woman)
                    .showImageOnFail(R.drawable.my_default_400_woman)
                    .showImageOnLoading(R.drawable.my_default_400_woman).cacheInMemory(true)
                    .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).imageScaleType(ImageScaleType.EXACTLY).build();
    private View headerView;
    /**
     * Set through setExpanded. It only picks the collapsed line limit, 2 when true and 3 when
     * false, and is read at bind time.
     */
    private boolean expanded;


    @Override
    protected void convert(ViewHolder holder, UserInfo item) {
        final String uid = item.getBaseUserInfo().getUid();
        final TextView tvAboutMe = (TextView) holder.getView(R.id.tv_about_me);
        if (expanded) {
            maxLines = 2;
        } else {
            maxLines = 3;
        }
        // Applies the collapsed limit first. The posted ExpandCheckRunnable may raise it to 50
        // once it sees the user is expanded.
        tvAboutMe.setMaxLines(maxLines);
        loadCover(item, (ImageView) holder.getView(R.id.iv_cover));

        holder.setText(R.id.tv_name, item.getBaseUserInfo().getName());
        // Age is shown with the Chinese "years" suffix, and income with an "annual income:"
        // prefix.
        holder.setText(R.id.tv_age, item.getBaseUserInfo().getAge() + "岁");
        holder.setText(R.id.tv_annual_income, "年收入:" + item.getBaseUserInfo().getAnnualIncome());
        StringBuilder sb = new StringBuilder();
        setAuthText((TextView) holder.getView(R.id.tv_auth), item, sb);

        TextView tvConstellation = (TextView) holder.getView(R.id.tv_constellation);
        if (!TextUtils.isEmpty(item.getBaseUserInfo().getConstellation())) {
            tvConstellation.setVisibility(View.VISIBLE);
            tvConstellation.setText(item.getBaseUserInfo().getConstellation());
        } else {
            tvConstellation.setVisibility(View.GONE);
        }

        //planMarryTime
        if ("随缘".equals(item.getBaseUserInfo().getPlanMarryTime())) {
            holder.setText(R.id.tv_plan_marry_time, item.getBaseUserInfo().getPlanMarryTime());
        } else {
            holder.setText(R.id.tv_plan_marry_time, context.getString(R.string.plan_marry_time, item.getBaseUserInfo().getPlanMarryTime()));
        }

        setAbode(item.getBaseUserInfo().getAbode(), ((TextView) holder.getView(R.id.tv_abode)));

        final TextView tvExpandOrFold = (TextView) holder.getView(R.id.tv_expand_or_fold);
        // getAboutMe must not return null, since it is trimmed before display.
        tvAboutMe.setText(item.getBaseUserInfo().getAboutMe().trim());
        // Line count is only known after layout, so the button check runs later on the view's
        // message queue.
        tvAboutMe.post(new ExpandCheckRunnable(this, tvAboutMe, tvExpandOrFold, uid));
        tvExpandOrFold.setOnClickListener(new ExpandToggleListener(this, uid));

        //VIP
        if (item.getStatus().getMember_fees_status() == 1) {
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_vip).setVisibility(View.GONE);
        }

        // A null height hides the field. Otherwise it is made visible again, which matters for
        // recycled rows, and shown in cm.
        if (item.getBaseUserInfo().getHigh() != null) {
            holder.getView(R.id.tv_high).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_high, item.getBaseUserInfo().getHigh() + "cm");
        } else {
            holder.getView(R.id.tv_high).setVisibility(View.GONE);
        }

        if ("随缘".equals(item.getBaseUserInfo().getPlanMarryTime())) {
            holder.setText(R.id.tv_plan_marry_time, item.getBaseUserInfo().getPlanMarryTime());
        } else {
            holder.setText(R.id.tv_plan_marry_time, context.getString(R.string.plan_marry_time, item.getBaseUserInfo().getPlanMarryTime()));
        }
    }

    /**
     * Expanded text has no ellipsis and up to 50 lines. Collapsed text ends with an ellipsis at 3
     * lines. Tapping the text itself toggles the state through ExpandStateListener.
     */
    private void applyExpandState(TextView tvAboutMe, String uid) {
        if (expandedStates.get(uid) != null && expandedStates.get(uid)) {
            tvAboutMe.setEllipsize(null);
            tvAboutMe.setMaxLines(50);
        } else {
            tvAboutMe.setEllipsize(TextUtils.TruncateAt.END);
            tvAboutMe.setMaxLines(3);
        }
        tvAboutMe.setOnClickListener(new ExpandStateListener(this, uid));
    }

    /**
     * Run after layout by ExpandCheckRunnable. Missing or false state keeps the maxLines limit
     * with the "full text" label, and true allows 50 lines with the "collapse" label.
     */
    void updateExpandButton(TextView tvAboutMe, TextView tvExpandOrFold, String uid) {
        if (expandedStates.get(uid) == null) {
            tvAboutMe.setMaxLines(maxLines);
            tvExpandOrFold.setText("全文");
        } else {
            if (!expandedStates.get(uid)) {
                tvAboutMe.setMaxLines(maxLines);
                tvExpandOrFold.setText("全文");
            } else {
                tvAboutMe.setMaxLines(50);
                tvExpandOrFold.setText("收起");
            }
        }
    }

    /**
     * Checks identity, education, house and car verification in that order. Each status of 1
     * appends its label and a dash, and any other status clears authed. All four give "verified
     * user", none gives "unverified", and some give "verified" plus the labels. For example,
     * identity and education only give "个人身份-学历-", which becomes "已认证个人身份-学历" after the trailing
     * dash is removed. sb should be empty when passed in, since its existing contents count as
     * labels.
     */
    private void setAuthText(TextView view, UserInfo user, StringBuilder sb) {
        boolean authed = true;
        if (user.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1) {
            sb.append("个人身份-");
        } else {
            authed = false;
        }
        if (user.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1) {
            sb.append("学历-");
        } else {
            authed = false;
        }
        if (user.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1) {
            sb.append("房-");
        } else {
            authed = false;
        }
        if (user.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1) {
            sb.append("车-");
        } else {
            authed = false;
        }
        String authText = "";
        if (authed) {
            authText = "认证用户";
        } else {
            if (sb.length() == 0) {
                authText = "未认证";
            } else {
                authText = "已认证" + sb.deleteCharAt(sb.length() - 1).toString();
            }
        }
        view.setText(authText);
    }

    private void loadCover(final UserInfo user, final ImageView cover) {
        String url = (user.getBaseUserInfo().getCover().getImg().getUrl());
        // The tag must be set before the load starts, since CoverLoadListener compares it with the
        // finished URL.
        cover.setTag(url);

        // Gender 0 gets the male placeholder and every other value the female one.
        DisplayImageOptions options = (user.getBaseUserInfo().getGender() == 0 ? maleOptions
                : femaleOptions);

        // Both the view passed to displayImage and the listener show the bitmap, and the listener
        // only does so while the tag still matches.
        ImageLoader.getInstance().displayImage(url, cover, options, new CoverLoadListener(this, cover));
    }

    /**
     * Reuses headerView if one was inflated earlier. Age here is computed
     * from the birthday.
     */
    public View bindHeaderView(UserInfo user) {
        // Inflated once from the same layout as the list rows, so later calls rebind and return
        // the same view object.
        if (headerView == null) {
            headerView = View.inflate(context, layoutId, null);
        }
        loadCover(user, (ImageView) headerView.findViewById(R.id.iv_cover));
        ((TextView) headerView.findViewById(R.id.tv_name)).setText(user
                .getBaseUserInfo().getName());
        ((TextView) headerView.findViewById(R.id.tv_age)).setText(CommonUtils
                .getAge(user.getBaseUserInfo().getBirthday())
                + "岁");

        ((TextView) headerView.findViewById(R.id.tv_annual_income))
                .setText("年收入:" + user.getBaseUserInfo().getAnnualIncome());

        StringBuilder sb = new StringBuilder();
        setAuthText((TextView) headerView.findViewById(R.id.tv_auth), user, sb);

        if ("随缘".equals(user.getBaseUserInfo().getPlanMarryTime())) {
            ((TextView) headerView.findViewById(R.id.tv_plan_marry_time)).setText(user
                    .getBaseUserInfo().getPlanMarryTime());
        } else {
            ((TextView) headerView.findViewById(R.id.tv_plan_marry_time)).setText(context.getString(R.string.plan_marry_time, user
                    .getBaseUserInfo().getPlanMarryTime()));
        }

        setAbode(user.getBaseUserInfo().getAbode(), ((TextView) headerView.findViewById(R.id.tv_abode)));

        String aboutMe = user.getBaseUserInfo().getAboutMe().trim();
        ((TextView) headerView.findViewById(R.id.tv_about_me)).setText(aboutMe);

        if (user.getStatus().getMember_fees_status() == 1) {
            headerView.findViewById(R.id.iv_vip).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.iv_vip).setVisibility(View.GONE);
        }

        // A non-null height only sets the text, so once a null height has hidden tv_high on this
        // cached header, it stays hidden.
        if (user.getBaseUserInfo().getHigh() != null) {
            ((TextView) headerView.findViewById(R.id.tv_high)).setText(user
                    .getBaseUserInfo().getHigh() + "cm");
        } else {
            headerView.findViewById(R.id.tv_high).setVisibility(View.GONE);
        }

        return headerView;
    }

    /**
     * Shows the part after the first dash. "Guangdong-Shenzhen" gives "Shenzhen" and "A-B-C" gives
     * "B". "Beijing-" splits into one element, so "Beijing" is shown. abode must not be null.
     */
    private void setAbode(String abode, TextView tvAbode) {
        if (abode.contains("-")) {
            String[] abodes = abode.split("-");
            if (abodes.length > 1) {
                tvAbode.setText(context.getResources().getString(R.string.abode, abodes[1]));
            } else {
                tvAbode.setText(context.getResources().getString(R.string.abode, abodes[0]));
            }
        } else {
            tvAbode.setText(context.getResources().getString(R.string.abode, abode));
        }
    }

    /**
     * Read only in convert, so rows already bound keep their old line limit until they are bound
     * again.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
