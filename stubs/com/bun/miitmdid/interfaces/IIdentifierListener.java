package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA device-id SDK (com.bun.miitmdid, a device service, not rebuilt): receives the ids. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
