/*
 * Pretty-prints a JSON object or array string with four-space indentation, turning every bad input
 * into a LoggerException.
 */
package com.ss.android.agilelogger.formatter.json;

import com.ss.android.agilelogger.error.LoggerException;
import com.ss.android.agilelogger.error.Formatter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON数据格式化
 */
public class JsonFormatter implements Formatter {

    @Override
    public String format(Object data) {
        // A non-String argument fails this cast with ClassCastException before any JSON check,
        // while null passes through to the empty check.
        return formatJson((String) data);
    }

    /**
     * 对数据进行格式化
     *
     * @param data 数据
     * @return 格式化的数据
     */
    public String formatJson(String data) {
        // Null, empty or whitespace-only input is rejected before parsing, e.g. "  " trims to
        // length 0.
        if (data == null || data.trim().length() == 0) {
            throw new LoggerException("JSON empty.");
        }

        try {
            // Only the first character picks the parser, so input with leading whitespace such as
            // " {}" reaches the else branch.
            if (data.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(data);
                return jsonObject.toString(4);//返回格式化的json字符串，其中的数字4是缩进字符数
            } else if (data.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(data);
                return jsonArray.toString(4);
            } else {
                throw new LoggerException("JSON should start with { or [, but found " + data);
            }
        } catch (Exception e) {
            // This catch also wraps the LoggerException thrown just above, so that message becomes
            // the cause under the parse-error message.
            throw new LoggerException("Parse JSON error. JSON string:" + data, e);
        }
    }
}
