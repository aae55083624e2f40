/*
 * Hosts the main screen: a pager of five fragments driven by a five-item bottom navigation bar,
 * plus a floating button that opens the post composer or the login screen. init builds the
 * fragment list, hands it to a pager adapter, then adds the bar items in the same order, so tab
 * index n shows fragment n. Selecting a tab first sets the floating button's visibility and then
 * moves the pager.
 */
package com.bellatro.soul.function.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bellatro.soul.R;
import com.bellatro.soul.base.BaseActivity;
import com.bellatro.soul.function.dynamic.ui.DynamicListFragment;
import com.bellatro.soul.function.dynamic.ui.SendDynamicActivity;
import com.bellatro.soul.function.login.ui.LoginActivity;
import com.bellatro.soul.function.me.ui.MeFragment;
import com.bellatro.soul.util.SPUtils;
import com.bellatro.soul.wiget.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    LazyViewPager viewPager;
    @BindView(R.id.floatingActionButton)
    ImageView floatingActionButton;
    @BindView(R.id.bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Kept as a field so the same instance placed in the pager list stays reachable after init
     * returns.
     */
    private MeFragment meFragment;

    @Override
    public int getLayoutView() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        setSwipeBackEnable(false);
        hideToolbar();
        setStatusBarTransparent(true);
        // The order here must match the bar items added below, because the tab listener passes its
        // position straight to setCurrentItem.
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(DynamicListFragment.newInstance("心灵倾诉", 0, 0, 0, 0));
        fragments.add(DynamicListFragment.newInstance("匿名", 1, 0, 0, 1));
        fragments.add(DynamicListFragment.newInstance("祈福墙", 1, 0, 2, 2));
        fragments.add(DynamicListFragment.newInstance("表白墙", 1, 0, 1, 3));
        meFragment = new MeFragment();
        fragments.add(meFragment);
        // The adapter serves these prebuilt instances. FragmentPagerAdapter calls getItem only
        // when the fragment for that position is not already in the fragment manager.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_bottom_realname, "实名"))
                .addItem(new BottomNavigationItem(R.drawable.ic_bottom_fakename, "匿名"))
                .addItem(new BottomNavigationItem(R.drawable.ic_bottom_pray, "祈福墙"))
                .addItem(new BottomNavigationItem(R.drawable.ic_bottom_talk, "表白墙"))
                .addItem(new BottomNavigationItem(R.drawable.ic_bottom_me, "我的"))
                .setMode(BottomNavigationBar.MODE_FIXED)
                .initialise();

        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                super.onTabSelected(position);
                // Only the first two tabs show the floating button and tabs 2 to 4 hide it. Any
                // other position leaves its visibility as it was.
                switch (position) {
                    case 0:
                    case 1:
                        floatingActionButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        floatingActionButton.setVisibility(View.GONE);
                        break;
                }
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.setOffscreenPageLimit(0);
    }

    @Override
    protected void createPresenter() {

    }

    @OnClick(R.id.floatingActionButton)
    public void onClick() {
        // A logged-in user goes to the composer with an int extra "flag" of 1. Otherwise the login
        // screen opens instead.
        if (SPUtils.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            startActivity(SendDynamicActivity.class, bundle);
        } else {
            startActivity(LoginActivity.class);
        }
    }
}
