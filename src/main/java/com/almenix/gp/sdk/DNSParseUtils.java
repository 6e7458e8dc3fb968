/*
 * Resolves host names through HTTP lookup services and caches one answer per host. getURLtoIP
 * returns the cached answer's data when an entry exists and the host itself otherwise. When the
 * entry is missing or expired, it starts two asynchronous GET requests whose callbacks fill
 * ipCache later, so their result usually shows only on later calls.
 */
package com.almenix.gp.sdk;

import com.almenix.gp.model.DomainBean;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Request;
import unnamed.RequestBuilder;
import unnamed.RealCall;
import unnamed.HttpClient;

public class DNSParseUtils {
    // HTTPDNS
    public static final String ipV4Url = System.getProperty("gp.httpdns.v4", "http://203.0.113.10") + "/d?type=1&ttl=1&name=";
    public static final String ipV6Url = System.getProperty("gp.httpdns.v6", "http://203.0.113.11") + "/d?&ttl=1&type=28&name=";
    /**
     * Callback threads write this map while getURLtoIP reads it, and its keys are the host names
     * passed in.
     */
    public static final ConcurrentHashMap<String, DomainBean> ipCache = new ConcurrentHashMap<>();
    /**
     * Holds the start time in milliseconds of the latest lookup for each host and is used only to
     * throttle new lookups.
     */
    public static final HashMap<String, Long> lastQueryTimes = new HashMap<>();

    public static String getURLtoIP(String host) {
        if (ipCache.get(host) == null || System.currentTimeMillis() >= ipCache.get(host).getTTL()) {
            // query again at most every 5 seconds per host
            if (lastQueryTimes.get(host) == null || (lastQueryTimes.get(host) != null && (System.currentTimeMillis() - lastQueryTimes.get(host)) / 1000 > 5)) {
                lastQueryTimes.put(host, System.currentTimeMillis());
                HttpClient httpClient = OkHttpClientProvider.getDnsInstance();
                RequestBuilder ipv4Builder = new RequestBuilder((byte) 10);
                ipv4Builder.url(ipV4Url + host);
                ipv4Builder.method("GET", null);
                Request ipv4Request = ipv4Builder.build();
                // Both requests run at once, and the first valid reply fills the cache, so the
                // other is dropped while that entry is still valid.
                new RealCall(httpClient, ipv4Request, false).enqueue(new DNSParseUtils$1(host));
                RequestBuilder ipv6Builder = new RequestBuilder((byte) 10);
                ipv6Builder.url(ipV6Url + host);
                ipv6Builder.method("GET", null);
                Request ipv6Request = ipv6Builder.build();
                new RealCall(httpClient, ipv6Request, false).enqueue(new DNSParseUtils$2(host));
            }
        }

        // Without an entry the caller gets the host back unchanged and can resolve it the usual
        // way.
        if (ipCache.get(host) == null) {
            return host;
        }
        String backupUrl = ipCache.get(host).getData();

        // An expired entry is still returned here until a callback replaces it, and the lookups it
        // triggered are still running.
        return ipCache.get(host).getData();

    }
}
