/*
 * Carries a withdrawal failure as an int code, a message, or both. Each constructor sets only its
 * own arguments and leaves the other field at its default of 0 or null.
 */
package com.xm.ark.support.functions.withdraw.data;

public class WithdrawError {
    public String message;
    public int code;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WithdrawError(String message) {
        this.message = message;
    }

    public WithdrawError(int code) {
        this.code = code;
    }

    public WithdrawError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
