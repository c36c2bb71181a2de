package com.yht.messagecenter.event;

/**
 * Posted once new red-point counts are stored.
 */
public class RefreshRedPointEvent {
}
