/*
 * Caps the report text at 500 as measured by CommonUtils.getTextLength and keeps the activity's
 * counter in step. beforeTextChanged saves the text as it was before each edit in
 * activity.reportType. afterTextChanged then either shows the new "n/500" count or, when the limit
 * is passed, puts the saved text back and shows a toast.
 */
package com.mt.marryyou.module.hunt.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.marryyou.R;

class ReportContentWatcher implements TextWatcher {
    final ReportActivity activity;

    ReportContentWatcher(ReportActivity target) {
        activity = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){
        //保存初始字符串
        activity.reportType = s.toString();
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        //Do Nothing
    }
    @Override
    public void afterTextChanged(Editable s){
        // Empty text shows 0/500 without measuring it.
        if(TextUtils.isEmpty(s.toString())){
            activity.tv_count.setText(0 + "/" + 500);
        }else{
            int maxLength = 500; //输入的最大长度
            int inputLength = com.mt.marryyou.utils.CommonUtils.getTextLength(s.toString()); //获取输入的长度
            if (inputLength > maxLength) {
                // Putting back the text saved before this edit undoes the change that crossed the
                // limit; setText calls this watcher again with the restored text.
                activity.et_content.setText(activity.reportType);
                com.mt.marryyou.utils.ToastUtils.show(activity, R.string.word_exceed);
            }else{
                activity.tv_count.setText(inputLength + "/" + maxLength);
            }
        }
    }
}
