/*
 * A name and phone number pair with getters and setters. toString writes name and then telPhone,
 * each in single quotes, and finishQuoted closes the string with a brace.
 */
package com.obraren.weather.model.bean;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class PhoneDto {
    private String name;
    private String telPhone;

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendQuoted(sb, name, '\'', "");
        return AdLogFormatter.finishQuoted(sb, telPhone, '\'', '}');
    }
}
