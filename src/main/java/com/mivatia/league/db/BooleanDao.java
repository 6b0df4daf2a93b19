package com.mivatia.league.db;

import com.mivatia.league.event.ResultHolder;

/**
 * Fixes ResultHolder's type argument to Boolean under a named class.
 */
public class BooleanDao extends ResultHolder<Boolean> {
}
