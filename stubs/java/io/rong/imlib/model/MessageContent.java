package io.rong.imlib.model;

/** Stand-in for RongCloud's message body base class. */
public abstract class MessageContent {
}
