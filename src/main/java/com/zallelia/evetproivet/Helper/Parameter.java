package com.zallelia.evetproivet.Helper;

/**
 * Immutable pair; CreateUrlString joins the key and the URL-encoded value.
 */
public class Parameter {
    private String Key;
    private String Value;

    public Parameter(String key, String value) {
        Key = key;
        Value = value;
    }

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
