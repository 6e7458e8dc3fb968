/*
 * Result whose data holds server_key, token and expire_at strings. Its toString prints only data,
 * and the inner toString prints all three.
 */
package com.almenix.gp.model;

public class ExchangeKey extends BaseResult {

    public ExchangeData data;

    @Override
    public String toString() {
        return "ExchangeKey{" +
                "data=" + data +
                '}';
    }

    public class ExchangeData {
        public String server_key;
        public String token;
        public String expire_at;

        @Override
        public String toString() {
            return "ExchangeData{" +
                    "server_key='" + server_key + '\'' +
                    ", token='" + token + '\'' +
                    ", expire_at='" + expire_at + '\'' +
                    '}';
        }
    }
}
