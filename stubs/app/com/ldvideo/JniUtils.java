package com.ldvideo;

/**
 * Stand-in for the native video library "ldvideo" (a vendor library, no registry serves it). The
 * camera only makes one; it calls none of its functions.
 */
public class JniUtils {
}
