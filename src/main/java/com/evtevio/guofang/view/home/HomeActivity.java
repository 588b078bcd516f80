package com.evtevio.guofang.view.home;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.view.distinguish.CommonDistinguishActivity;
import com.evtevio.guofang.view.distinguish.PictureConfirmActivity;
import com.evtevio.guofang.view.search.SeniorSearchActivity;

/**
 * The home screen opened after login: four tabs (search, query history, online entrust, my) above
 * a tab bar, and two entries, picture recognition and senior search. A tab's fragment is created
 * the first time the tab is chosen and only hidden when another tab is chosen, so it keeps its
 * state and does not load again.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Neither album (1) nor camera (2), so PictureConfirmActivity opens no picker by itself and the
     * user chooses album or photo there.
     */
    private static final int REQUEST_CODE_PICTURE_CONFIRM = 10;

    private static final String[] TAB_TAGS = {"tab_search", "tab_query_history", "tab_web", "tab_my"};
    private static final int[] TAB_IDS = {R.id.rb_home_search, R.id.rb_home_query_history, R.id.rb_home_web, R.id.rb_home_my};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected void onMyCreate() {
        RadioGroup rgHomeTab = findViewById(R.id.rg_home_tab);
        rgHomeTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    RadioButton radioButton = findViewById(TAB_IDS[i]);
                    radioButton.setTextColor(ContextCompat.getColor(HomeActivity.this, TAB_IDS[i] == checkedId ? R.color.colorPrimary : R.color.gray));
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        rgHomeTab.check(R.id.rb_home_search);

        findViewById(R.id.btn_picture_distinguish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureConfirmActivity.startForResult(HomeActivity.this, REQUEST_CODE_PICTURE_CONFIRM);
            }
        });
        findViewById(R.id.btn_senior_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, SeniorSearchActivity.class));
            }
        });
    }

    /**
     * Shows the tab's fragment, adding it on first use (the history on each use), and hides the
     * others. Fragments are found by tag, so ones the system restored are reused rather than added
     * twice. The change is made at once: RadioGroup.check reports the same tab twice, and a pending
     * add is not found by tag.
     */
    private void showTab(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAB_TAGS[i]);
            if (i == index) {
                if (fragment instanceof HomeQueryHistoryFragment) {
                    // The history is made anew each time its tab is chosen, so it lists the searches made since.
                    transaction.remove(fragment);
                    fragment = null;
                }
                if (fragment == null) {
                    transaction.add(R.id.fl_home_content, createTabFragment(i), TAB_TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }

    private Fragment createTabFragment(int index) {
        switch (index) {
            case 1:
                return new HomeQueryHistoryFragment();
            case 2:
                return new HomeWebFragment();
            case 3:
                return new HomeMyFragment();
            default:
                return new HomeSearchFragment();
        }
    }

    /**
     * The picture chosen (and maybe cropped) in PictureConfirmActivity goes to picture
     * recognition, which uploads it at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICTURE_CONFIRM && resultCode == RESULT_OK) {
            CommonDistinguishActivity.start(this, data.getStringExtra(PictureConfirmActivity.INTENT_KEY_IMAGE_PATH));
        }
    }
}
