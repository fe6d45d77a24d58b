package com.xm.ark.content.base.info;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The news feed's parameters. */
public class InfoParamsTest {

    /** A builder made from built parameters keeps their lock-screen flag. */
    @Test
    public void rebuildingKeepsTheLockScreenFlag() {
        InfoParams params = InfoParams.newBuilder("id").lsShowEnable(true).build();
        assertTrue(params.newBuilder().build().isLsShowEnable());
    }
}
