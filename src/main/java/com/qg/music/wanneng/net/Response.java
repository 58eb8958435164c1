/*
 * Carries a server reply as a status code, a message and a typed payload, with setters to fill it
 * in and a toString that prints all three.
 */
package com.qg.music.wanneng.net;

public class Response<T> {
    private T data;
    private int code;
    private String msg;


    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

    /**
     * Only code 0 counts as success, so 200 or -1 both report failure. An instance whose code was
     * never set also reports success, since an int field defaults to 0.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorCode(int code) {
        this.code = code;
    }

    public void setErrorMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
