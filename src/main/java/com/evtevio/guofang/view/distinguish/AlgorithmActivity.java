/*
 * Lets the user pick algorithms for several content types, one AlgorithmFragment page per type
 * taken from the launch intent's list, with a top tab strip and a ViewPager kept in step. initData
 * builds the name list and the fragment list in the intent's order, and initView links the tabs
 * and the pager in both directions. Submit collects each fragment's selected codes into a list of
 * lists in that same order and returns it under INTENT_KEY_ALGORITHM_TYPE_LIST. Leaving by back
 * returns the unchanged launch intent with RESULT_OK instead.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.constant.AlgorithmTypeConstant;
import com.evtevio.guofang.model.webhttp.wo.AlgorismWo;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.tab.TopTabRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgorithmActivity extends BaseActivity {
    @BindView(R.id.rv_top_tab)
    TopTabRecyclerView rvTopTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private List<String> typeList;

    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;

    /**
     * Set by submit so that the back handlers do not replace the result submit has already set.
     */
    private boolean isClickSubmit = false; // 是否点击完成按钮
    /**
     * Index i holds the display name of typeList's entry i; the tabs and toolbar titles read it by
     * page position.
     */
    private List<String> typeNameList = new ArrayList<>();
    // key:算法类型;value:AlgorithmFragment
    private Map<String, AlgorithmFragment> fragmentMap = new HashMap<>();
    /**
     * Same order as typeList. The pager adapter shares this list object, so restored fragment
     * instances it writes back are the ones submit reads.
     */
    private List<AlgorithmFragment> fragmentList = new ArrayList<>();
    private String referenceMode;
    public static final String INTENT_KEY_TYPE_LIST = "INTENT_KEY_TYPE_LIST";
    /**
     * The stored key text differs from the constant's name, so callers must read the extra through
     * the constant.
     */
    public static final String INTENT_KEY_REFERENCE_MODE = "INTENT_KEY_REQUEST_Code";

    /**
     * list must be non-null and non-empty. referenceMode is handed to every fragment as its
     * reference mode.
     */
    public static void startForResult(Activity activity, ArrayList<String> list, String referenceMode, int requestCode) {
        Intent intent = new Intent(activity, AlgorithmActivity.class);
        intent.putStringArrayListExtra(INTENT_KEY_TYPE_LIST, list);
        intent.putExtra(INTENT_KEY_REFERENCE_MODE, referenceMode);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        // initData must run first, because initView reads typeNameList and typeList.
        initData();
        initView();
    }

    @Override
    public void onBackPressed() {
        if (!isClickSubmit) {
            // Back without submit still reports RESULT_OK, but the caller receives only the
            // original extras and no algorithm list.
            setResult(RESULT_OK, getIntent());
        }
        super.onBackPressed();
    }

    @Override
    protected void onTopLeftBackPressListener(View v) {
        if (!isClickSubmit) {
            // Same result rule as onBackPressed, for the toolbar's back button.
            setResult(RESULT_OK, getIntent());
        }
        super.onTopLeftBackPressListener(v);
    }

    private void initData() {
        typeList = getIntent().getStringArrayListExtra(INTENT_KEY_TYPE_LIST);
        referenceMode = getIntent().getStringExtra(INTENT_KEY_REFERENCE_MODE);
        // Each type yields one tab name and one page; for example, a list of two types gives two
        // tabs and two fragments with matching indexes.
        for (String type : typeList) {
            typeNameList.add(AlgorithmTypeConstant.getNameByType(type));
            AlgorithmFragment fragment = AlgorithmFragment.newInstance(type, referenceMode);
            fragmentMap.put(type, fragment);
            fragmentList.add(fragment);
        }
        // Throws on an empty list, which is why startForResult requires a non-empty one.
        showToolbar(typeNameList.get(0));
    }

    private void initView() {
        rvTopTab.setData(typeNameList, 0);
        rvTopTab.setOnItemSelectListener(new TopTabRecyclerView.OnItemSelectListener() {
            @Override
            public void OnItemSelect(int position) {
                // A tab tap moves the pager; the pager's onPageSelected then moves the tab strip
                // and the title, which keeps both in step.
                viewpager.setCurrentItem(position, true);
            }
        });
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                rvTopTab.smoothMoveToPosition(position);
                showToolbar(typeNameList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps every page alive at once, so the fragments' selections survive paging and submit
        // can read all of them.
        viewpager.setOffscreenPageLimit(typeList.size());
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        isClickSubmit = true;
        List<List<String>> mAlgorithmCodeList = new ArrayList<>();
        // One inner list per fragment in page order; for example, with two types where only the
        // first has X and Y chosen, the result is [[X, Y], []].
        for (AlgorithmFragment fragment : fragmentList) {
            List<AlgorismWo.TypeBean> items = fragment.getSelect();
            List<String> itemsTemp = new ArrayList<>();
            for (AlgorismWo.TypeBean item : items) {
                itemsTemp.add(item.getCode());
            }
            mAlgorithmCodeList.add(itemsTemp);
        }

        // Reuses the launch intent, so the caller also gets its original extras back alongside the
        // code lists.
        Intent intent = getIntent();
        // The cast is valid because both the outer list and the inner lists are ArrayLists, which
        // are Serializable.
        intent.putExtra("INTENT_KEY_ALGORITHM_TYPE_LIST", (Serializable) mAlgorithmCodeList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_algorithm;
    }

    private class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
        private List<AlgorithmFragment> fragmentList = new ArrayList<>();

        public ViewPagerFragmentAdapter(FragmentManager fm, List<AlgorithmFragment> fragmentList) {
            super(fm);
            // Stores the caller's list itself rather than a copy, so writes in instantiateItem
            // also update the activity's fragmentList.
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After state restore, the base class may return a restored fragment instead of the
            // one from getItem; writing it back keeps the list pointing at the instance actually
            // shown.
            AlgorithmFragment fragment = (AlgorithmFragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
