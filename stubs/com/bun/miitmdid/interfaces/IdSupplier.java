package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA device-id SDK (com.bun.miitmdid, a device service, not rebuilt): holds the ids. */
public interface IdSupplier {
    String getOAID();
}
