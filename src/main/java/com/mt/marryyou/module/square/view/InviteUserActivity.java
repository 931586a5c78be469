/*
 * Screen for inviting users into the current video room. On creation it sets up a selectable user
 * list and asks the presenter for the invitable users of the room whose house id the application
 * object holds. The presenter answers through the InviteUserView methods: showInviteUsers fills
 * the adapter, and showToast and onInviteSuccess report results and end the loading state. The
 * title bar's right button toggles select-all and clear, a tap on a row toggles that row, and
 * confirm sends the chosen uids as one comma-joined string for the same house id.
 */
package com.mt.marryyou.module.square.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.square.adapter.SquareUserAdapter2;
import com.mt.marryyou.module.square.presenter.InvitePresenter;
import com.mt.marryyou.module.square.response.InviteResponse;
import com.mt.marryyou.utils.ToastUtils;

import java.util.ArrayList;

public class InviteUserActivity extends BaseMvpActivity<InviteUserView, InvitePresenter> implements InviteUserView, AdapterView.OnItemClickListener {

    @Bind(R.id.lv)
    ListView lv;
    /**
     * Holds the rows and their selected positions; every button and tap handler below reads or
     * changes its selection.
     */
    private SquareUserAdapter2 inviteAdapter;

    @NonNull
    @Override
    public InvitePresenter createPresenter() {
        return createInvitePresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("邀请");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("全选");
    }

    @NonNull
    public InvitePresenter createInvitePresenter() {
        return new InvitePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.square_activity_invite_user);
        inviteAdapter = new SquareUserAdapter2(this, R.layout.square_item_invite_user);
        lv.setAdapter(inviteAdapter);

        lv.setOnItemClickListener(this);

        // Starts the first and only load of invitable users; the list is filled later when
        // showInviteUsers is called.
        loadInviteUsers();
    }

    private void loadInviteUsers() {
        // Precondition: the application must already hold the current VideoHouseInfo, because its
        // house id is read with no null check.
        presenter.inviteUser(MYApplication.getInstance().getVideoHouseInfo().getHouseId());
    }

    @OnClick({R.id.tv_confirm, R.id.tv_left, R.id.tv_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Confirm with nothing selected only shows a hint toast and sends no request.
                if (inviteAdapter.getSelectedPositions().isEmpty()) {
                    ToastUtils.showToast(this, "请选择需要邀请连线的用户");
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                ArrayList<Integer> positions = inviteAdapter.getSelectedPositions();
                // Each selected position is turned into its user's uid, in the order the adapter
                // returns the positions.
                for (int i = 0; i < positions.size(); i++) {
                    int position = positions.get(i);
                    stringBuilder.append(inviteAdapter.getItem(position).getBaseUserInfo().getUid()).append(",");
                }
                // Drops the trailing comma, which is always there because the empty case returned
                // above: uids 12 and 34 build "12,34," and become "12,34".
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                String uids = stringBuilder.toString();

                presenter.inviteUserWithMessage(MYApplication.getInstance().getVideoHouseInfo().getHouseId(), uids);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // The right button toggles based on the current selection: with none it selects
                // all and relabels to clear (清除), otherwise it clears and relabels to select all
                // (全选).
                if (inviteAdapter.getSelectedPositions().isEmpty()) {
                    inviteAdapter.selectAll();
                    rightView.setText("清除");
                } else {
                    inviteAdapter.clearSelection();
                    rightView.setText("全选");
                }
                break;
        }
    }

    @Override
    public void showInviteUsers(InviteResponse inviteResponse) {
        // Adds the returned users to the adapter and then ends the loading state.
        inviteAdapter.addAll(inviteResponse.getInvite().getUserInfos());
        hideLoading4();
    }

    @Override
    public void showLoading() {
        // showLoading maps to the base class's showLoading5, while the result callbacks below end
        // it with hideLoading4.
        showLoading5();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        hideLoading4();
    }

    @Override
    public void onInviteSuccess() {
        ToastUtils.showToast(this, "邀请已发送成功");
        hideLoading4();
        // A sent invitation closes the screen after the toast.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The right-button label is recomputed after every tap, so unselecting the last selected
        // row turns it back to select all.
        inviteAdapter.toggleSelection(position);
        if (inviteAdapter.getSelectedPositions().size() == 0) {
            rightView.setText("全选");
        } else {
            rightView.setText("清除");
        }
    }
}
