/*
 * Holds one card order's details: a top-level sumPrice and offlinePay, the order record, the
 * user's card, and lists of attached and coupon cards. Each part is a static nested class with
 * getters and setters, and AttachedCardBean reuses UserCardBean's name and price by extending it.
 * Object fields and lists are null until set, while primitive fields read 0 or false.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class CardOrderDetailWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    /**
     * Separate from order.sumPrice; nothing here links the two or recomputes either from the card
     * prices.
     */
    private float sumPrice;
    /**
     * A String, whereas OrderBean keeps its own boolean offlinePayStatus; this class does not
     * relate the two.
     */
    private String offlinePay;
    private OrderBean order;
    private UserCardBean userCard;
    /**
     * Both lists may be null as well as empty, so loops over them need a null check first.
     */
    private List<AttachedCardBean> attachedCard;
    private List<CouponCardBean> couponCard;

    public float getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(float sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getOfflinePay() {
        return offlinePay;
    }

    public void setOfflinePay(String offlinePay) {
        this.offlinePay = offlinePay;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public UserCardBean getUserCard() {
        return userCard;
    }

    public void setUserCard(UserCardBean userCard) {
        this.userCard = userCard;
    }

    public List<AttachedCardBean> getAttachedCard() {
        return attachedCard;
    }

    public void setAttachedCard(List<AttachedCardBean> attachedCard) {
        this.attachedCard = attachedCard;
    }

    public List<CouponCardBean> getCouponCard() {
        return couponCard;
    }

    public void setCouponCard(List<CouponCardBean> couponCard) {
        this.couponCard = couponCard;
    }

    /**
     * A flat record of the order's code, time, prices, payment flags, buyer details and remittance
     * details; no field is checked or derived from another here.
     */
    public static class OrderBean {
        private String orderCode;
        /**
         * Kept as raw text with no date parsing, and the same holds for remitDate.
         */
        private String orderTime;
        private int cardType;
        /**
         * couponPrice and sumPrice are floats, so an amount like 0.1 is held only approximately,
         * and sums made from them carry that rounding.
         */
        private float couponPrice;
        private float sumPrice;
        /**
         * A bare int with no named values in this class.
         */
        private int payWay;
        /**
         * These three flags read false when unset, so a missing flag looks the same as not
         * invoiced, unpaid or not paid offline.
         */
        private boolean invoice;
        private boolean payStatus;
        private boolean offlinePayStatus;
        /**
         * purchaser, identNum, addr, tel, bank and account are plain strings with no format
         * checks.
         */
        private String purchaser;
        private String identNum;
        private String addr;
        private String tel;
        private String bank;
        private String account;
        private String remittor;
        private String remitBank;
        /**
         * A float like the other amounts; nothing here compares it with sumPrice.
         */
        private float remitMoney;
        private String remitDate;
        private String remitBill;
        /**
         * The three sk fields are plain strings, kept apart from the purchaser's bank and account
         * above.
         */
        private String skName;
        private String skBank;
        private String skAccount;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public float getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(float couponPrice) {
            this.couponPrice = couponPrice;
        }

        public float getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(float sumPrice) {
            this.sumPrice = sumPrice;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public boolean isInvoice() {
            return invoice;
        }

        public void setInvoice(boolean invoice) {
            this.invoice = invoice;
        }

        public boolean isPayStatus() {
            return payStatus;
        }

        public void setPayStatus(boolean payStatus) {
            this.payStatus = payStatus;
        }

        public boolean isOfflinePayStatus() {
            return offlinePayStatus;
        }

        public void setOfflinePayStatus(boolean offlinePayStatus) {
            this.offlinePayStatus = offlinePayStatus;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public void setPurchaser(String purchaser) {
            this.purchaser = purchaser;
        }

        public String getIdentNum() {
            return identNum;
        }

        public void setIdentNum(String identNum) {
            this.identNum = identNum;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getRemittor() {
            return remittor;
        }

        public void setRemittor(String remittor) {
            this.remittor = remittor;
        }

        public String getRemitBank() {
            return remitBank;
        }

        public void setRemitBank(String remitBank) {
            this.remitBank = remitBank;
        }

        public float getRemitMoney() {
            return remitMoney;
        }

        public void setRemitMoney(float remitMoney) {
            this.remitMoney = remitMoney;
        }

        public String getRemitDate() {
            return remitDate;
        }

        public void setRemitDate(String remitDate) {
            this.remitDate = remitDate;
        }

        public String getRemitBill() {
            return remitBill;
        }

        public void setRemitBill(String remitBill) {
            this.remitBill = remitBill;
        }

        public String getSkName() {
            return skName;
        }

        public void setSkName(String skName) {
            this.skName = skName;
        }

        public String getSkBank() {
            return skBank;
        }

        public void setSkBank(String skBank) {
            this.skBank = skBank;
        }

        public String getSkAccount() {
            return skAccount;
        }

        public void setSkAccount(String skAccount) {
            this.skAccount = skAccount;
        }
    }

    /**
     * The order's card as a name and a float price; AttachedCardBean takes the same shape through
     * inheritance.
     */
    public static class UserCardBean {
        private String name;
        private float price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }
    }

    /** An attached card is given as the order's card is: name and price. */
    public static class AttachedCardBean extends UserCardBean {
    }

    /**
     * Pairs a name with an int discountRate, so a fractional rate cannot be held, and an unset
     * rate reads 0.
     */
    public static class CouponCardBean {
        private String name;
        private int discountRate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(int discountRate) {
            this.discountRate = discountRate;
        }
    }
}
