package com.welbelix.fusionsdk.entity;

/**
 * The channel's own user data, for adapters that expose it; BaseAdapter gives none.
 */
public class ChannelUserInfo {
}
