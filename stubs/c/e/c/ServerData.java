package c.e.c;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the Firebase stand-ins (stubs/): reads the services' own data files from the class path
 * and brings values into the plain forms the stand-ins store (String, Long, Double, Boolean,
 * TreeMap of children, List), models by their public fields.
 */
public final class ServerData {

    private ServerData() {
    }

    /** The data file's text, or null when there is none. */
    public static String text(String resource) {
        try (InputStream in = ServerData.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** The data file as a tree of plain values, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static TreeMap<String, Object> load(String resource) {
        String json = text(resource);
        try {
            return json == null ? null : (TreeMap<String, Object>) plain(new JSONObject(json));
        } catch (Exception e) {
            throw new IllegalStateException("cannot parse " + resource, e);
        }
    }

    /** value in a stored form: JSON, maps, lists, numbers and models become plain values. */
    public static Object plain(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        // Any other Number is truncated to a long here (2.5 gives 2), whereas Firebase's mapper
        // rejects number types other than int, long, float and double.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof JSONObject) {
            // TreeMap orders keys as strings, so "10" comes before "9"; the Realtime Database
            // sorts integer-like keys numerically.
            TreeMap<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(map, key, ((JSONObject) value).opt(key));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).opt(i)));
            }
            return list;
        }
        // Map keys of any type are turned into strings here; Firebase rejects maps whose keys are
        // not strings.
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(map, String.valueOf(entry.getKey()), entry.getValue());
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        // Other objects are read only through their public instance fields; Firebase's mapper also
        // reads public getters.
        TreeMap<String, Object> map = new TreeMap<>();
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    put(map, field.getName(), field.get(value));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    /** A copy of a stored value, so that later writes don't reach a snapshot. */
    @SuppressWarnings("unchecked")
    public static Object copy(Object value) {
        if (value instanceof TreeMap) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, Object> entry : ((TreeMap<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(copy(item));
            }
            return list;
        }
        return value;
    }

    private static void put(TreeMap<String, Object> map, String key, Object value) {
        Object plain = plain(value);
        if (plain != null) {
            map.put(key, plain);
        }
    }
}
