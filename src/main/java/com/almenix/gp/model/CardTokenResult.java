/*
 * Result whose data nests display fields, an address and token information. The token part holds
 * an authentication value and funding account info, which wraps an encrypted payload of data, key,
 * fingerprint, hashing-algorithm and iv strings. Each toString concatenates its children, so
 * printing the result walks the whole tree and shows absent parts as "null".
 */
package com.almenix.gp.model;

public class CardTokenResult extends BaseResult{

    public CardData data;

    @Override
    public String toString() {
        // The override leaves out the inherited code and msg, and concatenating data calls its
        // toString or writes null when data is absent.
        return "CardTokenResult{" +
                "data=" + data +
                '}';
    }

    /**
     * CardData is a non-static inner class, so plain Java code can create it only through an
     * instance of CardTokenResult, and the same holds for the classes nested inside it.
     */
    public class CardData {

        public String pan_last4;
        public String token_service_provider;
        public String display_name;
        public String phone;
        public String card_holder_name;
        public Address address_inf;
        public TokenInf token_inf;

        @Override
        public String toString() {
            // The string includes only the last four digits field, never a full card number.
            return "CardData{" +
                    "pan_last4='" + pan_last4 + '\'' +
                    ", token_service_provider='" + token_service_provider + '\'' +
                    ", display_name='" + display_name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", card_holder_name='" + card_holder_name + '\'' +
                    ", address_inf=" + address_inf +
                    ", token_inf=" + token_inf +
                    '}';
        }

        /**
         * Address defines no toString, so in CardData's string it appears in Object's default
         * class-name and hash form rather than as its fields.
         */
        public class Address {
            public String state;
            public String country;
            public String city;
            public String postcode;
            public String type;
            public String address_line1;
            public String address_line2;
        }

        public class TokenInf {

            public String tokenization_authentication_value;
            public FundingAccountInfo funding_account_info;

            @Override
            public String toString() {
                // funding_account_info is printed through its own toString, which in turn prints
                // the encrypted payload.
                return "TokenInf{" +
                        "funding_account_info=" + funding_account_info +
                        ", tokenization_authentication_value='" + tokenization_authentication_value + '\'' +
                        '}';
            }
        }

        public class FundingAccountInfo {
            public EncryptedPayload encrypted_payload;

            @Override
            public String toString() {
                return "FundingAccountInfo{" +
                        "encrypted_payload=" + encrypted_payload +
                        '}';
            }

            /**
             * EncryptedPayload is nested inside FundingAccountInfo, three levels below
             * CardTokenResult, and every one of its fields is a string.
             */
            public class EncryptedPayload {

                public String encrypted_data;
                public String public_key_fingerprint;
                public String encrypted_key;
                public String oaep_hashing_algorithm;
                public String iv;

                @Override
                public String toString() {
                    return "EncryptedPayload{" +
                            "encrypted_data='" + encrypted_data + '\'' +
                            ", public_key_fingerprint='" + public_key_fingerprint + '\'' +
                            ", encrypted_key='" + encrypted_key + '\'' +
                            ", oaep_hashing_algorithm='" + oaep_hashing_algorithm + '\'' +
                            ", iv='" + iv + '\'' +
                            '}';
                }
            }
        }
    }


}
