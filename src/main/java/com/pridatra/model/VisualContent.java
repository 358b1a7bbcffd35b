package com.pridatra.model;

/**
 * What a UiEvent shows: HTML text or a URL to load, as type says. Defaults to NONE with empty
 * data.
 */
public class VisualContent {
    public VisualContentType type = VisualContentType.NONE;
    public String data = "";
}
