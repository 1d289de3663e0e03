/*
 * Extends AppFlags with one public, mutable state field holding a VlessListAdapter.
 */
package app.codes;

import app.proxy2.VlessListAdapter;

import app.flags.AppFlags;

public final class ConfigHolder extends AppFlags {
    public VlessListAdapter state;
}
