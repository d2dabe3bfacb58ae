// Stand-in for com.kernal.passport.sdk.utils.Devcode: the OCR engine's developer licence code. This build has
// none: the code is empty, and the stand-in engine refuses recognition anyway.
package com.kernal.passport.sdk.utils;

public class Devcode {
    public static final String devcode = "";
}
