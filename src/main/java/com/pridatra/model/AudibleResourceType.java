package com.pridatra.model;

/**
 * Kind of the data an AudibleResource carries: an absolute file path or base64 audio. NONE is the
 * default when no chime applies.
 */
public enum AudibleResourceType {
    NONE,
    FILE,
    B64DATA
}
