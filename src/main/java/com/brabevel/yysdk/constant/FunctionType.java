/*
 * Three constants naming selectable functions, with no fields or behaviour.
 */
package com.brabevel.yysdk.constant;

public enum FunctionType {
    GMStore,
    ResourcesStore,
    SuperDiscount
}
