/*
 * Binds CheckInfo items to rows that show a verification type and a status area, whose look
 * depends on showStatus. With showStatus off, the status area shows no text and only an unchecked
 * icon chosen by the item's payload class. With it on, it shows review-state text and an enter
 * arrow. The divider under the last row is made transparent, so the list ends without a visible
 * rule.
 */
package com.mt.marryyou.module.hunt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.hunt.bean.CheckInfo;
import com.mt.marryyou.module.main.bean.EducationInfo;
import com.mt.marryyou.module.main.bean.HouseInfo;
import com.mt.marryyou.module.main.bean.IdentityInfo;

import java.util.List;

public class CheckInfoAdapter extends BaseAdapter2<CheckInfo> {

    /**
     * Set only by the four-argument constructor. The two-argument constructor leaves it false, so
     * those rows show icons rather than status text.
     */
    private boolean showStatus;

    public CheckInfoAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    /**
     * 认证信息
     *
     * @param showStatus 为 true 时显示审核状态文字，否则显示未认证图标
     */
    public CheckInfoAdapter(Context context, int layoutId, List<CheckInfo> datas, boolean showStatus) {
        super(context, layoutId, datas);
        this.showStatus = showStatus;
    }


    @Override
    protected void convert(ViewHolder viewHolder, CheckInfo checkInfo) {
        viewHolder.setText(R.id.tv_auth_type, checkInfo.getType());
        TextView textView = ((TextView) viewHolder.getView(R.id.tv_iden_auth_content));
        if (!showStatus) {
            // Emptied so that in this mode the row shows only the icon.
            textView.setText("");
            // Tested in the order education, identity, house. Any other payload type, null
            // included since instanceof is false for null, falls through to the car icon.
            Drawable drawable = checkInfo.getT() instanceof EducationInfo ? context.getResources().getDrawable(R.drawable.my_ta_degree_uncheck) :
                    checkInfo.getT() instanceof IdentityInfo ? context.getResources().getDrawable(R.drawable.my_ta_id_uncheck) :
                            checkInfo.getT() instanceof HouseInfo ? context.getResources().getDrawable(R.drawable.my_ta_house_uncheck) :
                                    context.getResources().getDrawable(R.drawable.my_ta_car_uncheck);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.enter);
            // Only state 2 reads as under review. Every other value, including 0 or an unknown
            // code, is shown as not verified.
            if (checkInfo.getState() == 2) {
                textView.setText("正在审核");
            } else {
                textView.setText("未认证");
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // The grey text color is set in both modes, so it does not depend on which branch ran.
        textView.setTextColor(Color.parseColor("#808080"));
        View view = viewHolder.getView(R.id.line);
        // Compared with getCount() - 1, so only the final row gets a transparent divider. With a
        // single item, that row is both first and last and shows no visible divider.
        if (viewHolder.getPosition() == getCount() - 1) {
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundColor(Color.parseColor("#eeeeee"));
            view.setVisibility(View.VISIBLE);
        }
    }
}
