package c.e.c.t.s.z0.p;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Stand-in for Firebase's class mapper (CustomClassMapper): puts a stored value's children onto a
 * new model object, by the model's setters (setName for "name") or else its public fields.
 */
public final class a_2 {

    private a_2() {
    }

    public static <T> T b(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + value.getClass().getSimpleName() + " to " + type.getSimpleName());
        }
        try {
            T model = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String name = String.valueOf(entry.getKey());
                if (name.isEmpty()) {
                    continue;
                }
                Method setter = setter(type, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (setter != null) {
                    setter.invoke(model, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(name);
                    field.set(model, convert(entry.getValue(), field.getType()));
                } catch (NoSuchFieldException unknownProperty) {
                    // the model has no such property: ignored, as the real mapper does
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't map onto " + type.getSimpleName(), e);
        }
    }

    private static Method setter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> target) {
        if (value == null || target.isInstance(value)) {
            return value;
        }
        // Numbers and booleans become text here, while Firebase's mapper throws when such a value
        // meets a String property.
        if (target == String.class && (value instanceof Number || value instanceof Boolean)) {
            return String.valueOf(value);
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (target == long.class || target == Long.class) return number.longValue();
            // A long outside the int range is truncated by intValue here, while Firebase's mapper
            // throws for it.
            if (target == int.class || target == Integer.class) return number.intValue();
            if (target == double.class || target == Double.class) return number.doubleValue();
        }
        // Nested models, lists of models and enums end here with an exception, while Firebase's
        // mapper converts them.
        throw new IllegalArgumentException("Can't convert " + value.getClass().getSimpleName() + " to " + target.getSimpleName());
    }
}
