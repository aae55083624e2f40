/*
 * Shows one user's friend list. The launching intent decides which of two lists to load and how to
 * title the screen. init sends the request through the presenter and sets up the RecyclerView with
 * an empty adapter. When the presenter calls back, onGetFriendListSuccess swaps the server's list
 * into that adapter.
 */
package com.bellatro.soul.function.friend.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.R;
import com.bellatro.soul.base.BaseActivity;
import com.bellatro.soul.function.friend.adapter.FriendAdapter;
import com.bellatro.soul.function.friend.bean.BeFollowBean;
import com.bellatro.soul.function.friend.contract.FriendContract;
import com.bellatro.soul.function.friend.presenter.FriendPresenter;
import com.bellatro.soul.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendListActivity extends BaseActivity<FriendPresenter> implements FriendContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FriendAdapter adapter;
    private int uid;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_friend_list;
    }

    @Override
    protected void init() {

        uid = getIntent().getIntExtra("user_id", 0);
        // flag selects the list: 1 loads the care list and 2 the be-cared list. 0 or any other
        // value sends no request and leaves the title unset.
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag != 0) {
            HttpParams params = new HttpParams("user_id", String.valueOf(uid));
            String str = "TA";
            // The prefix switches to the first-person form only when the shown user id equals the
            // logged-in id stored under uid. For example, user_id 42 with stored uid 42 gives the
            // first-person title; any other id keeps "TA".
            if (uid == SPUtils.getInstance().getInt("uid", 0)) {
                str = "我";
            }
            switch (flag) {
                case 1:
                    mPresenter.getCareList(params);
                    setTitle(str + "的关注");
                    break;
                case 2:
                    mPresenter.getBeCardedList(params);
                    setTitle(str + "的益友");
                    break;
                default:
                    break;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list; rows arrive only through onGetFriendListSuccess.
        List<BeFollowBean.DataBeanX.DataBean> list = new ArrayList<>();
        adapter = new FriendAdapter(list);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_emptyview, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("尚无好友");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new FriendPresenter();
    }

    @Override
    public void onGetFriendListSuccess(BeFollowBean.DataBeanX dataBeanXList) {
        // The presenter has already unwrapped one level of the bean, so this second getData yields
        // the row list itself.
        List<BeFollowBean.DataBeanX.DataBean> list = dataBeanXList.getData();
        adapter.setNewData(list);
    }
}
