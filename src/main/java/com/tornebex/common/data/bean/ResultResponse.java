/*
 * Holds one server reply as a code, a message, the payload text and any exception. It is built
 * either by parse from a response body or by error from a failure. The payload stays a string, and
 * getJSONObj and getJSONArr parse it afresh on each call. isSuccess needs both no exception and
 * code 0. Because code starts at -1, an object left unfilled counts as failed.
 */
package com.tornebex.common.data.bean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server's reply in its common shape: {@code code}, {@code msg} and {@code data} (the JSON text
 * of the payload), or the {@code exception} that ended the request.
 */
public class ResultResponse {
    private int code = -1;
    private String msg;
    private String data;
    private Throwable exception;

    public ResultResponse() {
    }

    public ResultResponse(int code, String msg, String data, Throwable exception) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.exception = exception;
    }

    /**
     * Parses a reply body {@code {"code":0,"msg":"...","data":...}}; the payload is kept as JSON text.
     */
    public static ResultResponse parse(String body) {
        ResultResponse response = new ResultResponse();
        try {
            JSONObject json = new JSONObject(body);
            // A body with no usable code keeps -1, so it is never a success.
            response.code = json.optInt("code", -1);
            response.msg = json.optString("msg");
            // For a JSON null, opt returns JSONObject.NULL, which String.valueOf turns into the
            // text null. Only an absent key leaves data null.
            Object payload = json.opt("data");
            response.data = payload == null ? null : String.valueOf(payload);
        } catch (Exception e) {
            // Malformed input lands here with code still -1 and the exception kept, so isSuccess
            // is false.
            response.exception = e;
            response.msg = e.getMessage();
        }
        return response;
    }

    public static ResultResponse error(Throwable exception) {
        return new ResultResponse(-1, exception == null ? null : exception.getMessage(), null, exception);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public boolean isSuccess() {
        return exception == null && code == 0;
    }

    /**
     * Gives null both for missing data and for data that is an array or plain value rather than an
     * object.
     */
    public JSONObject getJSONObj() {
        if (data == null) return null;
        try {
            return new JSONObject(data);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONArray getJSONArr() {
        if (data == null) return null;
        try {
            return new JSONArray(data);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // The exception is left out of this text.
        return "ResultResponse{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
