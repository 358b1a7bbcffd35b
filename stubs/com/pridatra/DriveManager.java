// Stand-in for the Pridatra Drive SDK (the maker's, not served): com.pridatra.DriveManager.
// A small working replacement: no server is contacted; every answer is computed from the inputs.
package com.pridatra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pridatra.internal.JDrive;
import com.pridatra.model.GetDataCallback;
import com.pridatra.model.UiEvent;
import com.pridatra.providers.DefaultUiProvider;
import com.pridatra.providers.ExceptionReceiver;
import com.pridatra.providers.PropertyChangedObserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one drive session for an entity. Options and properties are kept per manager. Property
 * changes, exceptions and getData answers are posted to the main looper, so they arrive after the
 * call that caused them has returned.
 */
public class DriveManager {
    private static final String TAG = "DriveManager";
    private static final String INSTALLATION_ID_FILE = "installation_id";

    private final Map<String, String> options = new ConcurrentHashMap<>();
    private final Map<String, String> properties = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final File configFolder;

    private DefaultUiProvider uiProvider;
    private ExceptionReceiver exceptionReceiver;
    private PropertyChangedObserver propertyChangedObserver;

    /** The entity given to the last start; null before start and after stop or close. */
    private volatile JSONObject entity;

    /**
     * @param eventUrl     the server's event endpoint (logged only: the stand-in has no server)
     * @param configPath   the folder for the SDK's files; null means the app's files folder
     * @param reserved1    unused by the app (always null)
     * @param reserved2    unused by the app (always null)
     * @param context      the application context
     */
    public DriveManager(String eventUrl, String configPath, Object reserved1, Object reserved2,
            Context context) {
        configFolder = configPath != null ? new File(configPath) : context.getFilesDir();
        properties.put("started", "false");
        properties.put("identityReady", "false");
        JDrive.instance().attach(this);
        Log.i(TAG, "created for " + eventUrl + " with config folder " + configFolder);
    }

    public void setUiProvider(DefaultUiProvider uiProvider) {
        this.uiProvider = uiProvider;
    }

    public void setExceptionReceiver(ExceptionReceiver exceptionReceiver) {
        this.exceptionReceiver = exceptionReceiver;
    }

    public void setPropertyChangedObserver(PropertyChangedObserver propertyChangedObserver) {
        this.propertyChangedObserver = propertyChangedObserver;
    }

    /**
     * Starts a session for the entity JSON. "started" becomes "true" and is reported; then an
     * entity with a non-empty credential.id and credential.token makes "identityReady" "true"
     * (reported), and any other entity (unparseable text included) is reported as an "identFail"
     * DriveException. Both are reported on every start, even when the values do not change.
     */
    public void start(String entityInfo) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(entityInfo == null ? "" : entityInfo);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        entity = parsed;
        setProperty("started", "true");

        JSONObject credential = parsed.optJSONObject("credential");
        boolean hasCredentials = credential != null
                && text(credential, "id") != null
                && text(credential, "token") != null;
        if (hasCredentials) {
            setProperty("identityReady", "true");
        } else {
            reportException(new DriveException("identFail", 401,
                    "The entity has no credential id and token"));
        }
    }

    /**
     * Ends the session: "started" and "identityReady" become "false", each reported only if it
     * was "true".
     */
    public void stop() {
        entity = null;
        if ("true".equals(properties.get("started"))) {
            setProperty("started", "false");
        }
        if ("true".equals(properties.get("identityReady"))) {
            setProperty("identityReady", "false");
        }
    }

    /**
     * Stops the session and stops serving JDrive's options.
     */
    public void close() {
        stop();
        JDrive.instance().detach(this);
    }

    /** The option's value, or null when it was never set. */
    public String getOption(String name) {
        return name == null ? null : options.get(name);
    }

    /** A null value clears the option. */
    public void setOption(String name, String value) {
        if (name == null) {
            return;
        }
        if (value == null) {
            options.remove(name);
        } else {
            options.put(name, value);
        }
    }

    /** "started" and "identityReady" are "true" or "false"; other names are null. */
    public String getProperty(String name) {
        return name == null ? null : properties.get(name);
    }

    /**
     * Answers through the callback, on the main looper. "driverVehicleReseller" gives
     * {"driverId","vehicleId","resellerId"} from the started entity's driver, vehicle and
     * reseller: each one's "id", or its "externalId" when it has no id (there is no server to
     * look ids up); a missing one is left out. Unknown types, or no started entity, give null.
     */
    public void getData(String dataType, GetDataCallback callback) {
        JSONObject started = entity;
        String data = null;
        if ("driverVehicleReseller".equals(dataType) && started != null) {
            JSONObject answer = new JSONObject();
            try {
                answer.putOpt("driverId", idOf(started, "driver"));
                answer.putOpt("vehicleId", idOf(started, "vehicle"));
                answer.putOpt("resellerId", idOf(started, "reseller"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            data = answer.toString();
        }
        final String answer = data;
        mainHandler.post(() -> callback.onData(answer));
    }

    /**
     * Read from the installation_id file in the config folder; the first call makes the id (a
     * random UUID) and writes that file.
     */
    public synchronized String getInstallationId() {
        File file = new File(configFolder, INSTALLATION_ID_FILE);
        try {
            if (file.isFile()) {
                String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                if (!stored.isEmpty()) {
                    return stored;
                }
            }
            String id = UUID.randomUUID().toString();
            configFolder.mkdirs();
            Files.write(file.toPath(), id.getBytes(StandardCharsets.UTF_8));
            return id;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot keep the installation id in " + file, e);
        }
    }

    /**
     * Hands the UI provider a UiEvent {"action":"show","name":name,"scrn":scrn}.
     */
    public void showScreen(String name, String scrn) {
        JSONObject body = new JSONObject();
        try {
            body.put("action", "show");
            body.put("name", name);
            body.put("scrn", scrn);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        DefaultUiProvider provider = uiProvider;
        if (provider != null) {
            provider.showScreen(new UiEvent(body));
        }
    }

    private static String idOf(JSONObject entity, String section) {
        JSONObject part = entity.optJSONObject(section);
        if (part == null) {
            return null;
        }
        String id = text(part, "id");
        return id != null ? id : text(part, "externalId");
    }

    /** The value as text; null when it is missing, JSON null or empty. */
    private static String text(JSONObject object, String key) {
        if (object.isNull(key)) {
            return null;
        }
        String value = object.optString(key, "");
        return value.isEmpty() ? null : value;
    }

    private void setProperty(String name, String value) {
        String oldValue = properties.put(name, value);
        mainHandler.post(() -> {
            PropertyChangedObserver observer = propertyChangedObserver;
            if (observer != null) {
                observer.PropertyChanged(name, oldValue, value);
            }
        });
    }

    private void reportException(DriveException exception) {
        mainHandler.post(() -> {
            ExceptionReceiver receiver = exceptionReceiver;
            if (receiver != null) {
                receiver.receiveException(exception);
            }
        });
    }
}
