package com.pridatra.model;

/**
 * Kind of the data a VisualContent carries. NONE is the default when an event has neither HTML
 * nor a URL.
 */
public enum VisualContentType {
    NONE,
    HTML,
    URL
}
