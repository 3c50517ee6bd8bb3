/*
 * Models one user account as nested plain objects. The account holds a type, last-connection text
 * and a version int, plus a preferences object, a details object with an email and a phone object,
 * and several lists of untyped ids. Every accessor reads or writes one field with no checks.
 * Reaching the phone number means walking account, details, phone and number, and any of these may
 * be null.
 */
package co.galvozo.buckleup.models.responses.os.util;

import java.util.List;

public class UserDetails {

    /**
     * Null until set, so getAccount().getDetails() throws a NullPointerException on an object that
     * was never filled.
     */
    private AccountBean account;

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public static class AccountBean {

        private String _id;
        /**
         * An int with no range check that reads 0 when never set.
         */
        private int accountType;
        /**
         * Kept as text with no parsing, so readers convert it themselves if they need a time.
         */
        private String lastConnection;
        private int __v;
        private PreferencesBean preferences;
        private DetailsBean details;
        /**
         * Declared List<?>, so callers read elements only as Object and must cast. The wildcard
         * also blocks adding anything but null through the returned list, while the setter accepts
         * a list of any element type.
         */
        private List<?> tripId;
        private List<?> locationId;
        private List<?> blockedUserId;
        private List<?> socialId;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public String getLastConnection() {
            return lastConnection;
        }

        public void setLastConnection(String lastConnection) {
            this.lastConnection = lastConnection;
        }

        public int get__v() {
            return __v;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public PreferencesBean getPreferences() {
            return preferences;
        }

        public void setPreferences(PreferencesBean preferences) {
            this.preferences = preferences;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        public List<?> getTripId() {
            return tripId;
        }

        public void setTripId(List<?> tripId) {
            this.tripId = tripId;
        }

        public List<?> getLocationId() {
            return locationId;
        }

        public void setLocationId(List<?> locationId) {
            this.locationId = locationId;
        }

        public List<?> getBlockedUserId() {
            return blockedUserId;
        }

        public void setBlockedUserId(List<?> blockedUserId) {
            this.blockedUserId = blockedUserId;
        }

        public List<?> getSocialId() {
            return socialId;
        }

        public void setSocialId(List<?> socialId) {
            this.socialId = socialId;
        }

        /**
         * The orientation and gender fields here are separate from the same-named fields in
         * DetailsBean, so setting one pair leaves the other untouched.
         */
        public static class PreferencesBean {
            private List<?> orientation;
            private List<?> gender;
            private List<?> dateType;

            public List<?> getOrientation() {
                return orientation;
            }

            public void setOrientation(List<?> orientation) {
                this.orientation = orientation;
            }

            public List<?> getGender() {
                return gender;
            }

            public void setGender(List<?> gender) {
                this.gender = gender;
            }

            public List<?> getDateType() {
                return dateType;
            }

            public void setDateType(List<?> dateType) {
                this.dateType = dateType;
            }
        }

        public static class DetailsBean {

            private String email;
            /**
             * The phone is wrapped in its own object rather than stored as a string. A DetailsBean
             * whose phone is null and one holding a PhoneBean with a null number are two different
             * empty states to check for.
             */
            private PhoneBean phone;
            private List<?> interests;
            private List<?> orientation;
            private List<?> gender;

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public PhoneBean getPhone() {
                return phone;
            }

            public void setPhone(PhoneBean phone) {
                this.phone = phone;
            }

            public List<?> getInterests() {
                return interests;
            }

            public void setInterests(List<?> interests) {
                this.interests = interests;
            }

            public List<?> getOrientation() {
                return orientation;
            }

            public void setOrientation(List<?> orientation) {
                this.orientation = orientation;
            }

            public List<?> getGender() {
                return gender;
            }

            public void setGender(List<?> gender) {
                this.gender = gender;
            }

            public static class PhoneBean {

                private String number;

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }
            }
        }
    }
}
