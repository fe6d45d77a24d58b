/*
 * Keeps per-call network timing records keyed by a request string. createWatch parses a numeric id
 * from one token of that string, stores it in a new NetWatchBean and maps the string to that bean.
 * Each save method then looks up the bean by the same string and forwards one timing event to it.
 * Events for a string with no watch are dropped, so createWatch must run before the save calls for
 * that key.
 */
package com.xm.ark.base.net.okhttp;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import unnamed.StringDecoder;

public class NetWatchUtil {

    /**
     * Static map shared by all callers. An entry stays until createWatch is called again with the
     * same key, which replaces it.
     */
    private static Map<String, NetWatchBean> sMap = new HashMap<>();

    public static void createWatch(String s) {
        //解析Rd
        NetWatchBean bean = new NetWatchBean();
        String Rd = "";
        long requestRd = 0L;
        // The false flag keeps the delimiters out of the token stream.
        StringTokenizer tokenizer = new StringTokenizer(s, StringDecoder.decode("Dhc="),
                false);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // Only the first token carrying the prefix is considered, since the loop breaks
            // whether parsing succeeds or fails. Example with delimiter D and prefix P: aDP42Db
            // splits into a, P42 and b, and 42 is parsed.
            if (token != null && token.startsWith(StringDecoder.decode("Q1UP"))) {
                try {
                    // replace strips every occurrence of the prefix in the token, not only the
                    // leading one.
                    Rd = token.replace(StringDecoder.decode("Q1UP"), "");
                    requestRd = Long.parseLong(Rd);
                    break;
                } catch (Exception e) {
                    break;
                }
            }
        }
        // Stays 0 when no token has the prefix or when its remainder is not a valid long.
        bean.saveRequestRd(requestRd);

        sMap.put(s, bean);
    }

    /**
     * Returns null for a key that has no watch.
     */
    public static NetWatchBean getWatchBean(String s) {
        return sMap.get(s);
    }

    /**
     * Like every save method below, this does nothing when createWatch has not been called for the
     * key.
     */
    public static void saveCallEnd(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveCallEnd();
        }
    }

    public static void saveCallFail(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveCallFail();
        }
    }

    public static void saveCallStart(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveCallStart();
        }
    }

    public static void saveConnectEnd(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveConnectEnd();
        }
    }

    public static void saveConnectStart(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveConnectStart();
        }
    }

    public static void saveDnsEnd(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveDnsEnd();
        }
    }

    /**
     * DNS, connect and secure connect events follow the same lookup-then-forward pattern.
     */
    public static void saveDnsStart(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveDnsStart();
        }
    }

    public static void saveRequestBodyEnd(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveRequestBodyEnd();
        }
    }

    public static void saveRequestBodyStart(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveRequestBodyStart();
        }
    }

    public static void saveRequestHeadersEnd(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveRequestHeadersEnd();
        }
    }

    public static void saveRequestHeadersStart(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveRequestHeadersStart();
        }
    }

    public static void saveResponseBodyEnd(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveResponseBodyEnd();
        }
    }

    public static void saveResponseBodyStart(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveResponseBodyStart();
        }
    }

    public static void saveResponseHeadersEnd(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveResponseHeadersEnd();
        }
    }

    public static void saveResponseHeadersStart(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveResponseHeadersStart();
        }
    }

    public static void saveSecureConnectEnd(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveSecureConnectEnd();
        }
    }

    public static void saveSecureConnectStart(String s) {
        NetWatchBean bean = sMap.get(s);
        if (bean != null) {
            bean.saveSecureConnectStart();
        }
    }
}
