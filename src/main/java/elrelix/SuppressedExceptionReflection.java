/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the class loads, and
 * exposes it as addSuppressedMethod. The field stays null if no public method matches.
 */
package elrelix;

import java.lang.reflect.Method;

public abstract class SuppressedExceptionReflection {

    public static final Method addSuppressedMethod;

    static {
        // Scans the public methods and matches on both the name and a single Throwable parameter,
        // so a same-named method with other parameters is not picked.
        Method[] methodArray = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methodArray);
        int length = methodArray.length;
        Method method = null;
        int i = 0;
        while (i < length) {
            Method method2 = methodArray[i];
            if (Intrinsics.areEqual(method2.getName(), "addSuppressed")) {
                Class[] parameterTypes = method2.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                Class parameterType = null;
                if (parameterTypes.length == 1) {
                    parameterType = parameterTypes[0];
                }
                // A candidate with zero or several parameters leaves parameterType null, and null
                // never equals Throwable.class, so such a candidate is passed over.
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    method = method2;
                    break;
                }
            }
            i++;
        }

        addSuppressedMethod = method;

        for (Method method3 : methodArray)
            if (Intrinsics.areEqual(method3.getName(), "getSuppressed"))
                break;
    }
}
