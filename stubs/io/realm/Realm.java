package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm, whose native library loads only on Android: it holds the objects in memory.
 */
public class Realm {
    private static Realm defaultInstance;
    private final Map<Class<?>, List<Object>> objects = new HashMap<>();

    /**
     * Each call starts a fresh, empty store, unlike Realm, which keeps its objects on disk across
     * restarts.
     */
    public static void init(Context context) {
        defaultInstance = new Realm();
    }

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>((List<E>) (List<?>) objectsOf(clazz));
    }

    /**
     * Each JSON object's keys name fields of the class; a date is given in milliseconds and a
     * RealmObject field as a nested object, which is stored too.
     */
    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, String json) {
        // No write transaction is required, unlike Realm, which throws when this is called outside
        // one.
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                create(clazz, array.getJSONObject(i));
            }
        } catch (JSONException | ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Object create(Class<?> clazz, JSONObject json) throws JSONException, ReflectiveOperationException {
        Object object = clazz.newInstance();
        for (Field field : clazz.getDeclaredFields()) {
            String name = field.getName();
            if (!json.has(name)) {
                continue;
            }
            Object value = json.get(name);
            if (field.getType() == Date.class) {
                value = new Date(json.getLong(name));
            } else if (RealmObject.class.isAssignableFrom(field.getType())) {
                value = create(field.getType(), json.getJSONObject(name));
            }
            field.setAccessible(true);
            field.set(object, value);
        }
        objectsOf(clazz).add(object);
        return object;
    }

    private List<Object> objectsOf(Class<?> clazz) {
        return objects.computeIfAbsent(clazz, c -> new ArrayList<>());
    }
}
