/*
 * Collects search settings from radio groups, a bottom popup and a year-month-day wheel dialog,
 * and hands them back to the launching screen as result extras. Those settings are query mode
 * (senior search only), algorithm mode, filter state, date filter type and date range. Callers
 * start it through one of the startForResult overloads, and onMyCreate binds views before reading
 * the intent and wiring listeners. The string fields are the shared state: each listener writes
 * them and setResultData reads them on submit. Two child screens, the algorithm type picker and
 * the algorithm details screen, report back through onActivityResult, which re-syncs the algorithm
 * radio group.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;
import com.vondear.rxtools.RxTimeUtils;
import com.vondear.rxtools.view.dialog.RxDialogWheelYearMonthDay;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description 选择算法模式
 */
public class AlgorithmSelectActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell which child screen is answering.
     */
    public static final int REQUEST_CODE_SELECT_ALGORITHM_TYPE_LIST = 1;
    public static final int REQUEST_CODE_ALGORITHM_DETAILS = 2;

    /**
     * Keys for the extras this screen reads from its launch intent.
     */
    public static final String INTENT_KEY_IS_SENIOR_SEARCH = "INTENT_KEY_IS_SENIOR_SEARCH";
    public static final String INTENT_KEY_TYPE_CODE_LIST = "INTENT_KEY_TYPE_CODE_LIST";

    /**
     * 分类号列表
     */
    private ArrayList<String> typeList;
    /**
     * 是否为高级检索
     */
    private boolean isSeniorSearch = false;

    /**
     * Keys for the result extras written by setResultData. All values are strings except the
     * algorithm type list.
     */
    public static final String INTENT_KEY_QUERY_MODE = "INTENT_KEY_QUERY_MODE";
    public static final String INTENT_KEY_ALGORITHM_MODE = "INTENT_KEY_ALGORITHM_MODE";
    public static final String INTENT_KEY_ALGORITHM_TYPE_LIST = "INTENT_KEY_ALGORITHM_TYPE_LIST";
    public static final String INTENT_KEY_FILTER_STATE = "INTENT_KEY_FILTER_STATE";
    public static final String INTENT_KEY_DATA_TYPE = "INTENT_KEY_DATA_TYPE";
    public static final String INTENT_KEY_BEGIN_DATA = "INTENT_KEY_BEGIN_DATA";
    public static final String INTENT_KEY_END_DATA = "INTENT_KEY_END_DATA";

    @BindView(R.id.rb_query_mode_0)
    DrawableCenterRadioButton rbQueryMode0;
    @BindView(R.id.rb_query_mode_1)
    DrawableCenterRadioButton rbQueryMode1;
    @BindView(R.id.rb_query_mode_2)
    DrawableCenterRadioButton rbQueryMode2;
    @BindView(R.id.rg_query_mode)
    RadioGroup rgQueryMode;
    @BindView(R.id.rb_algorithm_0)
    DrawableCenterRadioButton rbAlgorithm0;
    @BindView(R.id.rb_algorithm_1)
    DrawableCenterRadioButton rbAlgorithm1;
    @BindView(R.id.rb_algorithm_2)
    DrawableCenterRadioButton rbAlgorithm2;
    @BindView(R.id.rb_algorithm_3)
    DrawableCenterRadioButton rbAlgorithm3;
    @BindView(R.id.rg_algorithm)
    RadioGroup rgAlgorithm;
    @BindView(R.id.rb_filter_state_0)
    DrawableCenterRadioButton rbFilterState0;
    @BindView(R.id.rb_filter_state_1)
    DrawableCenterRadioButton rbFilterState1;
    @BindView(R.id.rb_filter_state_2)
    DrawableCenterRadioButton rbFilterState2;
    @BindView(R.id.rb_filter_state_3)
    DrawableCenterRadioButton rbFilterState3;
    @BindView(R.id.rg_filter_state)
    RadioGroup rgFilterState;
    @BindView(R.id.tv_filter_date_type)
    TextView tvFilterDateType;
    @BindView(R.id.tv_filter_date_begin)
    TextView tvFilterDateBegin;
    @BindView(R.id.tv_filter_date_end)
    TextView tvFilterDateEnd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_query_mode)
    LinearLayout llQueryMode;
    @BindView(R.id.btn_algorithm_search)
    Button btnAlgorithmSearch;

    /**
     * Built once in initPopupSelectDateType from dateTypeList, so dateTypeList must already be
     * filled by initData when it is created.
     */
    private PopupSingleSelectFromBottom popupSelectDateType;
    /**
     * 选择的算法类型列表
     */
    private List<List<String>> algorithmTypeList = new ArrayList<>();
    /**
     * 过滤日期类型列表： 不过滤 / 申请日期 / 初审公告日 / 注册公告日
     */
    private List<String> dateTypeList = new ArrayList<>();

    /**
     * One dialog instance is shared by the begin and end fields. filterDateStatus tells its
     * confirm handler which field is being edited.
     */
    private RxDialogWheelYearMonthDay mRxDialogWheelYearMonthDay;
    /**
     * Picked dates are parsed with this pattern only to compare begin and end. The stored strings
     * are the raw text built in the confirm handler.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());
    /**
     * 过滤时间的状态 0：起始时间，1：截止时间
     */
    private int filterDateStatus = 0;

    /**
     * Defaults returned if the user changes nothing: query mode "0", algorithm mode "3", filter
     * state "0", no date filter. Empty BeginDate or EndDate means that end has not been chosen.
     */
    String QueryMode = "0";
    String AlgorithmMode = "3";
    String FilterState = "0";
    String DateType = "0";
    String BeginDate = "";
    String EndDate = "";

    /**
     * 选中 rb_algorithm_2 前的算法模式
     */
    private int codeBeforeClickAlgorithm2 = 3;

    /**
     * Only this overload passes "type". initView hides the algorithm search and details buttons when type is 1,
     * and the other overloads leave it at the default 0.
     */
    public static void startForResult(Activity activity, boolean isSeniorSearch, ArrayList<String> typeList, int code, int type) {
        // Only launcher that sets "type", so only its callers can hide the algorithm buttons.
        Intent intent = new Intent(activity, AlgorithmSelectActivity.class);
        intent.putExtra(INTENT_KEY_IS_SENIOR_SEARCH, isSeniorSearch);
        intent.putStringArrayListExtra(INTENT_KEY_TYPE_CODE_LIST, typeList);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Same as the overload above but without "type", so initView reads the default 0 and both
     * algorithm buttons stay visible.
     */
    public static void startForResult(Activity activity, boolean isSeniorSearch, ArrayList<String> typeList, int code) {
        Intent intent = new Intent(activity, AlgorithmSelectActivity.class);
        intent.putExtra(INTENT_KEY_IS_SENIOR_SEARCH, isSeniorSearch);
        intent.putStringArrayListExtra(INTENT_KEY_TYPE_CODE_LIST, typeList);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Launches through the fragment, so the result is delivered to the fragment's onActivityResult
     * rather than to the host activity's.
     */
    public static void startForResult(Fragment fragment, boolean isSeniorSearch, ArrayList<String> typeList, int code) {
        Intent intent = new Intent(fragment.getActivity(), AlgorithmSelectActivity.class);
        intent.putExtra(INTENT_KEY_IS_SENIOR_SEARCH, isSeniorSearch);
        intent.putStringArrayListExtra(INTENT_KEY_TYPE_CODE_LIST, typeList);
        fragment.startActivityForResult(intent, code);
    }


    @Override
    protected void onMyCreate() {
        // Must run first. Every @BindView field is null until bound, and initView and the dialogs
        // use them.
        ButterKnife.bind(this);

        showToolbar("查询条件算法设置");
        // initData fills isSeniorSearch, typeList and dateTypeList, which initView and
        // initPopupSelectDateType then rely on.
        initData();
        initView();
        initPopupSelectDateType();
        initWheelYearMonthDayDialog();
    }

    private void initData() {
        // Both extras fall back to defaults when absent: false for the flag, null for the list.
        isSeniorSearch = getIntent().getBooleanExtra(INTENT_KEY_IS_SENIOR_SEARCH, false);
        typeList = getIntent().getStringArrayListExtra(INTENT_KEY_TYPE_CODE_LIST);

        // The index of each label becomes DateType when picked, so index 0 (no filter) is the
        // value submit and filterDate treat as "no dates needed".
        dateTypeList.add("不过滤");
        dateTypeList.add("申请日期");
        dateTypeList.add("初审公告日");
        dateTypeList.add("注册公告日");
    }


    private void initView() {
        // type 为 1 时隐藏算法查询和算法详情按钮
        int type = getIntent().getIntExtra("type", 0);
        // Any other value, including the default 0 when the extra is missing, leaves both buttons
        // visible.
        if (type == 1) {
            btnAlgorithmSearch.setVisibility(View.GONE);
            findViewById(R.id.btn_algorithm_details).setVisibility(View.GONE);
        }
        // 查看第一个查询类型在当前算法模式下的算法，返回 REQUEST_CODE_ALGORITHM_DETAILS
        findViewById(R.id.btn_algorithm_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the first type code and the current AlgorithmMode. The chosen mode comes
                // back under REQUEST_CODE_ALGORITHM_DETAILS.
                AlgorithmDetailsActivity.startForResult(AlgorithmSelectActivity.this, typeList.get(0), AlgorithmMode, REQUEST_CODE_ALGORITHM_DETAILS);
            }
        });
        // The query mode row is only shown and listened to for senior search. Otherwise QueryMode
        // stays "0" in the result.
        if (isSeniorSearch) {
            llQueryMode.setVisibility(View.VISIBLE);
            rgQueryMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_query_mode_0:
                            QueryMode = "0";
                            break;
                        case R.id.rb_query_mode_1:
                            QueryMode = "1";
                            break;
                        case R.id.rb_query_mode_2:
                            QueryMode = "2";
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // Keeps AlgorithmMode, the fallback choice and the selected type list consistent with the
        // checked button.
        rgAlgorithm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_algorithm_0:
                        // Choosing mode 0, 1 or 3 records it as the fallback for a cancelled type
                        // pick and discards any type list from an earlier mode-2 selection.
                        codeBeforeClickAlgorithm2 = 0;
                        AlgorithmMode = "0";
                        // The guard is needed because onActivityResult can set algorithmTypeList
                        // to null just before it calls check, which re-enters this listener.
                        if (algorithmTypeList != null) {
                            algorithmTypeList.clear();
                        }
                        break;
                    case R.id.rb_algorithm_1:
                        codeBeforeClickAlgorithm2 = 1;
                        AlgorithmMode = "1";
                        if (algorithmTypeList != null) {
                            algorithmTypeList.clear();
                        }
                        break;
                    case R.id.rb_algorithm_2:
                        // Mode 2 leaves codeBeforeClickAlgorithm2 and the list untouched, so the
                        // fallback remains the last non-2 mode and the list from the picker
                        // survives.
                        AlgorithmMode = "2";
                        break;
                    case R.id.rb_algorithm_3:
                        codeBeforeClickAlgorithm2 = 3;
                        AlgorithmMode = "3";
                        if (algorithmTypeList != null) {
                            algorithmTypeList.clear();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Filter state maps button positions 0 to 3 directly onto the strings "0" to "3".
        rgFilterState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_filter_state_0:
                        FilterState = "0";
                        break;
                    case R.id.rb_filter_state_1:
                        FilterState = "1";
                        break;
                    case R.id.rb_filter_state_2:
                        FilterState = "2";
                        break;
                    case R.id.rb_filter_state_3:
                        FilterState = "3";
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @OnClick({R.id.tv_filter_date_type, R.id.tv_filter_date_begin, R.id.tv_filter_date_end, R.id.btn_submit, R.id.btn_algorithm_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_date_type:
                popupSelectDateType.showPopupWindow();
                break;
            case R.id.tv_filter_date_begin:
                // Setting the status after show is harmless because the confirm handler runs only
                // later, when the user taps confirm.
                filterDate();
                filterDateStatus = 0;
                break;
            case R.id.tv_filter_date_end:
                filterDate();
                filterDateStatus = 1;
                break;
            case R.id.btn_submit:
                // No date filter submits immediately. Any other date type requires both ends,
                // checking begin before end, so only one toast shows at a time.
                if (DateType.equals("0")) {
                    setResultData();
                    finish();
                } else {
                    if (TextUtils.isEmpty(BeginDate)) {
                        toastMsg("开始时间不能为空");
                    } else if (TextUtils.isEmpty(EndDate)) {
                        toastMsg("结束时间不能为空");
                    } else {
                        setResultData();
                        finish();
                    }
                }
                break;
            case R.id.btn_algorithm_search:
                // Passes the type codes and current mode to the picker. Its list comes back under
                // REQUEST_CODE_SELECT_ALGORITHM_TYPE_LIST.
                AlgorithmActivity.startForResult(this, typeList, AlgorithmMode, REQUEST_CODE_SELECT_ALGORITHM_TYPE_LIST);
                break;
            default:
                break;
        }
    }

    private void initPopupSelectDateType() {
        // 过滤日期选择
        popupSelectDateType = new PopupSingleSelectFromBottom(
                this
                , "选择过滤类型"
                , dateTypeList);
        popupSelectDateType.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
            @Override
            public void onItemClick(String name, int position) {
                // For example, picking the second entry sets DateType to "1". Both dates are
                // cleared so a range chosen under the previous type is not submitted with the new
                // one.
                tvFilterDateType.setText(name);
                DateType = position + "";

                tvFilterDateBegin.setText("");
                BeginDate = "";
                tvFilterDateEnd.setText("");
                EndDate = "";
            }
        });
    }

    /**
     * 初始化 时间选择器
     */
    private void initWheelYearMonthDayDialog() {
        // 年月日
        mRxDialogWheelYearMonthDay = new RxDialogWheelYearMonthDay(this, 2000, 2100);
        // Hides the dialog's day checkbox.
        mRxDialogWheelYearMonthDay.getCheckBox_day().setVisibility(View.GONE);
        mRxDialogWheelYearMonthDay.getYear().setCurrentItem(17);
        // 确定
        mRxDialogWheelYearMonthDay.getTv_sure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked date is built by joining the selected year, month and day with "-".
                // Despite its name, endDate holds the pick for whichever field is being edited.
                String endDate = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" + mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" + mRxDialogWheelYearMonthDay.getSelectorDay();
                // Begin pick: accepted outright while no end is set. Otherwise it is rejected if
                // it falls after the current end.
                if (filterDateStatus == 0) {
                    // 选择起始日期
                    long beginDate = RxTimeUtils.string2Milliseconds(endDate, dateFormat);

                    String endDateStr = tvFilterDateEnd.getText().toString();
                    if (TextUtils.isEmpty(endDateStr)) {
                        tvFilterDateBegin.setText(endDate);
                        BeginDate = endDate;
                    } else {
                        long endDateMillis = RxTimeUtils.string2Milliseconds(endDateStr, dateFormat);
                        // Equal begin and end are allowed. For example, a begin one day after the
                        // set end shows the toast and keeps the old begin.
                        if (endDateMillis < beginDate) {
                            toastMsg("开始时间必须小于或等于截止时间");
                        } else {
                            tvFilterDateBegin.setText(endDate);
                            BeginDate = endDate;
                        }
                    }


                } else if (filterDateStatus == 1) {
                    // 选择截止日期
                    String beginDateStr = tvFilterDateBegin.getText().toString();
                    // End pick is compared against whatever text the begin field currently holds.
                    long beginDateMillis = RxTimeUtils.string2Milliseconds(beginDateStr, dateFormat);
                    long endDateMillis = RxTimeUtils.string2Milliseconds(endDate, dateFormat);
                    // An end earlier than the begin is rejected and the end field is left
                    // unchanged.
                    if (endDateMillis < beginDateMillis) {
                        toastMsg("截止时间必须大于或等于开始时间");
                    } else {
                        tvFilterDateEnd.setText(endDate);
                        EndDate = endDate;
                    }

                }
                // The dialog closes whether the pick was accepted or rejected, so a rejected user
                // must tap the field again.
                mRxDialogWheelYearMonthDay.cancel();
            }
        });
        // 取消
        mRxDialogWheelYearMonthDay.getTv_cancle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRxDialogWheelYearMonthDay.cancel();
            }
        });
    }

    private void filterDate() {
        // Date type "0" means no filter, so no dialog opens and the dates stay empty.
        if (DateType.equals("0")) {
            toastMsg("该种日期类型没时间可选");
        } else {
            mRxDialogWheelYearMonthDay.show();
        }
    }

    private void setResultData() {
        // Reuses the launch intent, so the launch extras are returned along with the results.
        Intent data = getIntent();
        data.putExtra(INTENT_KEY_QUERY_MODE, QueryMode);
        data.putExtra(INTENT_KEY_ALGORITHM_MODE, AlgorithmMode);
        // putExtra needs the list's runtime class to be Serializable. The initial ArrayList is,
        // and otherwise the list is whatever object the picker returned.
        data.putExtra(INTENT_KEY_ALGORITHM_TYPE_LIST, (Serializable) algorithmTypeList);
        data.putExtra(INTENT_KEY_FILTER_STATE, FilterState);
        data.putExtra(INTENT_KEY_DATA_TYPE, DateType);
        data.putExtra(INTENT_KEY_BEGIN_DATA, BeginDate);
        data.putExtra(INTENT_KEY_END_DATA, EndDate);
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child results are ignored, leaving every setting as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_ALGORITHM_TYPE_LIST) {
                // 返回选择的算法类型列表
                algorithmTypeList = (List<List<String>>) data.getSerializableExtra(INTENT_KEY_ALGORITHM_TYPE_LIST);
                LogUtils.d(algorithmTypeList);
                if (algorithmTypeList == null) {
                    if (codeBeforeClickAlgorithm2 == 0) {
                        rgAlgorithm.check(R.id.rb_algorithm_0);
                    } else if (codeBeforeClickAlgorithm2 == 1) {
                        rgAlgorithm.check(R.id.rb_algorithm_1);
                    } else if (codeBeforeClickAlgorithm2 == 3) {
                        rgAlgorithm.check(R.id.rb_algorithm_3);
                    }
                } else {
                    // A returned list checks mode 2, whose listener sets AlgorithmMode to "2" and
                    // keeps the list.
                    rbAlgorithm2.setChecked(true);
                }
            } else if (requestCode == REQUEST_CODE_ALGORITHM_DETAILS) {
                // 返回'算法模式'
                AlgorithmMode = data.getStringExtra("INTENT_KEY_ALGOR_TYPE");
                // Checking 0, 1 or 3 runs the algorithm listener, which also clears the type list
                // and updates the fallback. Any other returned value leaves the radio group
                // unchanged while AlgorithmMode still holds that value.
                if (AlgorithmMode.equals("0")) {
                    rgAlgorithm.check(R.id.rb_algorithm_0);
                } else if (AlgorithmMode.equals("1")) {
                    rgAlgorithm.check(R.id.rb_algorithm_1);
                } else if (AlgorithmMode.equals("3")) {
                    rgAlgorithm.check(R.id.rb_algorithm_3);
                }
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        // Layout inflated for this screen; it must contain every view id bound above.
        return R.layout.activity_algorithm_select;
    }

}
