/*
 * Lets the user build one query condition: pick a condition type from a bottom popup, enter or
 * pick its content, and return both to the caller. The index chosen in the popup is kept in
 * curSelectPosition. That index decides the input mode, the format check on submit and which type
 * code is returned. For the image-element type the text field is disabled and filled from
 * ImageElementActivity's result instead. Callers start this activity with startForResult and read
 * the two INTENT_KEY_SELECT extras on RESULT_OK.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.constant.AlgorithmTypeConstant;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;
import com.vondear.rxtools.RxRegUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryContentAddActivity extends BaseActivity {
    public static final int REQUEST_CODE_IMAGE_ELEMENT = 1;

    public static final String INTENT_KEY_SELECT_CONTENT = "INTENT_KEY_SELECT_CONTENT";
    public static final String INTENT_KEY_SELECT_TYPE = "INTENT_KEY_SELECT_TYPE";

    @BindView(R.id.tv_type_select)
    TextView tvTypeSelect;
    @BindView(R.id.ll_select_img_element)
    LinearLayout llSelectImgElement;
    @BindView(R.id.et_type_content)
    EditText etTypeContent;
    @BindView(R.id.btn_select_img_element)
    Button btnSelectImgElement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    String CnContent = "";
    String EnContent = "";
    String ImageCode = "";

    private PopupSingleSelectFromBottom popupSelectType; // 选择项
    private List<String> typeNameList = new ArrayList<>();
    /**
     * Starts at 0, so the first type's format check and code apply until the user picks another
     * type.
     */
    private int curSelectPosition = 0; // 选中条件

    public static void startForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, QueryContentAddActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_condition_select;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("添加查询的内容");

        // The popup lists the display names, and the index picked among them is later used to read
        // TYPE_ARRAY_DISTINGUISH, so the two arrays must line up by position.
        for (String typeName : AlgorithmTypeConstant.TYPE_VALUE_ARRAY_DISTINGUISH) {
            typeNameList.add(typeName);
        }

        popupSelectType = new PopupSingleSelectFromBottom(this, "请选择", typeNameList);
        popupSelectType.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
            @Override
            public void onItemClick(String typeName, int selectPosition) {
                tvTypeSelect.setText(typeNameList.get(selectPosition));
                curSelectPosition = selectPosition;
                // Index 2 switches to picking image elements: the text field stops accepting
                // typing and the button row appears. Other indexes hide the row, and INVISIBLE
                // keeps its space in the layout.
                if (selectPosition == 2) { //图形要素
                    llSelectImgElement.setVisibility(View.VISIBLE);
                    etTypeContent.setEnabled(false);
                    etTypeContent.setHint("请点击下边按钮");
                } else {
                    llSelectImgElement.setVisibility(View.INVISIBLE);
                    etTypeContent.setEnabled(true);
                    etTypeContent.setHint("请输入查询内容");
                }
            }
        });

    }

    @OnClick({R.id.tv_type_select, R.id.btn_select_img_element, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_select: // 选择条件框
                popupSelectType.showPopupWindow();
                break;
            case R.id.btn_select_img_element: // 选取图形要素
                ImageElementActivity.startForResult(this, REQUEST_CODE_IMAGE_ELEMENT);
                break;
            case R.id.btn_submit: // 提交数据, 关闭此页面
                String content = etTypeContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toastMsg("请输入查询内容");
                    // break leaves the activity open so the user can correct the input.
                    break;
                }
                // Only indexes 0 and 1 get a format check, for Chinese and English text through
                // RxRegUtils; any other type accepts any non-empty content.
                if (curSelectPosition == 0) { // 汉字
                    if (!RxRegUtils.isChz(content)) {
                        toastMsg("查询内容格式错误");
                        break;
                    }
                } else if (curSelectPosition == 1) { // 英文
                    if (!RxRegUtils.isEn(content)) {
                        toastMsg("查询内容格式错误");
                        break;
                    }
                }
                String type = AlgorithmTypeConstant.TYPE_ARRAY_DISTINGUISH[curSelectPosition];
                // The launch intent is returned as the result, with the type code and content
                // added as extras.
                Intent intent = getIntent();
                intent.putExtra(INTENT_KEY_SELECT_TYPE, type);
                intent.putExtra(INTENT_KEY_SELECT_CONTENT, content);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, which leaves the field as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE_ELEMENT) {
                String imageCode = data.getStringExtra("INTENT_KEY_IMAGE_CODES");
                ImageCode = imageCode;
                // Filling the field is what lets the image-element type pass the empty check on
                // submit, since that field cannot be typed into.
                etTypeContent.setText(imageCode);
            }
        }
    }

}
