/*
 * Binds greeting entries into rows: it shows each greeting's text and marks its background view
 * activated when its select value is 1. Each bind attaches a HelloClickListener to the whole row,
 * which moves the selection to that greeting and rebinds the list.
 */
package com.mt.marryyou.module.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.msg.bean.Hello;

public class HelloAdapter extends BaseAdapter2<Hello> {
    public HelloAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, Hello hello) {
        ((TextView)holder.getView(R.id.tv_content)).setText(hello.getContent());
        View bg = holder.getView(R.id.iv);
        // Only select == 1 counts as selected. Both branches set the activated state because
        // reused views keep the state from their last item.
        if (hello.getSelect() == 1) {
            bg.setActivated(true);
        } else {
            bg.setActivated(false);
        }

        holder.getConvertView().setOnClickListener(new HelloClickListener(this,hello));
    }


}
