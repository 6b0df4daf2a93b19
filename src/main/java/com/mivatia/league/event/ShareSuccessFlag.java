package com.mivatia.league.event;

/**
 * Fixes ResultHolder's type argument to Boolean under a named class.
 */
public class ShareSuccessFlag extends ResultHolder<Boolean> {
}
