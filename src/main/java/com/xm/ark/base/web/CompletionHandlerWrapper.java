/*
 * Passes a result string to the wrapped dsbridge CompletionHandler; with a null handler, complete
 * does nothing.
 */
package com.xm.ark.base.web;

import wendu.dsbridge.CompletionHandler;

/**
 * 包装网页调用的 CompletionHandler，把结果字符串回给网页
 */
public class CompletionHandlerWrapper {

    private final CompletionHandler<String> handler;

    public CompletionHandlerWrapper(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    public void complete(String result) {
        if (handler != null) {
            handler.complete(result);
        }
    }
}
