/*
 * Shows a paged, pull-to-refresh list of posts. Pull-down and pull-up gestures from
 * SmartRefreshLayout set isFooter and page and ask the presenter for a page, and the result either
 * replaces or extends the adapter's data. The presenter's loading calls are mapped back onto the
 * same layout's refresh and load-more indicators. Arguments from newInstance fix the filters and
 * the type stamped on every item.
 */
package com.bellatro.soul.function.dynamic.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellatro.soul.R;
import com.bellatro.soul.base.BaseFragment;
import com.bellatro.soul.function.dynamic.adapter.DynamicListAdpater;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean;
import com.bellatro.soul.function.dynamic.contract.DynamicContract;
import com.bellatro.soul.function.dynamic.presenter.DynamicListPresenter;
import com.bellatro.soul.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicListFragment extends BaseFragment<DynamicListPresenter> implements DynamicContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_dynamiclist;
    }

    @Override
    public void onPostDynamicSuccess(Object result) {

    }

    @Override
    public void onSendReplySuccess(Object result) {

    }

    @Override
    public void onGetDynamicListSuccess(DynamicListBean result) {
        List<DynamicListBean.DataBeanX.DataBean> list =result.getData().getData();
        if(!Utils.listIsNullorEmpty(list)){
            for(DynamicListBean.DataBeanX.DataBean item:list){
                // Every received item carries this list's type into the adapter.
                item.setMyType(type);
            }

            // Page 1 replaces the list and later pages append; an empty or null result changes
            // nothing, so after a refresh that returns no items the old ones stay.
            if(page==1) {
                adapter.setNewData(list);
            }else {
                adapter.addData(list);
            }
        }
        // Fewer than the presenter's page size of 10 marks the last page: 7 items end load-more,
        // while exactly 10 allow another request that may come back empty.
        if(list==null||list.size()<10){
            adapter.loadMoreEnd();
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            adapter.loadMoreComplete();
        }



    }

    private DynamicListAdpater adapter;
    private int anonymous,category;
    private String title;
    private int page=1;
    @BindView(R.id.img_toolbar_left)
     ImageView imgToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
     TextView tvToolbarTitle;
    /**
     * True while the latest request came from load-more, so showLoading and onError know which
     * gesture started it.
     */
    private boolean isFooter;

    /**
     * Copied onto every loaded item; set only from the arguments.
     */
    private int type ;
    @Override
    protected void init() {
        imgToolbarLeft.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if(!TextUtils.isEmpty(title)){
            tvToolbarTitle.setText(title);
        }
        // Starts a refresh after 100 ms, which fires onRefresh and loads page 1.
        smartRefreshLayout.autoRefresh(100);


    }


    @Override
    public void showLoading() {
        if (smartRefreshLayout!=null){
            // The presenter calls this for every request, and the indicator chosen matches the
            // gesture recorded in isFooter.
            if(isFooter){
                smartRefreshLayout.autoLoadMore();
            }else {
                smartRefreshLayout.autoRefresh();
            }


        }
    }

    @Override
    public void cancelLoading() {
        if (smartRefreshLayout != null) {
            //结束刷新或者加载
            smartRefreshLayout.finishRefresh(50);
            // Both are finished after 50 ms, which covers whichever one the request started.
            smartRefreshLayout.finishLoadMore(50);
        }
    }

    public DynamicListFragment() {

    }

    @Override
    protected void createPresenter() {
        mPresenter=new DynamicListPresenter();

    }
    public static DynamicListFragment newInstance(String title,int anonymous,int uid,int category,int type) {
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putInt("anonymous",anonymous);
        args.putInt("uid",uid);
        args.putInt("category",category);
        args.putInt("type",type);
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view exists, so init and the listeners see the
        // filters; without arguments the numbers stay 0 and the title null.
        Bundle args = getArguments();
        if(args!=null){
            anonymous=args.getInt("anonymous");
            title=args.getString("title");
            category=args.getInt("category");
            type=args.getInt("type");

        }
        List<DynamicListBean.DataBeanX.DataBean> list=new ArrayList<>();
        // Created with the fragment rather than its view, so loaded items stay in memory when the
        // view is recreated.
        adapter=new DynamicListAdpater(list);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isFooter=false;
                // Resetting page makes later load-more requests count from 2.
                page=1;
               mPresenter.getDynamicList(anonymous,category,1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isFooter=true;
                // The page is advanced before the request, so onGetDynamicListSuccess sees the new
                // value when it decides whether to append.
                page++;
                mPresenter.getDynamicList(anonymous,category,page);

            }
        });
    }




    @Override
    public void onError(Throwable error) {
        // Errors end the indicators, and a failed load-more takes its page back so the next one
        // asks for it again. Items already shown stay.
        if (isFooter) page--;
        cancelLoading();
    }



}
