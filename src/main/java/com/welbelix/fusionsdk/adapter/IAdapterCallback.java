package com.welbelix.fusionsdk.adapter;

/**
 * Optional callback that an adapter may hand to afterLoginSDK.
 */
public interface IAdapterCallback {
}
