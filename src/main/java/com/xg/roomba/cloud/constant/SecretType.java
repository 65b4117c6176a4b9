/*
 * Two short string tags, "dk" and "pk", that name the kind of secret.
 */
package com.xg.roomba.cloud.constant;

public class SecretType {

    public static final String DK = "dk";
    public static final String PK = "pk";
}
