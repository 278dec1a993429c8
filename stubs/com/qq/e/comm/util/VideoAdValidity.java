/*
 * Stand-in for the GDT ad SDK's answer to whether a loaded video can still be shown.
 */
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID, SHOWED, NONE_CACHE
}
