/*
 * Holds a response in three levels. Besides StatusWo's status and err, the top carries userID,
 * loginID and checkCode, plus a nested UserInfoBean with profile, contact and device fields. That
 * bean in turn nests a UserCardBean. Each level is a plain holder, so any nested object may be
 * null and any number reads 0 until set.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class UserInfoWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    /**
     * userID and loginID are ints, so an absent value reads as 0 rather than null, and cannot be
     * told apart from a real 0.
     */
    private int userID;
    private int loginID;
    /**
     * checkCode is kept as given; nothing here checks its form or length.
     */
    private String checkCode;
    /**
     * Null until set; read getUserInfo() and then getUserCard() with a null check at each step,
     * since either level can be missing.
     */
    private UserInfoBean userInfo;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getLoginID() {
        return loginID;
    }

    public void setLoginID(int loginID) {
        this.loginID = loginID;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean {
        private String userName;
        private String name;
        private String mobile;
        private String email;
        /**
         * checkMethod is a bare int, and the meaning of each value is not defined in this class.
         */
        private int checkMethod;
        private String address;
        private String country;
        private String area;
        private String contact;
        private String contactTel;
        private String contactMobile;
        private String contactEmail;
        private String deviceRemark;
        private boolean isMainDevice;
        /**
         * deviceCount, score and continuationdays are ints that default to 0, so an absent field
         * and a real zero look the same.
         */
        private int deviceCount;
        private int score;
        private int continuationdays;
        /**
         * Like userInfo above it, userCard stays null when not set.
         */
        private UserCardBean userCard;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getCheckMethod() {
            return checkMethod;
        }

        public void setCheckMethod(int checkMethod) {
            this.checkMethod = checkMethod;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getDeviceRemark() {
            return deviceRemark;
        }

        public void setDeviceRemark(String deviceRemark) {
            this.deviceRemark = deviceRemark;
        }

        /**
         * Named getIsMainDevice rather than isMainDevice; under JavaBeans naming this exposes a
         * property called isMainDevice, not mainDevice, which matters to any code that finds
         * properties by accessor name.
         */
        public boolean getIsMainDevice() {
            return isMainDevice;
        }

        public void setIsMainDevice(boolean isMainDevice) {
            this.isMainDevice = isMainDevice;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getContinuationdays() {
            return continuationdays;
        }

        public void setContinuationdays(int continuationdays) {
            this.continuationdays = continuationdays;
        }

        public UserCardBean getUserCard() {
            return userCard;
        }

        public void setUserCard(UserCardBean userCard) {
            this.userCard = userCard;
        }

        /**
         * Shares cardType, cardTypeab, activeTime and endTime with UserCardListWo.DataBean, but is
         * a separate type without id, cardNum or activeState, so moving values between them means
         * copying field by field.
         */
        public static class UserCardBean {
            private int cardType;
            private String cardTypeab;
            private String activeTime;
            private String endTime;
            /**
             * validMethod, like checkMethod above, is a bare int whose values this class does not
             * define.
             */
            private int validMethod;
            /**
             * remainCount, equipmentCount and attachedCardCount are plain int counts; nothing here
             * keeps them non-negative or checks them against each other or against deviceCount in
             * the outer bean.
             */
            private int remainCount;
            private int equipmentCount;
            private int attachedCardCount;

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public String getCardTypeab() {
                return cardTypeab;
            }

            public void setCardTypeab(String cardTypeab) {
                this.cardTypeab = cardTypeab;
            }

            /**
             * activeTime and endTime are unparsed strings, so expiry checks need them parsed
             * first; comparing them as text holds only if both use the same fixed-width format.
             */
            public String getActiveTime() {
                return activeTime;
            }

            public void setActiveTime(String activeTime) {
                this.activeTime = activeTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getValidMethod() {
                return validMethod;
            }

            public void setValidMethod(int validMethod) {
                this.validMethod = validMethod;
            }

            public int getRemainCount() {
                return remainCount;
            }

            public void setRemainCount(int remainCount) {
                this.remainCount = remainCount;
            }

            public int getEquipmentCount() {
                return equipmentCount;
            }

            public void setEquipmentCount(int equipmentCount) {
                this.equipmentCount = equipmentCount;
            }

            public int getAttachedCardCount() {
                return attachedCardCount;
            }

            public void setAttachedCardCount(int attachedCardCount) {
                this.attachedCardCount = attachedCardCount;
            }
        }
    }
}
