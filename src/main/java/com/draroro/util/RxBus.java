/*
 * Another name for EventBus; its getInstance returns the same EventBus object.
 */
package com.draroro.util;

public class RxBus extends EventBus {
}
