/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls.
 */
package com.veltevio.sdk.access;

public interface IGPUploadPlayerInfoObsv {
    void onUploadFinish(GPUploadPlayerInfoResult result);
}
