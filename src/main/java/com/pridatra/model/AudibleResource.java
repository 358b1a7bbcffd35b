package com.pridatra.model;

/**
 * The chime a UiEvent plays, as type says. Defaults to NONE with empty data.
 */
public class AudibleResource {
    public AudibleResourceType type = AudibleResourceType.NONE;
    public String data = "";
}
