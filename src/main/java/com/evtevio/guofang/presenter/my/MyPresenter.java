/*
 * Turns account, device, card, order, payment, notice and bonus-score requests from the app's
 * screens into calls on Retrofit-built service interfaces, and hands each typed result back to the
 * screens registered for it. Screens register through the add methods, and each of these fills one
 * nullable slot. A post method then wraps its service call with the inherited getCommonObservable,
 * tagged with the caller's requestAction, and subscribes a consumer that forwards the response
 * with that same requestAction. Several results fan out to more than one slot, and requestAction
 * is what lets a screen tell which request a result answers. Many consumers skip empty slots,
 * while others call their slot directly, so the matching screen must be registered before those
 * requests are sent.
 */
package com.evtevio.guofang.presenter.my;

import com.evtevio.guofang.MyApplication;
import com.evtevio.guofang.model.webhttp.HttpConfigure;
import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.BaseObservable;
import com.evtevio.guofang.model.webhttp.observable.BonusBenefitsObservable;
import com.evtevio.guofang.model.webhttp.observable.CardObservable;
import com.evtevio.guofang.model.webhttp.observable.LogObservable;
import com.evtevio.guofang.model.webhttp.observable.OrderObservable;
import com.evtevio.guofang.model.webhttp.observable.PayAddress;
import com.evtevio.guofang.model.webhttp.observable.PayObservable;
import com.evtevio.guofang.model.webhttp.observable.UserLoginedObservable;
import com.evtevio.guofang.model.webhttp.observable.UserUnLoginObservable;
import com.evtevio.guofang.model.webhttp.wo.AddCardOrderWo;
import com.evtevio.guofang.model.webhttp.wo.AttachedCardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CalCardValueWo;
import com.evtevio.guofang.model.webhttp.wo.CardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CardOrderDetailWo;
import com.evtevio.guofang.model.webhttp.wo.CardScoreWo;
import com.evtevio.guofang.model.webhttp.wo.CouponInfoWo;
import com.evtevio.guofang.model.webhttp.wo.DayScoreListWo;
import com.evtevio.guofang.model.webhttp.wo.DeviceWo;
import com.evtevio.guofang.model.webhttp.wo.LogItemWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyListWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyWo;
import com.evtevio.guofang.model.webhttp.wo.OrderItemWo;
import com.evtevio.guofang.model.webhttp.wo.PaySignWo;
import com.evtevio.guofang.model.webhttp.wo.PayStateWo;
import com.evtevio.guofang.model.webhttp.wo.SaveRemitWo;
import com.evtevio.guofang.model.webhttp.wo.StandardTimeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UpdateInfoWo;
import com.evtevio.guofang.model.webhttp.wo.UpdateLogListWo;
import com.evtevio.guofang.model.webhttp.wo.UpfileRemitWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.mylibrary.utils.AppUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One presenter instance can serve many screens at once, because each view type has its own slot
 * rather than one shared view. The service interfaces are created once per instance as fields, so
 * every request sent from this presenter reuses them.
 */
public class MyPresenter extends MyContract.Presenter {

    /**
     * Each view slot starts null and is filled only by its add method. A later call replaces the
     * earlier view, so a slot holds at most one screen.
     */
    private MyContract.RegisterInfoView registerInfoView = null;
    private MyContract.SecondaryDeviceListView secondaryDeviceListView = null;
    private MyContract.UpdateCheckMethodView updateCheckMethodView = null;
    private MyContract.ChangeDeviceView changeDeviceView = null;
    private MyContract.UpdatePasswordView updatePasswordView = null;
    private MyContract.CardManagerView cardManagerView = null;
    private MyContract.UpdateValidMethodView updateValidMethodView = null;
    private MyContract.RechargeView rechargeView = null;

    /**
     * Receives user info, card lists, card dictionaries and card-score results, and every one of
     * those callbacks checks it for null first.
     */
    private MyContract.IntegralRechargeView integralRechargeView=null;
    /**
     * Gets the logout status through responseSuccess and update info through
     * responseSuccessGetUpdateInfoWo. Only the update path checks this slot for null.
     */
    private MyContract.HomeListenenr homeListenenr = null;
    private MyContract.OrderDetailView orderDetailView = null;
    private MyContract.OrderListView orderListView = null;
    private MyContract.UserLogListView userLogListView = null;
    private MyContract.OrderDetailsView orderDetailsView = null;
    private MyContract.RemittanceInformationView remittanceInformationView = null;
    private MyContract.CheckUpdateView checkUpdateView=null;
    private MyContract.NotifyView notifyView=null;
    private MyContract.NotifyTitleListView notifyTitleListView=null;
    private MyContract.UpdateLogListView updateLogListView=null;

    /**
     * Only the day-score list and score-detail callbacks deliver here, and both call it directly,
     * so it must be registered before either request is sent.
     */
    private MyContract.BonusBenefitsView bonusBenefitsView=null;
    /**
     * Service interfaces are built when the presenter is constructed, once per instance, from the
     * shared RetrofitManager. The user info, password, device, logout and notice calls all go
     * through this one.
     */
    private UserLoginedObservable loginedObservable = RetrofitManager.getCommonObservable(UserLoginedObservable.class);
    /**
     * Used here only for the update check, which postPlatformUpdate sends with the platform type
     * and the installed version code.
     */
    private UserUnLoginObservable userUnLoginObservable = RetrofitManager.getCommonObservable(UserUnLoginObservable.class);
    private CardObservable cardObservable = RetrofitManager.getCommonObservable(CardObservable.class);
    private OrderObservable orderObservable = RetrofitManager.getCommonObservable(OrderObservable.class);
    private LogObservable logObservable = RetrofitManager.getCommonObservable(LogObservable.class);
    private PayObservable payObservable = RetrofitManager.getCommonObservable(PayObservable.class);
    /**
     * Built through getCommonObservable2 rather than getCommonObservable. In this class it serves
     * only the standard-time request.
     */
    private BaseObservable baseObservable = RetrofitManager.getCommonObservable2(BaseObservable.class);
    private BonusBenefitsObservable bonusBenefitsObservable= RetrofitManager.getCommonObservable(BonusBenefitsObservable.class);
    /**
     * The BaseView is handed to the parent presenter. No view slot is filled here, so each screen
     * still has to register through its own add method.
     */
    public MyPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * Registers the screen for day-score and score-detail results. Passing null empties the slot,
     * and both of those callbacks call it without a check.
     */
    @Override
    public void addBonusBenefitsView(MyContract.BonusBenefitsView view){
        this.bonusBenefitsView=view;
    }
    /**
     * The register-info screen receives the widest range of results when set: user info, user-info
     * update status, both device lists, and the device remark, authorize, stop and delete results.
     */
    @Override
    public void addRegisterInfoViewListener(MyContract.RegisterInfoView view) {
       this.registerInfoView=view;
    }

    /**
     * Receives both device lists and the remark, authorize, stop and delete results. Each of those
     * callbacks checks this slot for null.
     */
    @Override
    public void addSecondaryDeviceListView(MyContract.SecondaryDeviceListView view) {
     this.secondaryDeviceListView=view;
    }

    /**
     * Receives the status of user-info updates and of the unbind-code and bind-code requests,
     * always behind a null check.
     */
    @Override
    public void addUpdateCheckMethodView(MyContract.UpdateCheckMethodView view) {
     this.updateCheckMethodView=view;
    }

    /**
     * Receives user info, device lists, the main-device code, the main-device update status and
     * the card list, each behind a null check.
     */
    @Override
    public void addChangeDeviceView(MyContract.ChangeDeviceView view) {
      this.changeDeviceView=view;
    }

    /**
     * Both password callbacks use this slot directly, so it must be set before postNewPasswordCode
     * or postUpdatePassword is called.
     */
    @Override
    public void addUpdatePasswordView(MyContract.UpdatePasswordView view) {
     this.updatePasswordView=view;
    }

    /**
     * The card list and standard-time results check this slot for null. postActiveCard delivers to
     * it directly.
     */
    @Override
    public void addCardManagerView(MyContract.CardManagerView view) {
       this.cardManagerView=view;
    }

    /**
     * Both valid-method callbacks deliver here without a null check, so register this before
     * postValidMethodCode or postUpdateValidMethod.
     */
    @Override
    public void addUpdateValidMethodView(MyContract.UpdateValidMethodView view) {
      this.updateValidMethodView=view;
    }

    /**
     * User info, card list, card dictionary and card-value results check this slot for null. The
     * attached-dictionary, coupon-info and add-order results call it directly.
     */
    @Override
    public void addRechargeView(MyContract.RechargeView view) {
      this.rechargeView=view;
    }

    /**
     * Order detail, delete and pay-state results check this slot for null. The offline and order
     * pay-status results, the Alipay sign and the in-pay address call it directly.
     */
    @Override
    public void addOrderDetailView(MyContract.OrderDetailView view) {
       this.orderDetailView=view;
    }

    /**
     * Receives the order list and standard-time results, both null-checked.
     */
    @Override
    public void addOrderListView(MyContract.OrderListView view) {
       this.orderListView=view;
    }

    /**
     * The standard-time result checks this slot for null, but the log-list result calls it
     * directly.
     */
    @Override
    public void addUserLogListView(MyContract.UserLogListView view) {
       this.userLogListView=view;
    }

    /**
     * postAddCardOrderb delivers here directly. The order detail, delete and pay-state results
     * check the slot for null first.
     */
    @Override
    public void addOrderDetailsView(MyContract.OrderDetailsView view) {
       this.orderDetailsView=view;
    }

    /**
     * Order detail checks this slot for null. The save-remit and file-upload results call it
     * directly.
     */
    @Override
    public void addRemittanceInformationView(MyContract.RemittanceInformationView view) {
      this.remittanceInformationView=view;
    }

    @Override
    public void addHomeListenenr(MyContract.HomeListenenr view) {
       this.homeListenenr=view;
    }

    /**
     * Filled only for the update check. postPlatformUpdate is the single sender, and it checks for
     * null.
     */
    @Override
    public void addCheckUpdateView(MyContract.CheckUpdateView view) {
       this.checkUpdateView=view;
    }

    /**
     * The notice detail and the read status both reach this slot without a null check.
     */
    @Override
    public void addNotifyView(MyContract.NotifyView view) {
        this.notifyView=view;
    }

    /**
     * postNotifyList is the only sender to this slot.
     */
    @Override
    public void addNotifyTitleListView(MyContract.NotifyTitleListView view) {
       this.notifyTitleListView=view;
    }

    /**
     * Only postUpdateInfoList delivers here, and it does so directly.
     */
    @Override
    public void addUpdateLogListView(MyContract.UpdateLogListView view) {
        this.updateLogListView=view;
    }

    @Override
    public void addIntegralRechargeView(MyContract.IntegralRechargeView view) {
        this.integralRechargeView=view;
    }

    /**
     * Fetches user info and passes the same UserInfoWo to the register info, change device,
     * integral recharge and recharge screens, in that order, skipping any that are unset.
     */
    @Override
    public void postUserInfo(int requestAction) {
        // The parent's getCommonObservable wraps the call together with requestAction. Only a
        // success consumer is passed to subscribe here, as in every method below.
        getCommonObservable(requestAction, loginedObservable.userInfo(""))
                .subscribe(new Consumer<UserInfoWo>() {
                    @Override
                    public void accept(UserInfoWo userInfoWo) throws Exception {
                   if(registerInfoView!=null){
                       registerInfoView.responseSuccess(requestAction,userInfoWo);
                   }
                   if(changeDeviceView!=null){
                       changeDeviceView.responseSuccess(requestAction,userInfoWo);
                   }
                   if(integralRechargeView!=null){
                       integralRechargeView.responseSuccess(requestAction,userInfoWo);
                   }
                        if(rechargeView!=null){
                            rechargeView.responseSuccess(requestAction,userInfoWo);
                        }

                    }
                });
    }

    /**
     * Fourteen strings are forwarded by position to updateUserInfo, so their order must match that
     * method. The status reaches the register-info and check-method screens, whichever are set.
     */
    @Override
    public void postUpdateUserInfo(int requestAction, String name, String mobile,String email,String address,String country,String area,String contact,String contactTel,String contactMobile,String contactEmail,String checkMethod,String newCheckMethod,String unBindCode,String bindCode) {
        getCommonObservable(requestAction, loginedObservable.updateUserInfo(name, mobile,email,address,country,area,contact,contactTel,contactMobile,contactEmail,checkMethod,newCheckMethod,unBindCode,bindCode))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                       if(registerInfoView!=null){
                           registerInfoView.responseSuccess(requestAction,statusWo);
                       }

                        if(updateCheckMethodView!=null){
                            updateCheckMethodView.responseSuccess(requestAction,statusWo);
                        }
                    }
                });
    }

    /**
     * The status goes only to the check-method screen and is dropped when that slot is empty.
     */
    @Override
    public void postUnBindCode(int requestAction) {
        getCommonObservable(requestAction, loginedObservable.getUnBindCode(""))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                   if(updateCheckMethodView!=null){
                       updateCheckMethodView.responseSuccess(requestAction,statusWo);
                   }
                    }
                });
    }

    /**
     * checkMethod and equipmentCode are forwarded unchanged. Only the check-method screen receives
     * the status.
     */
    @Override
    public void postBindCode(int requestAction, String checkMethod, String equipmentCode) {
        getCommonObservable(requestAction, loginedObservable.getBindCode(checkMethod,equipmentCode))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                       if(updateCheckMethodView!=null){
                           updateCheckMethodView.responseSuccess(requestAction,statusWo);
                       }
                    }
                });

    }

    /**
     * The same DeviceWo goes to each registered view, in this order: register info, secondary
     * device list, change device. The mainDevice value is forwarded unchanged.
     */
    @Override
    public void postDeviceList(int requestAction, int mainDevice) {
        getCommonObservable(requestAction, loginedObservable.deviceList(mainDevice))
                .subscribe(new Consumer<DeviceWo>() {
                    @Override
                    public void accept(DeviceWo deviceWo) throws Exception {
                   // Every set view receives the same DeviceWo reference, so a change one view
                   // makes to it is visible to the views called after it.
                   if(registerInfoView!=null){
                       registerInfoView.responseSuccess(requestAction,deviceWo);
                   }
                    if(secondaryDeviceListView!=null){
                        secondaryDeviceListView.responseSuccess(requestAction,deviceWo);
                    }
                    if(changeDeviceView!=null){
                        changeDeviceView.responseSuccess(requestAction,deviceWo);
                    }
                    }
                });
    }

    /**
     * Same receivers as postDeviceList, but this goes to deviceListb and always passes 0 instead
     * of a caller-supplied mainDevice.
     */
    @Override
    public void postDeviceListB(int requestAction) {
        getCommonObservable(requestAction, loginedObservable.deviceListb(0))
                .subscribe(new Consumer<DeviceWo>() {
                    @Override
                    public void accept(DeviceWo deviceWo) throws Exception {
                        if(registerInfoView!=null){
                            registerInfoView.responseSuccess(requestAction,deviceWo);
                        }
                        if(secondaryDeviceListView!=null){
                            secondaryDeviceListView.responseSuccess(requestAction,deviceWo);
                        }
                        if(changeDeviceView!=null){
                            changeDeviceView.responseSuccess(requestAction,deviceWo);
                        }
                    }
                });
    }

    /**
     * deviceId is a boxed Integer and is forwarded as given, null included. The status reaches the
     * register-info and secondary-device-list screens when they are set.
     */
    @Override
    public void postUpdateDeviceRemark(int requestAction, Integer deviceId, String remark) {
        getCommonObservable(requestAction, loginedObservable.updateDeviceRemark(deviceId,remark))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                  if(registerInfoView!=null){
                      registerInfoView.responseSuccess(requestAction,statusWo);
                  }
                        if(secondaryDeviceListView!=null){
                            secondaryDeviceListView.responseSuccess(requestAction,statusWo);
                        }
                    }
                });
    }

    /**
     * Same delivery as postUpdateDeviceRemark, but the call goes to updateDeviceRemarkb.
     */
    @Override
    public void postUpdateDeviceRemarkB(int requestAction, Integer deviceId, String remark) {
        getCommonObservable(requestAction, loginedObservable.updateDeviceRemarkb(deviceId,remark))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                        if(registerInfoView!=null){
                            registerInfoView.responseSuccess(requestAction,statusWo);
                        }
                        if(secondaryDeviceListView!=null){
                            secondaryDeviceListView.responseSuccess(requestAction,statusWo);
                        }
                    }
                });
    }

    /**
     * deviceId is a primitive int here, unlike in the remark calls, so it cannot be null. The
     * status goes to the same two screens.
     */
    @Override
    public void postUpdateAuthorize(int requestAction, int deviceId) {
        getCommonObservable(requestAction, loginedObservable.updateAuthorize(deviceId))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                        if(registerInfoView!=null){
                            registerInfoView.responseSuccess(requestAction,statusWo);
                        }
                        if(secondaryDeviceListView!=null){
                            secondaryDeviceListView.responseSuccess(requestAction,statusWo);
                        }
                    }
                });
    }

    /**
     * Same id and delivery as postUpdateAuthorize, but the call goes to updateAuthorizeb.
     */
    @Override
    public void postUpdateAuthorizeB(int requestAction, int deviceId) {
        getCommonObservable(requestAction, loginedObservable.updateAuthorizeb(deviceId))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                        if(registerInfoView!=null){
                            registerInfoView.responseSuccess(requestAction,statusWo);
                        }
                        if(secondaryDeviceListView!=null){
                            secondaryDeviceListView.responseSuccess(requestAction,statusWo);
                        }
                    }
                });
    }

    /**
     * The status reaches the register-info and secondary-device-list screens. No list is fetched
     * again here, so a screen that wants the new list has to call postDeviceList or
     * postDeviceListB itself.
     */
    @Override
    public void postDeleteDevice(int requestAction, int deviceId) {
        getCommonObservable(requestAction, loginedObservable.deleteDevice(deviceId))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                        if(registerInfoView!=null){
                            registerInfoView.responseSuccess(requestAction,statusWo);
                        }
                        if(secondaryDeviceListView!=null){
                            secondaryDeviceListView.responseSuccess(requestAction,statusWo);
                        }
                    }
                });
    }

    /**
     * Same id handling and the same two receivers as postDeleteDevice, but the call goes to
     * updateAuthorizeStop.
     */
    @Override
    public void postUpdateAuthorizeStop(int requestAction, int deviceId) {
        getCommonObservable(requestAction, loginedObservable.updateAuthorizeStop(deviceId))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                        if(registerInfoView!=null){
                            registerInfoView.responseSuccess(requestAction,statusWo);
                        }
                        if(secondaryDeviceListView!=null){
                            secondaryDeviceListView.responseSuccess(requestAction,statusWo);
                        }
                    }
                });
    }

    /**
     * The returned status goes only to the change-device screen and is skipped when that slot is
     * empty.
     */
    @Override
    public void postMainDeviceCode(int requestAction) {
        getCommonObservable(requestAction, loginedObservable.getMainDeviceCode(""))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                  if(changeDeviceView!=null){
                      changeDeviceView.responseSuccess(requestAction,statusWo);
                  }
                    }
                });
    }

    /**
     * deviceId and validCode are forwarded in that order. The status goes only to the
     * change-device screen.
     */
    @Override
    public void postUpdateMainDevice(int requestAction, int deviceId, String validCode) {
        getCommonObservable(requestAction, loginedObservable.updateMainDevice(deviceId,validCode))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                   if(changeDeviceView!=null){
                       changeDeviceView.responseSuccess(requestAction,statusWo);
                   }
                    }
                });
    }

    /**
     * The card list is shared by four screens. activeState, pageSize and page are forwarded as
     * given, including null.
     */
    @Override
    public void postUserCardList(int requestAction, Integer activeState, Integer pageSize, Integer page) {
        getCommonObservable(requestAction, cardObservable.userCardList(activeState,pageSize,page))
                .subscribe(new Consumer<UserCardListWo>() {
                    @Override
                    public void accept(UserCardListWo userCardListWo) throws Exception {
                      // Delivery order is change device, card manager, recharge, then integral
                      // recharge, each skipped when unset.
                      if(changeDeviceView!=null){
                          changeDeviceView.responseSuccess(requestAction,userCardListWo);
                      }
                        if(cardManagerView!=null){
                            cardManagerView.responseSuccess(requestAction,userCardListWo);
                        }
                        if(rechargeView!=null){
                            rechargeView.responseSuccess(requestAction,userCardListWo);
                        }
                        if(integralRechargeView!=null){
                            integralRechargeView.responseSuccess(requestAction,userCardListWo);
                        }
                    }
                });
    }

    /**
     * The status goes straight to updatePasswordView with no null check, so that screen must be
     * registered first.
     */
    @Override
    public void postNewPasswordCode(int requestAction) {
        getCommonObservable(requestAction, loginedObservable.getNewPasswordCode(""))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                        updatePasswordView.responseSuccess(requestAction,statusWo);
                    }
                });
    }

    /**
     * The old password, new password and validation code are forwarded in this order. The status
     * goes only to updatePasswordView.
     */
    @Override
    public void postUpdatePassword(int requestAction, String oldPassword, String newPassword, String validCode) {
        getCommonObservable(requestAction, loginedObservable.updatePassword(oldPassword,newPassword,validCode))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                     updatePasswordView.responseSuccess(requestAction,statusWo);
                    }
                });
    }

    /**
     * The status goes only to cardManagerView, so that view must be registered. validMethod and
     * password are forwarded unchanged, including null.
     */
    @Override
    public void postActiveCard(int requestAction, Integer cardId, String beginDate,Integer validMethod,String password) {
        getCommonObservable(requestAction, cardObservable.activeCard(cardId,beginDate,validMethod,password))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                        cardManagerView.responseSuccess(requestAction,statusWo);
                    }
                });
    }

    /**
     * Delivers straight to updateValidMethodView, which must be registered before this is called.
     */
    @Override
    public void postValidMethodCode(int requestAction) {
        getCommonObservable(requestAction, cardObservable.getValidMethodCode(""))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                 updateValidMethodView.responseSuccess(requestAction,statusWo);
                    }
                });
    }

    /**
     * cardId, validMethod, validCode and password are forwarded in that order, nulls included. The
     * status goes only to updateValidMethodView.
     */
    @Override
    public void postUpdateValidMethod(int requestAction, Integer cardId, Integer validMethod, String validCode, String password) {
        getCommonObservable(requestAction, cardObservable.updateValidMethod(cardId,validMethod,validCode,password))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                 updateValidMethodView.responseSuccess(requestAction,statusWo);
                    }
                });
    }

    /**
     * currency, pageSize, page and listType are forwarded in that order, nulls included. The
     * recharge and integral recharge screens get the same result when set.
     */
    @Override
    public void postListCardDictionary(int requestAction, Integer currency, Integer pageSize, Integer page,Integer listType) {
        getCommonObservable(requestAction, cardObservable.listCardDictionary(currency,pageSize,page,listType))
                .subscribe(new Consumer<CardDictionaryWo>() {
                    @Override
                    public void accept(CardDictionaryWo cardDictionaryWo) throws Exception {
                     if(rechargeView!=null){
                         rechargeView.responseSuccess(requestAction,cardDictionaryWo);
                     }
                        if(integralRechargeView!=null){
                            integralRechargeView.responseSuccess(requestAction,cardDictionaryWo);
                        }

                    }
                });
    }

    /**
     * parentID is forwarded as given. The attached dictionary goes only to rechargeView, without a
     * null check.
     */
    @Override
    public void postListAttachedCardDictionary(int requestAction, Integer parentID) {
        getCommonObservable(requestAction, cardObservable.listAttachedCardDictionary(parentID))
                .subscribe(new Consumer<AttachedCardDictionaryWo>() {
                    @Override
                    public void accept(AttachedCardDictionaryWo attachedCardDictionaryWo) throws Exception {
                  rechargeView.responseSuccess(requestAction,attachedCardDictionaryWo);
                    }
                });
    }

    /**
     * type and cardCount are forwarded in that order. The coupon info goes directly to
     * rechargeView.
     */
    @Override
    public void postCouponInfo(int requestAction, Integer type, Integer cardCount) {
        getCommonObservable(requestAction, cardObservable.getCouponInfo(type,cardCount))
                .subscribe(new Consumer<CouponInfoWo>() {
                    @Override
                    public void accept(CouponInfoWo couponInfoWo) throws Exception {
                        rechargeView.responseSuccess(requestAction,couponInfoWo);
                    }
                });
    }

    /**
     * Eight values are forwarded by position to addCardOrder. The created order goes directly to
     * rechargeView, whereas postAddCardOrderb delivers to orderDetailsView instead.
     */
    @Override
    public void postAddCardOrder(int requestAction, Integer cardId, Integer attenedCardID, Integer attenedCardCount, Integer needCoupon, Integer payWay, String couponCardNum, Integer couponCardID, String remark) {
        getCommonObservable(requestAction,cardObservable.addCardOrder(cardId,attenedCardID,attenedCardCount,needCoupon,payWay,couponCardNum,couponCardID,remark))
                .subscribe(new Consumer<AddCardOrderWo>() {
                    @Override
                    public void accept(AddCardOrderWo addCardOrderWo) throws Exception {
                   rechargeView.responseSuccess(requestAction,addCardOrderWo);
                    }
                });
    }

    /**
     * Fifteen values are forwarded by position to addCardOrderb, so the order must match that
     * method's parameters. couponPrice and sumPrice are floats and pass through as given.
     */
    @Override
    public void postAddCardOrderb(int requestAction, Integer cardId, Integer couponType, float couponPrice, float sumPrice, Integer currency, Integer payWay, Integer isInvoice, Integer invoiceType, String purchaser, String identNum, String addr, String tel, String bank, String account, String remark) {
        getCommonObservable(requestAction,cardObservable.addCardOrderb(cardId,couponType,couponPrice,sumPrice,currency,payWay,isInvoice,invoiceType,purchaser,identNum,addr,tel,bank,account,remark))
                .subscribe(new Consumer<AddCardOrderWo>() {
                    @Override
                    public void accept(AddCardOrderWo addCardOrderWo) throws Exception {
                  // The created order reaches only orderDetailsView, with no null check.
                  orderDetailsView.responseSuccess(requestAction,addCardOrderWo);
                    }
                });
    }

    /**
     * One detail result fans out to the order detail, order details and remittance information
     * screens, each skipped when unset.
     */
    @Override
    public void postCardOrderDetail(int requestAction, Integer cardOrderId) {
        getCommonObservable(requestAction, cardObservable.cardOrderDetail(cardOrderId))
                .subscribe(new Consumer<CardOrderDetailWo>() {
                    @Override
                    public void accept(CardOrderDetailWo cardOrderDetailWo) throws Exception {
                    if(orderDetailView!=null){
                        orderDetailView.responseSuccess(requestAction,cardOrderDetailWo);
                    }
                   if(orderDetailsView!=null){
                       orderDetailsView.responseSuccess(requestAction,cardOrderDetailWo);
                   }
                    if(remittanceInformationView!=null){
                        remittanceInformationView.responseSuccess(requestAction,cardOrderDetailWo);
                    }
                    }
                });
    }

    /**
     * cardOrderId and delFlag are forwarded in that order. The status reaches the order detail and
     * order details screens when they are set.
     */
    @Override
    public void postDeleteOrder(int requestAction, Integer cardOrderId,Integer delFlag) {
        getCommonObservable(requestAction, orderObservable.deleteOrder(cardOrderId,delFlag))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                     if(orderDetailView!=null){
                         orderDetailView.responseSuccess(requestAction,statusWo);
                     }
                        if(orderDetailsView!=null){
                            orderDetailsView.responseSuccess(requestAction,statusWo);
                        }
                    }
                });
    }

    /**
     * Only the order id is sent. The status goes directly to orderDetailView.
     */
    @Override
    public void postUpdateOfflinePayStatus(int requestAction, Integer cardOrderId) {
        getCommonObservable(requestAction, orderObservable.updateOfflinePayStatus(cardOrderId))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                  orderDetailView.responseSuccess(requestAction,statusWo);
                    }
                });
    }

    /**
     * Same input and receiver as postUpdateOfflinePayStatus, but the call goes to
     * updateOrderPayStatus.
     */
    @Override
    public void postUpdateOrderPayStatus(int requestAction, Integer cardOrderId) {
        getCommonObservable(requestAction, orderObservable.updateOrderPayStatus(cardOrderId))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                  orderDetailView.responseSuccess(requestAction,statusWo);
                    }
                });
    }

    /**
     * Sends the order number string rather than a numeric id. The PaySignWo goes directly to
     * orderDetailView.
     */
    @Override
    public void postAlipaySign(int requestAction, String cardOrderNo) {
        getCommonObservable(requestAction, payObservable.GetAlipaySign(cardOrderNo))
                .subscribe(new Consumer<PaySignWo>() {
                    @Override
                    public void accept(PaySignWo paySignWo) throws Exception {
                  orderDetailView.responseSuccess(requestAction,paySignWo);
                    }
                });
    }

    /**
     * Takes the numeric order id. The PayAddress result goes directly to orderDetailView.
     */
    @Override
    public void postInPay(int requestAction, Integer orderId) {
        getCommonObservable(requestAction, payObservable.inPay(orderId))
                .subscribe(new Consumer<PayAddress>() {
                    @Override
                    public void accept(PayAddress payAddressList) throws Exception {
                   orderDetailView.responseSuccess(requestAction,payAddressList);
                    }
                });
    }

    /**
     * Same order id as postInPay. The pay state reaches the order detail and order details
     * screens, each behind a null check.
     */
    @Override
    public void postInPayState(int requestAction, Integer orderId) {
        getCommonObservable(requestAction, payObservable.inPayState(orderId))
                .subscribe(new Consumer<PayStateWo>() {
                    @Override
                    public void accept(PayStateWo payStateWo) throws Exception {
                        if(orderDetailView!=null){
                            orderDetailView.responseSuccess(requestAction,payStateWo);
                        }
                        if(orderDetailsView!=null){
                            orderDetailsView.responseSuccess(requestAction,payStateWo);
                        }
                    }
                });

    }

    /**
     * from and to are strings and, with payStatus, orderType, pageSize and page, are forwarded in
     * that order. Only orderListView receives the result, after a null check.
     */
    @Override
    public void postOrderList(int requestAction, String from, String to, Integer payStatus, Integer orderType, Integer pageSize, Integer page) {
        getCommonObservable(requestAction, orderObservable.orderList(from,to,payStatus,orderType,pageSize,page))
                .subscribe(new Consumer<OrderItemWo>() {
                    @Override
                    public void accept(OrderItemWo orderItemWo) throws Exception {
                   if(orderListView!=null){
                       orderListView.responseSuccess(requestAction,orderItemWo);
                   }
                    }
                });
    }

    /**
     * The one call made through baseObservable. The same StandardTimeWo goes to the order list,
     * card manager and user log list screens, whichever are set.
     */
    @Override
    public void postStandardTime(int requestAction, Integer type) {
        getCommonObservable(requestAction, baseObservable.getStandardTimeWo(type))
                .subscribe(new Consumer<StandardTimeWo>() {
                    @Override
                    public void accept(StandardTimeWo standardTimeWo) throws Exception {
                   if(orderListView!=null){
                       orderListView.responseSuccess(requestAction,standardTimeWo);
                   }
                        if(cardManagerView!=null){
                            cardManagerView.responseSuccess(requestAction,standardTimeWo);
                        }
                        if(userLogListView!=null){
                            userLogListView.responseSuccess(requestAction,standardTimeWo);
                        }
                    }
                });
    }

    /**
     * Same from, to, pageSize and page shape as postOrderList, without the status and type
     * filters. The result goes directly to userLogListView.
     */
    @Override
    public void postUserLogList(int requestAction, String from, String to, Integer pageSize, Integer page) {
        getCommonObservable(requestAction, logObservable.userLogList(from,to,pageSize,page))
                .subscribe(new Consumer<LogItemWo>() {
                    @Override
                    public void accept(LogItemWo logItemWo) throws Exception {
                        userLogListView.responseSuccess(requestAction,logItemWo);
                    }
                });
    }

    /**
     * Delivers directly to homeListenenr. No view slot is cleared here, so registered screens stay
     * attached after logout.
     */
    @Override
    public void postLogout(int requestAction) {
        getCommonObservable(requestAction, loginedObservable.logout(""))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                homeListenenr.responseSuccess(requestAction,statusWo);
                    }
                });
    }

    /**
     * Sends the platform type and installed version code to the update endpoint, then hands the
     * same UpdateInfoWo to both update receivers.
     */
    @Override
    public void postPlatformUpdate(int requestAction) {
        // Fixed to the Android constant from HttpConfigure, so every update check sent from here
        // reports the same platform.
        Integer platformType = HttpConfigure.PLATFORM_TYPE_ANDROID;
        // Read through the application context, so no screen is needed to build the request.
        Integer currentVersionCode = AppUtil.getVersionCode(MyApplication.getContext());

        getCommonObservable(requestAction,
                userUnLoginObservable.platformUpdate(platformType, currentVersionCode))
                .subscribe(new Consumer<UpdateInfoWo>() {
                    @Override
                    public void accept(UpdateInfoWo updateInfoWo) throws Exception {
                        // homeListenenr gets the result through its own
                        // responseSuccessGetUpdateInfoWo, and checkUpdateView through plain
                        // responseSuccess. Both receive the same object.
                        if(homeListenenr!=null){
                            homeListenenr.responseSuccessGetUpdateInfoWo(requestAction,updateInfoWo);
                        }
                        if(checkUpdateView!=null){
                            checkUpdateView.responseSuccess(requestAction,updateInfoWo);
                        }

                    }
                });
    }

    /**
     * Nine values are forwarded by position to saveRemit. remitMoney is a float. The result goes
     * only to remittanceInformationView.
     */
    @Override
    public void postSaveRemit(int requestAction, Integer orderID, String remittor, String remitBank, Integer remitCurrency, float remitMoney, String remitDate,String skName,String skBank,String skAccount) {
        getCommonObservable(requestAction, payObservable.saveRemit(orderID,remittor,remitBank,remitCurrency,remitMoney,remitDate,skName,skBank,skAccount))
                .subscribe(new Consumer<SaveRemitWo>() {
                    @Override
                    public void accept(SaveRemitWo saveRemitWo) throws Exception {
                  remittanceInformationView.responseSuccess(requestAction,saveRemitWo);
                    }
                });
    }

    /**
     * Builds a multipart form holding the chosen image file and the order id, sends it, and hands
     * the result to the remittance information screen.
     */
    @Override
    public void upfileRemit(int requestAction, Integer cardOrderId, String fileName) {
        MultipartBody.Builder builder= new MultipartBody.Builder();
        // The file part is labelled image/png whatever the file's real type. The path is turned
        // into a File with no existence check here.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"),new File(fileName) );
        // The form field is named file and the upload name is the last path segment, so
        // /sdcard/a/remit.png is sent as remit.png.
        builder.addFormDataPart("file",new File(fileName).getName(), body);
        // String concatenation turns the id into text, so 42 becomes 42. A null cardOrderId
        // becomes the text null rather than throwing.
        builder.addFormDataPart("orderID", cardOrderId+"");
        // FORM sends the body as multipart/form-data, whereas the builder's default type is
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        getCommonObservable(requestAction, payObservable.upfileRemitWo(builder.build()))
                .subscribe(new Consumer<UpfileRemitWo>() {
                    @Override
                    public void accept(UpfileRemitWo upfileRemitWo) throws Exception {
                  // The upload result reaches only remittanceInformationView, without a null
                  // check.
                  remittanceInformationView.responseSuccess(requestAction,upfileRemitWo);
                    }
                });

    }


    /**
     * Delivers only to notifyTitleListView. ntType is forwarded as given.
     */
    @Override
    public void postNotifyList(int requestAction,Integer ntType) {
        getCommonObservable(requestAction,loginedObservable.getNotifyList(ntType))
                .subscribe(new Consumer<NotifyListWo>() {
                    @Override
                    public void accept(NotifyListWo notifyListWo) throws Exception {
                     notifyTitleListView.responseSuccess(requestAction,notifyListWo);
                    }
                });
    }

    /**
     * ntid is forwarded as given. The NotifyWo goes directly to notifyView.
     */
    @Override
    public void postNotify(int requestAction,Integer ntid) {
        getCommonObservable(requestAction,loginedObservable.getNotify(ntid))
                .subscribe(new Consumer<NotifyWo>() {
                    @Override
                    public void accept(NotifyWo notifyListWo) throws Exception {
                        notifyView.responseSuccess(requestAction,notifyListWo);
                    }
                });

    }

    /**
     * Takes the same ntid as postNotify and delivers to the same notifyView, so that screen tells
     * the detail and the read status apart by requestAction or by result type.
     */
    @Override
    public void postNotifyReaded(int requestAction,Integer ntid) {
        getCommonObservable(requestAction,loginedObservable.getNotifyReaded(ntid))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo notifyListWo) throws Exception {
                        notifyView.responseSuccess(requestAction,notifyListWo);
                    }
                });
    }

    /**
     * The update log list goes directly to updateLogListView, which must be registered first.
     */
    @Override
    public void postUpdateInfoList(int requestAction) {
        getCommonObservable(requestAction,loginedObservable.getUpdateInfoList(""))
                .subscribe(new Consumer<UpdateLogListWo>() {
                    @Override
                    public void accept(UpdateLogListWo updateLogListWo) throws Exception {
                   updateLogListView.responseSuccess(requestAction,updateLogListWo);
                    }
                });

    }
    /**
     * The day-score list goes directly to bonusBenefitsView, with no null check.
     */
    @Override
    public void postDayScoreList(int requestAction){
        getCommonObservable(requestAction,bonusBenefitsObservable.getDayScoreList(""))
                .subscribe(new Consumer<DayScoreListWo>() {
                    @Override
                    public void accept(DayScoreListWo dayScoreListWo) throws Exception {
                   bonusBenefitsView.responseSuccess(requestAction,dayScoreListWo);
                    }
                });
    }

    /**
     * itemName and scoreDate are forwarded as strings and score as a float, all unchanged.
     */
    @Override
    public void addScoreDetail(int requestAction,String itemName,String scoreDate,float score){
        getCommonObservable(requestAction,bonusBenefitsObservable.addScoreDetail(itemName,scoreDate,score))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                     // The status goes directly to bonusBenefitsView, the same slot that receives
                     // the day-score list.
                     bonusBenefitsView.responseSuccess(requestAction,statusWo);
                    }
                });
    }

    /**
     * Goes through payObservable, not bonusBenefitsObservable. The card-score result reaches only
     * integralRechargeView, and only when it is set.
     */
    @Override
    public void postAddCardScore(int requestAction, Integer cardId, Integer score) {
        getCommonObservable(requestAction,payObservable.addCardScore(cardId,score))
                .subscribe(new Consumer<CardScoreWo>() {
                    @Override
                    public void accept(CardScoreWo cardScoreWo) throws Exception {
                        if(integralRechargeView!=null){
                            integralRechargeView.responseSuccess(requestAction,cardScoreWo);
                        }
                    }
                });
    }

    /**
     * cardID is forwarded as given. The computed card value reaches only rechargeView, after a
     * null check.
     */
    @Override
    public void postCalCardValue(int requestAction, Integer cardID) {
        getCommonObservable(requestAction,cardObservable.calCardValue(cardID))
                .subscribe(new Consumer<CalCardValueWo>() {
                    @Override
                    public void accept(CalCardValueWo calCardValueWo) throws Exception {
                    if(rechargeView!=null){
                        rechargeView.responseSuccess(requestAction,calCardValueWo);
                    }
                    }
                });
    }
}
