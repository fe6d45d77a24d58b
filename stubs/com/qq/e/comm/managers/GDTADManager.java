// Stand-in for the GDT SDK's ad manager (com.qq.e.comm.managers): issues an empty buyer id, as no server is reached.
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTADManager {

    public String getBuyerId(Map<String, Object> params) {
        return "";
    }
}
