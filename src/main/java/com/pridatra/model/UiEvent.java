/*
 * Wraps a JSON event description and exposes typed lookups that read dotted paths through the JSON
 * and fall back to defaults when anything is missing. Every constructor copies its input into a
 * private JSONObject through its string form, and it substitutes an empty object when parsing
 * fails. The same string form is what the custom serialization writes and reads back. Most
 * per-event settings sit under a child object whose key is the top-level "name" value, so those
 * lookups read "name" first and prefix it to the path. The resource directory anchors relative
 * audio file paths.
 */
package com.pridatra.model;

import com.pridatra.internal.JDrive;
import com.pridatra.internal.Log;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UiEvent implements Serializable {
    /**
     * Kept out of default serialization; writeObject and readObject carry it as its JSON text
     * instead.
     */
    private transient JSONObject eventBody;
    private final String resourceDirectory;
    private static final String TAG = "UiEvent";

    public UiEvent(String jsonBody) {
        this(jsonBody, "");
    }

    public UiEvent(String jsonBody, String resDir) {
        resourceDirectory = resDir;
        JSONObject newObject;
        try {
            // Malformed text yields an empty body, so every getter then returns its default
            // instead of throwing.
            newObject = new JSONObject(jsonBody);
        } catch (JSONException e) {
            Log.warn("UiEvent.UiEvent(String)", "Failed to parse text provided for new UiEvent object.");
            newObject = new JSONObject();
        }
        eventBody = newObject;
    }

    public UiEvent(JSONObject jsonBody) {
        this(jsonBody, "");
    }

    public UiEvent(JSONObject jsonBody, String resDir) {
        resourceDirectory = resDir;
        JSONObject newObject;
        try {
            // Re-parsing the text gives this event its own object, so later changes to the
            // caller's JSONObject do not reach it.
            newObject = new JSONObject(jsonBody.toString());
        } catch (JSONException e) {
            Log.warn("UiEvent.UiEvent(JSONObject)", "Failed to parse text of object provided for new UiEvent object.");
            newObject = new JSONObject();
        }
        eventBody = newObject;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Order matters: defaultWriteObject writes resourceDirectory first, then the JSON text
        // follows, and readObject reads them back in that same order.
        out.writeObject(eventBody.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String ser;
        try {
            ser = (String) in.readObject();
            eventBody = new JSONObject(ser);
        } catch (JSONException e) {
            Log.warn("UiEvent.readObject(ObjectInputStream)", "Failed to deserialize UiEvent object.");
        }
    }

    private String getPropertyString(String parent, String property, String def) {
        JSONObject object = getPropertyParent(parent);
        return object.optString(property, def);
    }

    protected void setProperty(String parent, String property, Object value) {
        JSONObject object = getPropertyParent(parent);
        try {
            // putOpt skips the write when either the key or the value is null.
            object.putOpt(property, value);
        } catch (JSONException e) {
            Log.warn("UiEvent.setPropertyString", "Failed to set " + property + " to " + value.toString());
        }
    }

    private int getPropertyInt(String parent, String property, int def) {
        JSONObject object = getPropertyParent(parent);
        return object.optInt(property, def);
    }

    /**
     * Walks a dot-separated path such as "alarm.layouts.html" one key at a time from the root, and
     * an empty path means the root itself. A missing or non-object segment anywhere along the path
     * ends the walk.
     */
    private JSONObject getPropertyParent(String parent) {
        JSONObject obj = eventBody;
        try {
            if (!parent.isEmpty()) {
                String[] parents = parent.split("\\.");
                for (int i = 0; i < parents.length; ++i) {
                    obj = obj.getJSONObject(parents[i]);
                }
            }
        } catch (JSONException e) {
            obj = new JSONObject(); // returning an empty JSONObject so that default values can be supplied back
        }
        return obj;
    }

    public String getJsonString() {
        return eventBody.toString();
    }

    /**
     * Returns a freshly parsed copy, so callers can modify the result without changing this event.
     */
    public JSONObject getJSONObject() {
        JSONObject obj;
        try {
            obj = new JSONObject(this.getJsonString());
        } catch (JSONException e) {
            obj = new JSONObject();
            Log.warn("UiEvent.getJSONObject", "Failed to clone JSONObject to return");
        }
        return obj;
    }

    @Override
    public UiEvent clone() {
        JSONObject obj = this.getJSONObject();
        // Builds a new UiEvent from a copied body and the same resource directory rather than
        // using Object.clone.
        return new UiEvent(obj, resourceDirectory);
    }

    private static final String dataTag = "@data/";
    private static final String fileTag = "@file/";
    private static final String resourceTag = "@res/";

    //region Public Properties
    public String getAction() {
        return getPropertyString("", "action", "");
    }

    public VisualContent getVisualContent() {
        VisualContent vc = new VisualContent();
        String parent = getPropertyString("", "name", "");
        // Example: with name "alarm", a non-empty alarm.layouts.html.content wins. Only when it is
        // empty is alarm.layouts.url tried. With neither, the VisualContent keeps whatever its
        // constructor set.
        String html = getPropertyString(parent + ".layouts.html", "content", "");
        if (!html.isEmpty()) {
            vc.type = VisualContentType.HTML;
            vc.data = html;
        } else {
            String url = getPropertyString(parent + ".layouts", "url", "");
            if (!url.isEmpty()) {
                vc.type = VisualContentType.URL;
                vc.data = url;
            }
        }
        return vc;
    }

    public String getSpeechText(boolean preferEnglish) {
        String parent = getPropertyString("", "name", "");
        // "en-text" is read when English is preferred and "text" otherwise, both under <name>.tts,
        // with an empty string when absent.
        String txtTag = preferEnglish ? "en-text" : "text";
        return getPropertyString(parent + ".tts", txtTag, "");
    }

    public String getSpeechText() {
        return this.getSpeechText(false);
    }

    public AudibleResource getAudibleResource() {
        AudibleResource ar = new AudibleResource();
        String chimeName = JDrive.instance().getStringOption("audible");
        // The chime key comes from a global option. Null, empty or "NONE" disables audio and
        // returns the AudibleResource unchanged from its constructor.
        if (chimeName != null && !chimeName.isEmpty() && !chimeName.equals("NONE")) {
            String parent = getPropertyString("", "name", "");
            String chimeStr = getPropertyString(parent + ".chime", chimeName, "");
            // The value is a colon-separated list of candidates tried in order. For
            // "@file/a.wav:@data/ followed by base64 text", the data part is used only if a.wav
            // does not exist under resourceDirectory. The first match ends the loop, and "@res/"
            // parts only log and fall through to the next candidate.
            String[] parts = chimeStr.split(":");
            for (String part : parts) {
                if (part.startsWith(fileTag)) {
                    String filePath = part.substring(fileTag.length());
                    File audioFile = new File(resourceDirectory, filePath);
                    if (audioFile.exists()) {
                        ar.data = audioFile.getAbsolutePath();
                        ar.type = AudibleResourceType.FILE;
                        break;
                    }
                } else if (part.startsWith(resourceTag)) {
                    String resName = part.substring(resourceTag.length());
                    // bundled resources are not resolved here, only logged
                    Log.warn("UiEvent.getAudibleResource", "Attempt to fetch audio resource " + resName);
                } else if (part.startsWith(dataTag)) {
                    String b64data = part.substring(dataTag.length());
                    if (!b64data.isEmpty()) {
                        ar.data = b64data;
                        ar.type = AudibleResourceType.B64DATA;
                        break;
                    }
                }
            }
        }
        return ar;
    }

    public int getAudibleRepeat() {
        String parent = getPropertyString("", "name", "");
        // The repeat count is read from <name>.chime and defaults to 1 when absent or not numeric.
        return getPropertyInt(parent + ".chime", "repeat", 1);
    }

    public int getMinDisplaySeconds() {
        // Both durations default to 0 when the top-level key is absent.
        return getPropertyInt("", "minDuration", 0);
    }

    public int getMaxDisplaySeconds() {
        return getPropertyInt("", "maxDuration", 0);
    }

    public int getAlertPriority() {
        // Priority defaults to 100 when the event gives none.
        return getPropertyInt("", "priority", 100);
    }

    public String getScreenName() {
        return getPropertyString("", "scrn", "");
    }

    public String getFrameName() {
        // The frame name falls back to "alert" when the event does not set frameName.
        return getPropertyString("", "frameName", "alert");
    }
    //endregion Public Properties
}
