// A stand-in for Google Play services' UserAddress: the card holder's name, phone and address.
package com.google.android.gms.tapandpay.issuer;

public final class UserAddress {
    public String name, phoneNumber, address1, address2, locality, administrativeArea, countryCode, postalCode;

    @Override
    public String toString() {
        return name + ", " + phoneNumber + ", " + address1 + ", " + address2 + ", " + locality + ", " + administrativeArea + ", " + postalCode + ", " + countryCode;
    }

    public static final class Builder {
        private final UserAddress a = new UserAddress();

        public Builder setName(String v) { a.name = v; return this; }

        public Builder setPhoneNumber(String v) { a.phoneNumber = v; return this; }

        public Builder setAddress1(String v) { a.address1 = v; return this; }

        public Builder setAddress2(String v) { a.address2 = v; return this; }

        public Builder setLocality(String v) { a.locality = v; return this; }

        public Builder setAdministrativeArea(String v) { a.administrativeArea = v; return this; }

        public Builder setCountryCode(String v) { a.countryCode = v; return this; }

        public Builder setPostalCode(String v) { a.postalCode = v; return this; }

        public UserAddress build() {
            return a;
        }
    }
}
