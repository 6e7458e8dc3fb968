/*
 * Result whose data carries a single opc_token string, which the inner toString prints.
 */
package com.almenix.gp.model;

public class CardGoogleOPCResult extends BaseResult{
    public CardGoogleOPC data;

    public class CardGoogleOPC {

        public String opc_token;


        @Override
        public String toString() {
            return "CardGoogleOPC{" +
                    "opc_token='" + opc_token + '\'' +
                    '}';
        }
    }

}
