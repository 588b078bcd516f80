/*
 * Shows a tabbed chooser of product categories whose pages are picked by the caller.
 * startForResult puts an int array of page types in the intent. onMyCreate turns each known type
 * into a fragment and a tab title, in array order, and hands the fragments to a state pager
 * adapter linked to the tab strip. Without an array argument, page types 1, 2 and 3 are shown.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductClassfiyActivity extends BaseActivity {
    /**
     * Intent key for the int array of page types read in onMyCreate.
     */
    public static final String INTENT_KEY_PAGER_TYPES = "INTENT_KEY_PAGER_TYPES";
    public static final String INTENT_KEY_SELECT_CODE = "INTENT_KEY_SELECT_CODE";
    public static final String INTENT_KEY_SELECT_CODE_TYPE = "INTENT_KEY_SELECT_CODE_TYPE";
    public static final String TYPE_TYPE_CODE = "TYPE_TYPE_CODE";
    public static final String TYPE_GROUP_CODE = "TYPE_GROUP_CODE";
    @BindView(R.id.nts_top)
    NavigationTabStrip ntsTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragmentList;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;

    /**
     * The Fragment overloads start from the fragment, so its own onActivityResult gets the answer.
     */
    public static void startForResult(Activity mActivity, int requestCode, int[] pagerTypes) {
        Intent intent = new Intent(mActivity, ProductClassfiyActivity.class);
        intent.putExtra(INTENT_KEY_PAGER_TYPES, pagerTypes);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity mActivity, int requestCode) {
        // Defaults to all three page types, in order 1, 2, 3.
        startForResult(mActivity, requestCode, new int[]{1, 2, 3});
    }

    public static void startForResult(Fragment mFragment, int requestCode, int[] pagerTypes) {
        Intent intent = new Intent(mFragment.getActivity(), ProductClassfiyActivity.class);
        intent.putExtra(INTENT_KEY_PAGER_TYPES, pagerTypes);
        mFragment.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment mFragment, int requestCode) {
        startForResult(mFragment, requestCode, new int[]{1, 2, 3});
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("选择商品范围");
        //初始化viewpager数据
        int[] intArrayExtra = getIntent().getIntArrayExtra(INTENT_KEY_PAGER_TYPES);
        fragmentList = new ArrayList<Fragment>();
        ArrayList<String> titleArrayList = new ArrayList<String>();
        String[] titles;
        // Types map 1 to the type page, 2 to the group page and 3 to the service page. Other
        // values add nothing, so titles and fragments stay index-matched. Example: {3, 1} yields
        // two tabs, service then type.
        for (int i = 0; i < intArrayExtra.length; i++) {
            switch (intArrayExtra[i]) {
                case 1:
                    fragmentList.add(new ProductTypeFragment());
                    titleArrayList.add("类别");
                    break;
                case 2:
                    fragmentList.add(new ProductGroupFragment());
                    titleArrayList.add("类似群");
                    break;
                case 3:
                    fragmentList.add(new ProductServiceFragment());
                    titleArrayList.add("商品查询");
                    break;
                default:
            }
        }

        titles = titleArrayList.toArray(new String[titleArrayList.size()]);
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // A limit of 2 keeps the pages within two positions of the current one alive; for the
        // default three pages, that is all of them.
        viewpager.setOffscreenPageLimit(2);
        // Binds the strip to the pager at tab 0, then selects tab 0 again with animation once the
        // titles are set.
        ntsTop.setViewPager(viewpager, 0);
        ntsTop.setTitles(titles);
        ntsTop.setTabIndex(0, true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_classfiy;
    }

    /**
     * Serves the prebuilt fragments by position; the list passed in replaces the empty default.
     */
    private class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<Fragment>();

        public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            // Reports zero pages when no list was given.
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }
}
