/*
 * Edits one text value chosen by the type extra: a nickname, a job or a family ranking. onCreate
 * reads the extras, fills the edit text, and gives leftView and rightView listener objects holding
 * this activity. saveUserInfo sends a BaseUserInfo carrying only the edited field through
 * ProfileApi. findTitleViews sends the text as a weight through MateAskApi, and both requests
 * report to callbacks that hold this activity.
 */
package com.mt.marryyou.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.mt.marryyou.module.mine.api.MateAskApi;
import com.mt.marryyou.utils.AppUtils;

public class EditNameActivity extends BaseActivity {

    private static final String TAG = EditNameActivity.class.getSimpleName();
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_GROUP_TYPE = "group_type";
    public static final int TYPE_NAME = 1;
    public static final int TYPE_JOB = 2;
    public static final int TYPE_FAMILY_RANKING = 3;
    int editType;
    public static final int GROUP_TYPE_NONE = 0;
    public static final int GROUP_TYPE_SPOUSE = 1;
    int groupType;
    @Bind(R.id.et)
    EditText et;
    private String initialContent;
    String currentValue;


    @Override
    public void initViews() {
        switch (editType) {
            case TYPE_NAME:
                titleView.setText("设置昵称");
                break;
            case TYPE_JOB:
                titleView.setText("设置工作");
                break;
            case TYPE_FAMILY_RANKING:
                titleView.setText("设置家中排行");
                break;
        }
        rightView.setText("提交");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type becomes -1, which matches no case, so no title is set and saveUserInfo
        // fills no field.
        editType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        groupType = getIntent().getIntExtra(EXTRA_GROUP_TYPE, GROUP_TYPE_NONE);
        // The content extra must be present, because its length is used to place the cursor at the
        // end of the text.
        initialContent = getIntent().getStringExtra("content");
        setContentView(R.layout.mine_activity_edit_name);
        leftView.setOnClickListener(new EditNameCancelListener(this));
        et.setText(initialContent);
        et.setSelection(initialContent.length());
        rightView.setOnClickListener(new EditNameSubmitListener(this));
        // Only nicknames get a text watcher; job and ranking input is not watched.
        switch (editType) {
            case TYPE_NAME:
                et.addTextChangedListener(new EditNameTextWatcher(this));
                break;
        }
    }

    /**
     * Weighs the text with Chinese characters counting 2 and all others 1, against a limit of 12.
     * Over the limit, text longer than 12 characters keeps its first 6; otherwise only the last
     * character is dropped. For example, 13 letters (weight 13) become 6, 8 Chinese characters
     * (weight 16) become 7 (weight 14), and "ab中文" weighs 6 and stays as is. Empty text weighs 0
     * and is returned unchanged.
     */
    public String truncateToLimit(String content) {
        int cNum;
        int otherCount;
        int chineseCount = AppUtils.countChineseChars(content);
        otherCount = content.length() - chineseCount;
        int temp = 2;
        // Chinese characters count double towards the limit
        cNum = chineseCount * temp;
        cNum += otherCount;
        int maxLength = 12;
        if (cNum > maxLength) {
            if (content.length() > maxLength) {
                content = content.substring(0, maxLength / 2);
            } else {
                content = content.substring(0, content.length() - 1);
            }
        }
        return content;
    }

    /**
     * Acts only when the trimmed text is non-empty, so blank input sends no request.
     */
    final void findTitleViews() {
        if (!TextUtils.isEmpty(et.getText().toString().trim())) {
            searchSpouseByWeight();
        }
    }

    /**
     * Puts the trimmed text into a new criteria object as its weight, leaving every other criteria
     * field as the constructor set it.
     */
    private void searchSpouseByWeight() {
        SpouseCriteria spouseCriteria = new SpouseCriteria();
        spouseCriteria.setWeight(et.getText().toString().trim());
        MateAskApi.getInstance().submitMateAsk(spouseCriteria, new EditNameRequestCallback(this));
    }

    /**
     * Only the field matching editType is set on a fresh BaseUserInfo, so the update carries that
     * single trimmed value.
     */
    final void saveUserInfo() {
        BaseUserInfo item = new BaseUserInfo();
        switch (editType) {
            case TYPE_NAME:
                item.setName(et.getText().toString().trim());
                break;
            case TYPE_JOB:
                item.setJob(et.getText().toString().trim());
                break;
            case TYPE_FAMILY_RANKING:
                item.setFamilyRanking(et.getText().toString().trim());
                break;
        }
        ProfileApi.getInstance().updateInfo(item, new EditNameCallback(this));
    }
}
