/*
 * Handles the reply to the type-28 lookup that DNSParseUtils sends for one host, in the same way
 * as the type-1 handler. Gson parses the body, type-28 answers get absolute expiry times, and one
 * is chosen at random. It goes into DNSParseUtils.ipCache unless an unexpired entry already exists
 * or its name is empty. Whichever of the two handlers stores first wins until that entry expires.
 */
package com.almenix.gp.sdk;

import android.text.TextUtils;

import com.almenix.gp.model.DnsBean;
import com.almenix.gp.model.DomainBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import unnamed.Response2;
import unnamed.Call;
import unnamed.Callback;

class DNSParseUtils$2 implements Callback {
    /**
     * The queried host, which is used as the ipCache key no matter what names the answers contain.
     */
    public final String domain;

    public DNSParseUtils$2(String domain) {
        this.domain = domain;
    }

    /**
     * Failures are dropped silently, so a missing AAAA reply never clears an entry stored by the
     * type-1 handler.
     */
    @Override // unnamed.Callback
    public void onFailure(Call call, IOException iOException) {
    }

    @Override // unnamed.Callback
    public void onResponse(Call call, Response2 response2) {
        if (response2.isSuccessful()) {
            try {
                Gson gsonCreate = new GsonBuilder().serializeNulls().create();
                String string = response2.body.string();
                // Reading the whole body first allows the response to be closed before the JSON is
                // parsed.
                response2.close();
                DnsBean dnsBean = (DnsBean) gsonCreate.fromJson(string, DnsBean.class);
                ArrayList<DomainBean> arrayList = new ArrayList<>();
                for (DomainBean domainBean : dnsBean.getAnswer()) {
                    // AAAA records only
                    if (domainBean.getType() == 28) {
                        // Example: a TTL of 300 read at 2,000,000 ms gives an expiry of 2,300,000
                        // ms.
                        domainBean.setTTL(System.currentTimeMillis() + (domainBean.getTTL() * 1000L));
                        arrayList.add(domainBean);
                    }
                }
                if (!arrayList.isEmpty()) {
                    // The index is drawn over the type-28 answers only, so a single answer always
                    // gets index 0.
                    int iNextInt = new Random().nextInt(arrayList.size());
                    // An entry that is still valid, whichever handler stored it, is kept and this
                    // reply is discarded.
                    if (DNSParseUtils.ipCache.get(this.domain) != null && System.currentTimeMillis() < ((DomainBean) DNSParseUtils.ipCache.get(this.domain)).getTTL()) {
                        return;
                    }
                    String str;
                    // With a trailing dot, "host." is checked as "host" and a bare "." returns.
                    // Without one, a null or empty name returns, and the stored bean keeps its
                    // name unchanged.
                    if (arrayList.get(iNextInt).getName() == null || !((DomainBean) arrayList.get(iNextInt)).getName().endsWith(".")) {
                        ((DomainBean) arrayList.get(iNextInt)).getName();
                        if (TextUtils.isEmpty(((DomainBean) arrayList.get(iNextInt)).getName())) {
                            return;
                        }
                        str = ((DomainBean) arrayList.get(iNextInt)).getName();
                    } else {
                        ((DomainBean) arrayList.get(iNextInt)).getName();
                        if (((DomainBean) arrayList.get(iNextInt)).getName().length() - 1 <= 0) {
                            return;
                        }
                        str = ((DomainBean) arrayList.get(iNextInt)).getName().substring(0, ((DomainBean) arrayList.get(iNextInt)).getName().length() - 1);
                        if (TextUtils.isEmpty(str)) {
                            return;
                        }
                    }
                    // Storing the bean keeps both its data value, which getURLtoIP returns, and
                    // the absolute TTL used by later expiry checks.
                    DNSParseUtils.ipCache.put(this.domain, arrayList.get(iNextInt));
                    ((DomainBean) arrayList.get(iNextInt)).getData();
                }
            } catch (Exception e) {
                // Any parse or read exception prints its trace, closes the response and leaves the
                // cache unchanged.
                e.printStackTrace();
                response2.close();
            }
        } else {
            // Unsuccessful statuses are closed without parsing.
            response2.close();
        }
    }
}
