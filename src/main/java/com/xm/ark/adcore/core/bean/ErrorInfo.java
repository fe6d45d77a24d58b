/*
 * Carries a mutable error code and message. It is built empty and filled through setters, or given
 * both values at once. toString builds a log line from a StringDecoder prefix, the labelled code,
 * and the message wrapped with a quote and a closing brace by AdLogFormatter.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

@Keep
public class ErrorInfo {

    @Keep
    private int code;
    @Keep
    private String message;

    @Keep
    public int getCode() {
        return code;
    }

    @Keep
    public String getMessage() {
        return message;
    }

    @Keep
    public void setCode(int code) {
        this.code = code;
    }

    @Keep
    public void setMessage(String message) {
        this.message = message;
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorInfo() {
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        AdLogFormatter.appendInt(sb, this.code, "");
        return AdLogFormatter.wrapValue(sb, this.message, '\'', '}');
    }
}
