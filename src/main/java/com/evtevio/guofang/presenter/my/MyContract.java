package com.evtevio.guofang.presenter.my;

import com.evtevio.guofang.model.webhttp.observable.PayAddress;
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
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

/**
 * MyContract pairs the presenter for the personal-account screens with the callback interfaces its
 * views implement. Every request takes an int action that comes back unchanged with the answer, so
 * one view that fires several requests can tell which call a result belongs to.
 */
public class MyContract {

    /**
     * This class only declares requests; a subclass does the work. Sending a request and
     * registering a view are separate calls, so a screen adds its view with the matching add
     * method before it posts. Most request arguments are boxed and can be null. In
     * postAddCardOrderb, couponPrice and sumPrice are primitive floats and cannot be null.
     */
    public abstract static class Presenter extends AbstractBasePresenterImp{

        /**
         * The view goes straight to the base class. This class holds no state of its own.
         */
        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * 获取个人信息
         * @param action
         */
        public abstract void postUserInfo(int action);
        /**
         * 修改个人信息
         */
        public abstract void postUpdateUserInfo(int action, String name, String mobile, String email, String address, String country,
                                                String area, String contact, String contactTel, String contactMobile, String contactEmail,
                                                String checkMethod, String newCheckMethod, String unBindCode, String bindCode);
        /**
         * 修改密码的监听
         * @param updatePasswordView
         */
        public abstract void addUpdatePasswordView(UpdatePasswordView updatePasswordView);

        /**
         * 发送验证方式的验证码
         */
        public abstract void postValidMethodCode(int action);

        /**
         * 发送修改密码的验证码
         */
        public abstract void postNewPasswordCode(int action);
        /**
         * 修改账号密码
         * @param oldPassword 原密码
         * @param newPassword 新密码
         * @param validCode 验证码
         */
        public abstract void postUpdatePassword(int action, String oldPassword, String newPassword, String validCode);

        /**
         * 添加修改验证方式的监听
         * @param updateCheckMethodView
         */
        public abstract void addUpdateCheckMethodView(UpdateCheckMethodView updateCheckMethodView);

        /**
         * 修改验证方式
         * @param cardId 点卡ID
         * @param validMethod 修改的method
         * @param validCode 接收的验证码（ 已发送的验证码）
         * @param password 修改的登录密码
         */
        public abstract void postUpdateValidMethod(int action, Integer cardId, Integer validMethod, String validCode, String password);
        /**
         * 添加或修改验证码方式的监听
         * @param updateValidMethodView
         */
        public abstract void addUpdateValidMethodView(UpdateValidMethodView updateValidMethodView);

        /**
         * 获取用户日志
         * @param action
         * @param from
         * @param to
         * @param pageSize
         * @param page
         */
        public abstract void postUserLogList(int action, String from, String to, Integer pageSize, Integer page);
        /**
         * 添加获取用户日志监听
         * @param userLogListView
         */
        public abstract void addUserLogListView(UserLogListView userLogListView);

        /**
         * 获取用户的卡列表
         * @param action
         * @param activeState
         * @param pageSize
         * @param page
         */
        public abstract void postUserCardList(int action, Integer activeState, Integer pageSize, Integer page);

        /**
         * 获取订单列表
         * @param action
         * @param from
         * @param to
         * @param payStatus
         * @param orderType
         * @param pageSize
         * @param page
         */
        public abstract void postOrderList(int action, String from, String to, Integer payStatus, Integer orderType,
                                           Integer pageSize, Integer page);

        /**
         * 获取标准时间
         * @param action
         * @param type
         */
        public abstract void postStandardTime(int action, Integer type);
        /**
         * 添加获取订单列表监听
         * @param orderListView
         */
        public abstract void addOrderListView(OrderListView orderListView);

        /**
         * 创建订单
         * @param action
         * @param cardId
         * @param attenedCardID
         * @param attenedCardCount
         * @param needCoupon
         * @param payWay
         * @param couponCardNum
         * @param couponCardID
         * @param remark
         */
        public abstract void postAddCardOrder(int action, Integer cardId, Integer attenedCardID, Integer attenedCardCount, Integer needCoupon,
                                              Integer payWay, String couponCardNum, Integer couponCardID, String remark);

        /**
         * 获取订单详情
         * @param action
         * @param orderId
         */
        public abstract void postCardOrderDetail(int action, Integer orderId);

        /**
         * 获取支付宝签名
         * @param action
         * @param orderNo
         */
        public abstract void postAlipaySign(int action, String orderNo);

        /**
         * 支付订单
         * @param action
         * @param orderId
         */
        public abstract void postInPay(int action, Integer orderId);

        /**
         * 获取平台参数
         * @param action
         */
        public abstract void postPlatformUpdate(int action);
        /**
         * 订单详情的监听
         * @param orderDetailView
         */
        public abstract void addOrderDetailView(OrderDetailView orderDetailView);

        /**
         * 删除订单
         * @param action
         * @param orderId
         * @param delFlag
         */
        public abstract void postDeleteOrder(int action, Integer orderId, Integer delFlag);

        /**
         * 更新订单的支付状态
         * @param action
         * @param orderId
         */
        public abstract void postUpdateOrderPayStatus(int action, Integer orderId);

        /**
         * 查询支付结果
         * @param action
         * @param orderId
         */
        public abstract void postInPayState(int action, Integer orderId);

        /**
         * 订单详情的监听
         * @param orderDetailsView
         */
        public abstract void addOrderDetailsView(OrderDetailsView orderDetailsView);
        /**
         * 创建订单
         * @param action
         * @param cardId
         * @param couponType
         * @param couponPrice
         * @param sumPrice
         * @param currency
         * @param payWay
         * @param isInvoice
         * @param invoiceType
         * @param purchaser
         * @param identNum
         * @param addr
         * @param tel
         * @param bank
         * @param account
         * @param remark
         */
        public abstract void postAddCardOrderb(int action, Integer cardId, Integer couponType, float couponPrice, float sumPrice, Integer currency,
                                               Integer payWay, Integer isInvoice, Integer invoiceType, String purchaser, String identNum,
                                               String addr, String tel, String bank, String account, String remark);
        /**
         * 汇款上传凭证的监听
         * @param remittanceInformationView
         */
        public abstract void addRemittanceInformationView(RemittanceInformationView remittanceInformationView);

        /**
         * 保存汇款信息
         * @param action
         * @param orderId
         * @param remittor
         * @param remitBank
         * @param remitCurrency
         * @param remitMoney
         * @param remitDate
         * @param skName
         * @param skBank
         * @param skAccount
         */
        public abstract void postSaveRemit(int action, Integer orderId, String remittor, String remitBank, Integer remitCurrency,
                                           float remitMoney, String remitDate, String skName, String skBank, String skAccount);

        /**
         * 上传汇款凭证
         * @param action
         * @param orderId
         * @param filePath
         */
        public abstract void upfileRemit(int action, Integer orderId, String filePath);

        /**
         * 更新线下支付状态
         * @param action
         * @param orderId
         */
        public abstract void postUpdateOfflinePayStatus(int action, Integer orderId);

        /**
         * 获取首页通知的列表
         * @param action
         * @param ntType
         */
        public abstract void postNotifyList(int action, Integer ntType);
        /**
         * 添加获取首页通知的监听
         * @param notifyTitleListView
         */
        public abstract void addNotifyTitleListView(NotifyTitleListView notifyTitleListView);

        /**
         * 获取设备列表
         * @param action
         */
        public abstract void postDeviceListB(int action);

        /**
         * 添加首页监听
         * @param homeListenenr
         */
        public abstract void addHomeListenenr(HomeListenenr homeListenenr);

        /**
         * 检测平台是否需要更新
         * @param action
         */
        public abstract void postUpdateInfoList(int action);
        /**
         * 添加检测平台是否需要更新的监听
         * @param checkUpdateView
         */
        public abstract void addCheckUpdateView(CheckUpdateView checkUpdateView);

        /**
         * 添加注册监听
         * @param registerInfoView
         */
        public abstract void addRegisterInfoViewListener(RegisterInfoView registerInfoView);

        /**
         * 获取副设备列表
         * @param action
         * @param mainDevice
         */
        public abstract void postDeviceList(int action, int mainDevice);

        /**
         * 删除设备
         * @param action
         * @param deviceId 设备ID
         */
        public abstract void postDeleteDevice(int action, int deviceId);

        /**
         * 设置授权
         * @param action
         * @param deviceId
         */
        public abstract void postUpdateAuthorize(int action, int deviceId);

        /**
         * 设置授权
         * @param action
         * @param deviceId
         */
        public abstract void postUpdateAuthorizeB(int action, int deviceId);

        /**
         * 停用授权
         * @param action
         * @param deviceId
         */
        public abstract void postUpdateAuthorizeStop(int action, int deviceId);
        /**
         * 添加副设备监听
         * @param secondaryDeviceListView
         */
        public abstract void addSecondaryDeviceListView(SecondaryDeviceListView secondaryDeviceListView);

        /**
         * 发送更换主设备的验证码
         * @param action
         */
        public abstract void postMainDeviceCode(int action);

        /**
         * 设置设备备注
         * @param action 标记
         * @param deviceId 设备ID
         * @param remark 备注
         */
        public abstract void postUpdateDeviceRemark(int action, Integer deviceId, String remark);

        /**
         * 设置设备备注
         * @param action 标记
         * @param deviceId 设备ID
         * @param remark 备注
         */
        public abstract void postUpdateDeviceRemarkB(int action, Integer deviceId, String remark);
        /**
         * 修改或更换主设备
         * @param action
         * @param deviceId 设备ID
         * @param validCode 验证码
         */
        public abstract void postUpdateMainDevice(int action, int deviceId, String validCode);
        /**
         * 添加更换主设备的监听
         * @param changeDeviceView
         */
        public abstract void addChangeDeviceView(ChangeDeviceView changeDeviceView);

        /**
         * 绑定验证码
         * @param action
         * @param checkMethod
         * @param equipmentCode
         */
        public abstract void postBindCode(int action, String checkMethod, String equipmentCode);

        /**
         * 解除绑定
         * @param action
         */
        public abstract void postUnBindCode(int action);

        /**
         * 激活卡
         * @param action
         * @param cardId
         * @param beginDate
         * @param validMethod
         * @param password
         */
        public abstract void postActiveCard(int action, Integer cardId, String beginDate, Integer validMethod, String password);

        /**
         * 获取附属的卡信息
         * @param action
         * @param parentID
         */
        public abstract void postListAttachedCardDictionary(int action, Integer parentID);
        /**
         * 添加创建订单监听
         * @param rechargeView
         */
        public abstract void addRechargeView(RechargeView rechargeView);

        /**
         * 获取优惠券
         * @param action
         * @param type
         * @param cardCount
         */
        public abstract void postCouponInfo(int action, Integer type, Integer cardCount);

        /**
         * 充值或购买时，计算商品优惠后的价格和加积分
         * @param action
         * @param cardId
         */
        public abstract void postCalCardValue(int action, Integer cardId);
        /**
         * 获取卡的信息
         * @param action
         * @param currency
         * @param pageSize
         * @param page
         * @param listType
         */
        public abstract void postListCardDictionary(int action, Integer currency, Integer pageSize, Integer page, Integer listType);

        /**
         * 积分兑换卡
         * @param action
         * @param cardId
         * @param cardScore
         */
        public abstract void postAddCardScore(int action, Integer cardId, Integer cardScore);

        /**
         * 添加积分充值监听
         * @param integralRechargeView
         */
        public abstract void addIntegralRechargeView(IntegralRechargeView integralRechargeView);

        /**
         * 卡管理的监听
         * @param cardManagerView
         */
        public abstract void addCardManagerView(CardManagerView cardManagerView);

        /**
         * 日志列表监听
         * @param updateLogListView
         */
        public abstract void addUpdateLogListView(UpdateLogListView updateLogListView);

        /**
         * 获取通知详情
         * @param action
         * @param ntid
         */
        public abstract void postNotify(int action, Integer ntid);
        /**
         * 添加获取通知详情监听
         * @param notifyView
         */
        public abstract void addNotifyView(NotifyView notifyView);

        /**
         * 更新已读
         * @param action
         * @param ntid
         */
        public abstract void postNotifyReaded(int action, Integer ntid);

        /**
         * 用户退出登录
         * @param action
         */
        public abstract void postLogout(int action);
        /**
         * 添加积分福利的监听
         * @param bonusBenefitsView
         */
        public abstract void addBonusBenefitsView(BonusBenefitsView bonusBenefitsView);
        /**
         * 添加积分明细
         * @param action
         * @param itemName
         * @param scoreDate
         * @param score
         */
        public abstract void addScoreDetail(int action, String itemName, String scoreDate, float score);
        /**
         * 获取赠送积分的记录
         * @param action
         */
        public abstract void postDayScoreList(int action);

    }

    /**
     * The action is an Integer here but an int in several other views, so an int action is boxed
     * when it is passed.
     */
    public interface UpdatePasswordView{
        /**
         * 响应成功 修改密码
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, StatusWo wo);
    }

    /**
     * This has the same shape as UpdatePasswordView but is a separate type, so one screen can
     * implement either or both without a clash.
     */
    public interface UpdateCheckMethodView{
        /**
         * 响应成功 修改验证方式
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, StatusWo wo);
    }

    /**
     * The action is a primitive int here, unlike the two views above, so an implementation must
     * declare int to override it.
     */
    public interface UpdateValidMethodView{
        /**
         * 相应成功 修改或添加验证码方式的监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, StatusWo wo);
    }

    /**
     * Two overloads share one name. The compiler picks one from the static type of wo, not from
     * action. A bare null literal would be ambiguous and not compile; a typed null variable is
     * fine.
     */
    public interface UserLogListView{
        /**
         * 标准时间监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, StandardTimeWo wo);

        /**
         * 获取用户日志成功监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, LogItemWo wo);
    }

    /**
     * As in UserLogListView, the standard-time answer and the page of orders reach the same screen
     * through overloads. An implementation must provide both, even if it only lists orders.
     */
    public interface OrderListView{
        /**
         * 标准时间监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, StandardTimeWo wo);

        /**
         * 获取订单列表成功监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, OrderItemWo wo);
    }

    /**
     * An implementation must supply all five overloads. When more than one request answers with
     * StatusWo, the action is the only thing that tells them apart inside that single method.
     */
    public interface OrderDetailView{

        /**
         * 获取订单详情
         * @param action
         * @param wo
         */
        void responseSuccess(int action, CardOrderDetailWo wo);

        /**
         * 支付宝签名的监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, PaySignWo wo);

        /**
         * 状态的监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, StatusWo wo);

        /**
         * 支付状态的监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, PayStateWo wo);

        /**
         * 支付地址的监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, PayAddress wo);
    }

    /**
     * This is a separate type from OrderDetailView despite the similar name. It shares the
     * StatusWo and PayStateWo overloads and adds the answer to order creation.
     */
    public interface OrderDetailsView{

        /**
         * 状态
         * @param action
         * @param wo
         */
        void responseSuccess(int action, StatusWo wo);

        /**
         * 更新支付状态
         * @param action
         * @param wo
         */
        void responseSuccess(int action, PayStateWo wo);

        /**
         * 创建订单成功之后 返回订单相关信息
         * @param action
         * @param wo
         */
        void responseSuccess(int action, AddCardOrderWo wo);

        void responseSuccess(int action, CardOrderDetailWo wo);
    }

    /**
     * Order detail, upload result and save result arrive through overloads chosen by the type of
     * wo. A screen that only uploads still has to implement all three.
     */
    public interface RemittanceInformationView{

        /**
         * 获取订单详情
         * @param action
         * @param wo
         */
        void responseSuccess(int action, CardOrderDetailWo wo);

        /**
         * 上传汇款凭证
         * @param action
         * @param wo
         */
        void responseSuccess(int action, UpfileRemitWo wo);

        /**
         * 保存汇款信息
         * @param action
         * @param wo
         */
        void responseSuccess(int action, SaveRemitWo wo);
    }

    /**
     * The update check uses its own method name with an Integer action instead of an overload. The
     * StatusWo callback takes an int action, so the two signatures differ in more than the
     * response type.
     */
    public interface HomeListenenr {
        /**
         * 检测平台是否需要更新
         * @param action
         * @param wo
         */
        void responseSuccessGetUpdateInfoWo(Integer action, UpdateInfoWo wo);

        /**
         * 状态返回
         * @param action
         * @param wo
         */
        void responseSuccess(int action, StatusWo wo);
    }

    /**
     * This is a single callback with an Integer action, the same response type HomeListenenr gets
     * through responseSuccessGetUpdateInfoWo.
     */
    public interface CheckUpdateView{
        /**
         * 检查平台更新
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, UpdateInfoWo wo);
    }

    /**
     * final on interface parameters does not bind implementations. An implementing method may drop
     * it or reassign its own parameters.
     */
    public interface NotifyTitleListView{

        /**
         * 首页的通知获取成功
         * @param action
         * @param wo
         */
        void responseSuccess(final Integer action, final NotifyListWo wo);
    }

    /**
     * All three overloads take an Integer action. An implementation that declares int instead
     * would not override them.
     */
    public interface RegisterInfoView{
        /**
         * 用户信息的监听
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, UserInfoWo wo);
        /**
         * 设备信息的监听
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, DeviceWo wo);
        /**
         * 状态的监听
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, StatusWo wo);
    }

    /**
     * The status and device-list answers share one view. With an Integer action on both, only the
     * type of wo picks the overload.
     */
    public interface SecondaryDeviceListView{

        /**
         * 状态返回
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, StatusWo wo);

        /**
         * 获取成功
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, DeviceWo wo);
    }
    /**
     * The first three overloads take Integer and the last takes int. Each override must match
     * exactly, and an implementing class must handle all four response types.
     */
    public interface ChangeDeviceView{

        /**
         * 设备信息
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, DeviceWo wo);

        /**
         * 换主设备的验证码等状态返回
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, StatusWo wo);

        /**
         * 用户信息
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, UserInfoWo wo);

        /**
         * 用户卡列表
         * @param action
         * @param wo
         */
        void responseSuccess(int action, UserCardListWo wo);
    }

    /**
     * An implementation must supply all seven overloads. A caller with a typed wo reaches the
     * matching one, so a new response type here means a new method in every implementing screen.
     */
    public interface RechargeView{
        /**
         * 获取用户卡列表
         * @param action
         * @param wo
         */
        void responseSuccess(int action, UserCardListWo wo);

        /**
         * 获取用户参数的信息
         * @param action
         * @param wo
         */
        void responseSuccess(int action, UserInfoWo wo);

        /**
         * 获取卡的信息
         * @param action
         * @param wo
         */
        void responseSuccess(int action, CardDictionaryWo wo);

        /**
         * 获取优惠券
         * @param action
         * @param wo
         */
        void responseSuccess(int action, CouponInfoWo wo);

        /**
         * 获取附属的卡信息
         * @param action
         * @param wo
         */
        void responseSuccess(int action, AttachedCardDictionaryWo wo);

        /**
         * 计算价格的监听
         * @param action
         * @param wo
         */
        void responseSuccess(int action, CalCardValueWo wo);

        /**
         * 创建订单返回的信息 以此查询订单返回数据
         * @param action
         * @param wo
         */
        void responseSuccess(int action, AddCardOrderWo wo);
    }

    /**
     * The card list, user info and card dictionary overloads repeat those of RechargeView. They
     * are separate declarations, so one class implementing both interfaces keeps a single body for
     * each.
     */
    public interface IntegralRechargeView{

        /**
         * 获取卡的信息
         * @param action
         * @param wo
         */
        void responseSuccess(int action, CardDictionaryWo wo);

        /**
         * 检查用户  信息
         * @param action
         * @param wo
         */
        void responseSuccess(int action, UserInfoWo wo);

        /**
         * 积分兑换
         * @param action
         * @param wo
         */
        void responseSuccess(int action, CardScoreWo wo);

        /**
         * 获取用户卡列表
         * @param action
         * @param wo
         */
        void responseSuccess(int action, UserCardListWo wo);
    }

    /**
     * Three overloads take an int action, told apart by the type of wo alone.
     */
    public interface CardManagerView{

        /**
         * @param action
         * @param wo
         */
        void responseSuccess(int action, StatusWo wo);

        /**
         * @param action
         * @param wo
         */
        void responseSuccess(int action, StandardTimeWo wo);

        /**
         * @param action
         * @param wo
         */
        void responseSuccess(int action, UserCardListWo wo);
    }

    /**
     * As in NotifyTitleListView, final here has no effect on implementations.
     */
    public interface UpdateLogListView{

        /**
         * @param action
         * @param wo
         */
        void responseSuccess(final Integer action, final UpdateLogListWo wo);
    }

    /**
     * The read-mark answer and the notice content arrive through overloads on StatusWo and
     * NotifyWo, both with an Integer action.
     */
    public interface NotifyView{
        /**
         * 更新已读
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, StatusWo wo);
        /**
         * 获取通知
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, NotifyWo wo);
    }

    /**
     * Only the first overload marks its parameters final. This has no effect on implementers, and
     * both take an Integer action.
     */
    public interface BonusBenefitsView{

        /**
         * 状态返回
         * @param action
         * @param wo
         */
        void responseSuccess(final Integer action, final StatusWo wo);

        /**
         * 获取赠送积分的记录
         * @param action
         * @param wo
         */
        void responseSuccess(Integer action, DayScoreListWo wo);
    }

}
