/*
 * Holds a response that adds a token service provider name to the BaseResult fields. It also
 * carries a list of card wallet token records, each a flat set of string fields describing one
 * token.
 */
package com.almenix.gp.model;

import java.util.ArrayList;

public class CardWalletToken extends BaseResult {
    public CardWalletTokenData data;
    public String token_service_provider;

    /**
     * Both nested classes are non-static inner classes, so each instance needs an enclosing
     * CardWalletToken or CardWalletTokenData instance.
     */
    public class CardWalletTokenData {
        public ArrayList<CardWalletTokenBean> records;

        public class CardWalletTokenBean {
            public String card_id;
            public String current_status;
            public String expiration_date;
            public String external_reference;
            public String id;
            public String primary_account_number_unique_reference;
            public String provision_id;
            public String token_requestor_id;
            public String token_requestor_name;
            public String token_suffix;
            public String wallet_id;

            public CardWalletTokenBean() {
            }
        }
    }
}
