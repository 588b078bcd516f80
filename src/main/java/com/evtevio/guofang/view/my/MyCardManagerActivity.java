/*
 * Screen for starting one of the user's unactivated cards and listing the activated ones. On
 * create it asks the presenter for the server time, and either that reply or its failure (which
 * falls back to the device date) triggers refresh, which requests the activated and unactivated
 * card lists. The activated list feeds the RecyclerView and picks activeCard and the default start
 * date, while the unactivated list fills the form and the picker popup. The chosen card, start
 * date, validation method and password are held in fields and sent on activation. A successful
 * activation reply refreshes both lists.
 */
package com.evtevio.guofang.view.my;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.StandardTimeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.ValidMethodDialog;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;
import com.vondear.rxtools.RxTimeUtils;
import com.vondear.rxtools.view.dialog.RxDialogWheelYearMonthDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyCardManagerActivity extends BaseActivity implements BaseView, MyContract.CardManagerView {
    /**
     * Action codes passed with each presenter request and handed back to the callbacks, which
     * compare them to tell which reply has arrived.
     */
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST_ACTIVE = 1;
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST_UN_ACTIVE = 2;
    private static final int REQUEST_ACTION_POST_ACTIVE_CARD = 3;
    private static final int REQUEST_GET_STANDARD_TIME = 4;

    @BindView(R.id.tv_un_active_card_num)
    TextView tvUnActiveCardNum;
    @BindView(R.id.ll_select_un_active_card)
    LinearLayout llSelectUnActiveCard;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.ll_select_begin_date)
    LinearLayout llSelectBeginDate;
    @BindView(R.id.rb_valid_password)
    DrawableCenterRadioButton rbValidPassword;
    @BindView(R.id.rb_valid_code)
    DrawableCenterRadioButton rbValidCode;
    @BindView(R.id.rb_valid_none)
    DrawableCenterRadioButton rbValidNone;
    @BindView(R.id.rg_valid_method)
    RadioGroup rgValidMethod;
    @BindView(R.id.btn_active)
    Button btnActive;
    @BindView(R.id.btn_update_rule)
    Button btnUpdateRule;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Null until the first unactivated-list reply and replaced by each one. unActiveCardCodeList
     * holds the card numbers in the same order, so a popup position indexes both lists.
     */
    private List<UserCardListWo.DataBean> unActiveCardList = null;
    private UserCardListWo.DataBean activeCard = null;
    /**
     * Handed to MyAdapter at creation, so it is cleared and refilled in place rather than
     * reassigned, which keeps the adapter on the same list.
     */
    private List<UserCardListWo.DataBean> activeCardList = new ArrayList<>();
    private List<String> unActiveCardCodeList = new ArrayList<>();
    private RxDialogWheelYearMonthDay mRxDialogWheelYearMonthDay;

    /**
     * Validation method sent on activation: 0 password, 1 code, 2 none (the initial value), and -1
     * after the password dialog is cancelled, which blocks activation until another choice is
     * made.
     */
    Integer validMethod = 2;
    String beginDate;
    /**
     * Set only by the password dialog's confirm and reset to empty by its cancel; picking another
     * radio button leaves the last entered value in place.
     */
    String password = "";
    /**
     * Id of the unactivated card the form shows; only initUnActiveCardView assigns it.
     */
    Integer cardID;

    private MyAdapter myAdapter = null;
    MyContract.Presenter presenter;
    private PopupSingleSelectFromBottom popupSelectUnActiveCard;
    private ValidMethodDialog validMethodDialog = null;

    public SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Server date, or the device date as yyyy-MM-dd if that request fails; getBeginDate returns it
     * when no card is activated.
     */
    private String sysStandardTime = null;

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("用卡记录");
        presenter = new MyPresenter(this);
        presenter.addCardManagerView(this);

        // The card lists are requested only after this reply or its failure, so getBeginDate has
        // sysStandardTime to fall back on.
        presenter.postStandardTime(REQUEST_GET_STANDARD_TIME,2);
        initRvList();
        initradioGroupView();
        initWheelYearMonthDayDialog();

    }

    private void initRvList(){
        myAdapter = new MyAdapter(this, activeCardList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(myAdapter);

    }


    private void refresh() {

        // Both requests run together and their replies may arrive in either order. The unactivated
        // reply fills the start date from whatever activated list is held at that moment.
        presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST_ACTIVE, 1, -1, -1);
        presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST_UN_ACTIVE, 2, -1, -1);
    }


    /**
     * 单选按钮选择
     */
    private void initradioGroupView() {
        rgValidMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing password opens the dialog instead of setting validMethod here; the
                // dialog's buttons set it.
                switch (checkedId) {
                    //密码验证
                    case R.id.rb_valid_password:
                        //弹出密码输入对话框
                        showValidMethodDialog();
                        break;
                    case R.id.rb_valid_code:
                        // 验证码验证
                        validMethod = 1;
                        break;
                    case R.id.rb_valid_none:
                        //无验证
                        validMethod = 2;
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * 显示密码验证对话框
     */
    private void showValidMethodDialog() {
        // The dialog and its two listeners are made once and reused on each later password choice.
        if (validMethodDialog == null) {
            validMethodDialog = new ValidMethodDialog(this,
                    new ValidMethodDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(String s) {
                            password = s;
                            validMethod = 0;

                        }
                    },
                    new ValidMethodDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            // Clearing the check also calls the group listener with -1, which
                            // falls to its default branch, so validMethod is set to -1 on the next
                            // line and not by that listener.
                            rgValidMethod.clearCheck();
                            validMethod = -1;
                            password = "";
                        }
                    });

        }
        validMethodDialog.show();

    }


    @OnClick({R.id.ll_select_un_active_card, R.id.ll_select_begin_date, R.id.btn_active, R.id.btn_update_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_un_active_card:
                if (!isHasUnActiveCardList()) {
                    toastMsg("没有未启用的卡");
                } else {
                    showPopupSelectUnActiveCard();

                }
                break;
            case R.id.ll_select_begin_date:
                mRxDialogWheelYearMonthDay.show();
                break;
            case R.id.btn_active:
                if (!isHasUnActiveCardList()) {
                    toastMsg("当前没有未启用卡");
                } else {
                    // -1 only arises after cancelling the password dialog; the initial value 2
                    // lets activation go ahead without touching the radio group.
                    if (validMethod == -1) {
                        toastMsg("请选择扣费规则");
                    } else {
                        // cardID is the card picked in the popup, or the first unactivated card.
                        // The start date is the one shown in tvBeginDate.
                        presenter.postActiveCard(REQUEST_ACTION_POST_ACTIVE_CARD, cardID, beginDate, validMethod, password);
                    }
                }
                break;
            case R.id.btn_update_rule:
                // activeCard stays null until an activated-list reply with at least one card
                // arrives.
                if (activeCard == null) {
                    toastMsg("当前没有已启用的卡");
                    break;
                }
                MyCardManagerUpdateRuleActivity.start(this, activeCard.getId(), activeCard.getCardNum());
                break;
        }
    }

    /**
     * False for a null list (no reply yet) or an empty one.
     */
    private boolean isHasUnActiveCardList() {
        if (unActiveCardList == null) return false;
        else return unActiveCardList.size() > 0 ? true : false;
    }

    private void showPopupSelectUnActiveCard() {
        // Built once around unActiveCardCodeList; later list replies call refresh on it instead of
        // rebuilding it.
        if (popupSelectUnActiveCard == null) {
            popupSelectUnActiveCard = new PopupSingleSelectFromBottom(this, "选择卡号", unActiveCardCodeList);
            popupSelectUnActiveCard.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
                @Override
                public void onItemClick(String content, int position) {
                    initUnActiveCardView(position);
                }
            });
        }
        popupSelectUnActiveCard.showPopupWindow();
    }

    /**
     * Fills the form from the unactivated card at position and resets the shown start date to the
     * date from getBeginDate(). Type 1 is prefixed "次卡", type 2 "期卡", and any other type shows only
     * the name.
     */
    private void initUnActiveCardView(int position) {
        // position comes from the popup or is 0, and it indexes unActiveCardList because the code
        // list is built in the same order.
        cardID = unActiveCardList.get(position).getId();
        // Any date picked earlier is overwritten here, so choosing another card or a new list
        // reply resets the start date.
        beginDate = getBeginDate();
        tvUnActiveCardNum.setText(unActiveCardList.get(position).getCardNum());
        String cardType = "";
        if (unActiveCardList.get(position).getCardType() == 1) {
            cardType = "次卡";
        } else if (unActiveCardList.get(position).getCardType() == 2) {
            cardType = "期卡";
        }
        cardType += unActiveCardList.get(position).getName();
        tvCardType.setText(cardType);
        tvValidTime.setText(unActiveCardList.get(position).getEndTime());
        tvBeginDate.setText(beginDate);
    }

    @Override
    public void requestStart(Integer action) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer action, Throwable e) {
        closeLoadingDialog();
        // A failed time request still loads the cards, with the device date used as
        // sysStandardTime.
        if(action==REQUEST_GET_STANDARD_TIME){
            sysStandardTime = RxTimeUtils.getCurrentDateTime("yyyy-MM-dd");
            refresh();
        }
        // When isHandleThrowable returns true, the generic toast is skipped.
        if (isHandleThrowable(e)) return;
        toastMsg("出现异常");

    }

    @Override
    public void requestComplete(Integer action) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int action, UserCardListWo wo) {
        // Any status other than 1 shows the failure toast for either list and leaves the held
        // lists unchanged.
        if (wo.getStatus() == 1) {
            // 已激活
            if (action == REQUEST_ACTION_POST_USER_CARD_LIST_ACTIVE) {

                // A null data field keeps the previous list and activeCard.
                if (wo.getData() != null) {
                    activeCardList.clear();
                    activeCardList.addAll(wo.getData());
                    myAdapter.notifyDataSetChanged();
                    // The rule change applies to the card in use: the activated card that ends last.
                    String latestEndTime = getBeginDate();
                    activeCard = null;
                    // getBeginDate returns the end time of one card in this list, so a non-empty
                    // list yields a match. If several cards have the same end time, the loop keeps
                    // the last one. Example: end times A 2021-03-01 and B 2021-06-01 give B.
                    for (UserCardListWo.DataBean card : activeCardList) {
                        if (card.getEndTime().equals(latestEndTime)) activeCard = card;
                    }
                }


            }
            // 未激活
            else if (action == REQUEST_ACTION_POST_USER_CARD_LIST_UN_ACTIVE) {

                // The reply's list is assigned directly. A null data field gives an empty code
                // list and the placeholder texts.
                unActiveCardList = wo.getData();
                unActiveCardCodeList.clear();
                if (unActiveCardList != null) {
                    for (UserCardListWo.DataBean bean : unActiveCardList) {
                        unActiveCardCodeList.add(bean.getCardNum());
                    }
                }
                // With cards present, the form always shows the first one, replacing any earlier
                // popup choice.
                if (unActiveCardCodeList.size() > 0) {
                    initUnActiveCardView(0);
                } else {
                    tvUnActiveCardNum.setText("当前没有未启用卡");
                    tvCardType.setText("无");
                    tvValidTime.setText("无");
                }
                if (popupSelectUnActiveCard != null) {
                    popupSelectUnActiveCard.refresh(unActiveCardCodeList);
                }
            }

        } else {
            toastMsg("获取国方卡信息失败");
        }
    }


    @Override
    public void responseSuccess(int action, StatusWo wo) {
        // Only the activation reply is acted on. On success both lists are reloaded, which resets
        // the form to the first remaining unactivated card.
        if (action == REQUEST_ACTION_POST_ACTIVE_CARD) {
            if (wo.getStatus() == 1) {
                toastMsg("成功启用");
                refresh();
            } else {
                toastMsg("启用失败");
            }
        }
    }

    @Override
    public void responseSuccess(int action, StandardTimeWo wo) {
        // The server time is stored as returned, without reformatting, before the lists are
        // requested.
        sysStandardTime = wo.getSysTime();
        refresh();
    }

    /**
     * 初始化年月日对话框
     */
    private void initWheelYearMonthDayDialog() {
        // The year range is 2000 to 2100. The dialog is built once and reused by each tap on the
        // start-date row.
        mRxDialogWheelYearMonthDay = new RxDialogWheelYearMonthDay(this, 2000, 2100);
        mRxDialogWheelYearMonthDay.getCheckBox_day().setVisibility(View.GONE);
        mRxDialogWheelYearMonthDay.getYear().setCurrentItem(17);
        mRxDialogWheelYearMonthDay.getTv_sure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selected year, month and day with hyphens. The result is sent as
                // beginDate on activation and kept until the next initUnActiveCardView call
                // overwrites it.
                String dateBegin = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" +
                        mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" +
                        mRxDialogWheelYearMonthDay.getSelectorDay();
                beginDate = dateBegin;

                tvBeginDate.setText(dateBegin);
                mRxDialogWheelYearMonthDay.cancel();
            }
        });
        mRxDialogWheelYearMonthDay.getTv_cancle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxDialogWheelYearMonthDay.cancel();
            }
        });
    }


    /**
     * Returns sysStandardTime when no card is activated. Otherwise it returns the end-time string
     * of the activated card whose end time parses to the most milliseconds. The strict comparison
     * keeps the earliest index on ties, and if no time parses above 0 the first card is returned.
     * Example: end times parsing to 100, 300, 300 return the second card's string.
     */
    private String getBeginDate(){
        if(activeCardList==null||activeCardList.size()==0){
            return sysStandardTime;
        }
        // 取最晚的EndTime
        int latestPosition=0;
        long latestTime = 0;
        for(int i=0;i<activeCardList.size();i++){
            long time = RxTimeUtils.string2Milliseconds(activeCardList.get(i).getEndTime());
            if(time>latestTime){
                latestTime=time;
                latestPosition=i;
            }
        }
        return activeCardList.get(latestPosition).getEndTime();

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_card_manager;
    }

    private class MyAdapter extends BaseQuickAdapter<UserCardListWo.DataBean, BaseViewHolder> {

        public MyAdapter(Context context, List<UserCardListWo.DataBean> data) {
            super(R.layout.item_my_card_menager_content, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserCardListWo.DataBean item) {
            helper.setText(R.id.tv_active_card_num, item.getCardNum());
            // Shows the first 10 characters, for example 2021-06-01 out of 2021-06-01 12:00:00.
            // Both time strings must be at least 10 characters long or substring throws.
            helper.setText(R.id.tv_begin_date, item.getActiveTime().substring(0, 10));
            helper.setText(R.id.tv_end_date, item.getEndTime().substring(0, 10));
            if (item.isActiveState()) {
                helper.setText(R.id.tv_active_status, "已激活");
            } else {
                helper.setText(R.id.tv_active_status, "未激活");
            }
        }
    }

}
