/*
 * Lets the user choose between preset greetings and one custom greeting, switch greetings on or
 * off, and save the choice. onCreate sets the layout, registers on EventBus and asks
 * GreetingPresenter for the greetings; showSetupHello then moves the greeting with id 0 into
 * currentHello and gives the rest to HelloAdapter. The custom choice is marked by iv_flag_select
 * being activated, and a preset choice by an item's select being 1. clearHelloSelection clears
 * every preset when the custom greeting is picked, and a HelloSelectedEvent clears the custom
 * mark. saveGreeting sends buildSaveRequest's query, and showError stores the resolved text in a
 * preference and closes the screen.
 */
package com.mt.marryyou.module.msg.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.msg.adapter.HelloAdapter;
import com.mt.marryyou.module.msg.bean.Hello;
import com.mt.marryyou.module.msg.event.HelloSelectedEvent;
import com.mt.marryyou.module.msg.presenter.GreetingPresenter;
import com.mt.marryyou.module.msg.query.CallsPageQuery;
import com.mt.marryyou.module.msg.response.SetupHelloResponse;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.AccountHelper.GreetingsEvents;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SetupHelloActivity extends BaseMvpActivity implements
        CompoundButton.OnCheckedChangeListener, MsgSetupView {

    /**
     * Request code for the greeting editor; onActivityResult reacts only to results that carry it.
     */
    private static final int REQUEST_CODE_EDIT_HELLO = 1024;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.iv_flag_select)
    ImageView iv_flag_select;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_content_op)
    TextView tv_content_op;
    @Bind(R.id.loading_layout)
    View loading_layout;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    @Bind(R.id.cb_hello)
    CheckBox cb_hello;
    HelloAdapter adapter;
    /**
     * Custom greeting taken out of the server list. It stays null when the response has none, and
     * then updateHelloViews leaves the custom row and the switch untouched.
     */
    private Hello currentHello;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createSetupHelloPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("设置问候语");
        rightView.setText("保存");
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        hideLoadingDialog();
    }

    @NonNull
    public GreetingPresenter createSetupHelloPresenter() {
        return new GreetingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_setup_hello_layout);
        setupViews();
        // Runs after setupViews, so the adapter and the checked-change listener exist before the
        // greetings arrive.
        requestGreetings();
    }

    private void setupViews() {
        EventBus.getDefault().register(this);
        cb_hello.setOnCheckedChangeListener(this);
        adapter = new HelloAdapter(this, R.layout.msg_item_setup_hello);
        lv.setAdapter(adapter);
    }

    /**
     * Any HelloSelectedEvent posted on the default bus deselects the custom greeting.
     */
    public void onEventMainThread(HelloSelectedEvent placeholder) {
        iv_flag_select.setActivated(false);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // true shows the inline loading_layout, which showSetupHello hides later; false shows the
        // loading dialog instead.
        if (enabled) {
            loading_layout.setVisibility(View.VISIBLE);
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void requestGreetings() {
        ((GreetingPresenter) presenter).loadGreetings();
    }

    @OnClick({
            R.id.tv_content,
            R.id.tv_content_op,
            R.id.iv_flag_select,
            R.id.tv_right,
            R.id.tv_left
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_content:
                // If custom text is present, a tap selects the custom greeting; if there is none,
                // the tap opens the editor with empty text.
                if (!TextUtils.isEmpty(tv_content.getText().toString())) {
                    clearHelloSelection();
                    break;
                }
                ActivityLauncher.startEditHelloForResult(this, "", REQUEST_CODE_EDIT_HELLO);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                saveGreeting();
                break;
            case R.id.iv_flag_select:
                // This tap can only select: clearHelloSelection does nothing when the flag is
                // already active, so the custom mark is removed only by a HelloSelectedEvent.
                if (!TextUtils.isEmpty(tv_content.getText().toString())) {
                    clearHelloSelection();
                }
                break;
            case R.id.tv_content_op:
                String content = tv_content.getText().toString();
                ActivityLauncher.startEditHelloForResult(this, content, REQUEST_CODE_EDIT_HELLO);
                break;
        }
    }

    private void clearHelloSelection() {
        // The guard keeps a repeat call from touching the presets; otherwise the method marks the
        // custom greeting, sets select to 0 on every preset and redraws the list.
        if (!iv_flag_select.isActivated()) {
            iv_flag_select.setActivated(true);
            List<Hello> hellos = adapter.getItems();
            for (Hello hello : hellos) {
                hello.setSelect(0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSetupHello(SetupHelloResponse data) {
        loading_layout.setVisibility(View.GONE);
        List<Hello> greetings = data.getHello().getGreetings();
        // This is an alias of the response's own list, so the removal below also changes data. The
        // loop takes the first id 0: for example, ids [3, 0, 5] give index 1, currentHello becomes
        // the id-0 item and the adapter gets [3, 5].
        List<Hello> greetingBeans = greetings;
        // the greeting with id 0 is the user's own custom greeting
        int index = -1;
        for (int i = 0; i < greetingBeans.size(); i++) {
            Hello userGreeting = greetingBeans.get(i);
            if (userGreeting.getId() == 0) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            currentHello = greetingBeans.remove(index);
        }
        updateHelloViews(data);
        adapter.setData(greetingBeans);
        hideLoadingDialog();

    }

    @Override
    public void saveGreeting() {
        GreetingsEvents.trackSave(this);
        ((GreetingPresenter) presenter).editGreetings(buildSaveRequest());
    }

    @Override
    public void showError() {
        // Resolves the text to store: empty when the switch is off, the custom text when the flag
        // is active, otherwise the content of the first preset with select 1, or empty if no
        // preset is selected.
        String hello = "";
        if (!cb_hello.isChecked()) {
            hello = "";
        } else {
            if (iv_flag_select.isActivated()) {
                hello = tv_content.getText().toString();
            } else {
                List<Hello> helloBeans = adapter.getItems();
                for (Hello hello1 : helloBeans) {
                    if (hello1.getSelect() == 1) {
                        hello = hello1.getContent();
                        break;
                    }
                }
            }
        }
        putPrefString("pref_key_chat_hello", hello);
        ToastUtils.showToast(this, "设置成功");
        hideLoadingDialog();
        finish();
    }

    private CallsPageQuery buildSaveRequest() {
        CallsPageQuery query = new CallsPageQuery();
        // The id sent for the choice is 0 for the custom greeting, otherwise that of the first
        // preset with select 1, falling back to 1 when none has it; for example, presets 3 (select
        // 0) and 5 (select 1) give 5.
        int id = 1;
        if (!iv_flag_select.isActivated()) {
            List<Hello> helloBeans = adapter.getItems();
            for (Hello hello : helloBeans) {
                if (hello.getSelect() == 1) {
                    id = hello.getId();
                    break;
                }
            }
        } else {
            id = 0;
        }

        query.setToken(MYApplication.getInstance().getLoginUser().getToken());
        query.setVersion(AppConfig.getVersion());
        // The trimmed custom text is sent whichever greeting is chosen; the page field carries the
        // greeting id, and pageSize carries the switch as 1 or 0.
        query.setKeyword(tv_content.getText().toString().trim());
        query.setPage(id);
        query.setPageSize(cb_hello.isChecked() ? 1 : 0);
        return query;
    }

    private void updateHelloViews(SetupHelloResponse data) {
        if (currentHello != null) {
            // Any nonzero select on the custom greeting activates its flag.
            iv_flag_select.setActivated(currentHello.getSelect() != 0);
            // Empty custom content clears the text and gives the action label its edit wording;
            // otherwise the content is shown with the modify wording.
            if (TextUtils.isEmpty(currentHello.getContent())) {
                tv_content.setText("");
                tv_content_op.setText("请编辑");
            } else {
                tv_content.setText(currentHello.getContent());
                tv_content_op.setText("修改");
            }

            // Any nonzero helloSwitch checks the box. Because the checked-change listener is
            // already set, a change of state here also runs onCheckedChanged and its tracking
            // call.
            cb_hello.setChecked(data.getHello().getHelloSwitch() == 0 ? false : true);
            if (cb_hello.isChecked()) {
                ll_content.setVisibility(View.VISIBLE);
            } else {
                ll_content.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checking the switch also records the greetings start-using event. The content row is shown
     * only while the switch is checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            GreetingsEvents.trackStartUsing(this);
            ll_content.setVisibility(View.VISIBLE);
        } else {
            ll_content.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves everything unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_EDIT_HELLO:
                // The edited text comes back under extra_hello; showing it also selects the custom
                // greeting through clearHelloSelection.
                String hello = data.getStringExtra("extra_hello");
                tv_content.setText(hello);
                tv_content_op.setText("修改");
                clearHelloSelection();
                break;
        }
    }
}
