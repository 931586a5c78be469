/*
 * Keeps one photo model's description in step with its edit box: after each text change it logs
 * the holder position, the new text and the stored desc, then saves the trimmed text into the
 * model it was built with.
 */
package com.mt.marryyou.module.mine.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;

class DescTextWatcher implements TextWatcher
{
    final PublishPhotoAdapter adapter;
    final ViewHolder holder;
    final StatefulPhotoModel model;

    DescTextWatcher(PublishPhotoAdapter adapter, ViewHolder holder, StatefulPhotoModel model)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        Log.e("TEXT", "position" + holder.getPosition() + " --" + editable.toString() + "item" + model.getDesc());
        // Trimming happens only in the model, so "  hi  " is stored as "hi" while the box keeps
        // the spaces; the log line runs first and so shows the previous stored desc.
        model.setDesc(editable.toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
    }
}
