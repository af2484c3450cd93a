/*
 * Calls methods of a wrapped object that carry OnLifecycleEvent, by reflection, whenever the
 * owning lifecycle reports an event. The constructor looks up a CallbackInfo for the object's
 * class in sInfoCache, or builds one there. createInfo builds it by merging the superclass's
 * handlers, then those of each directly implemented interface, then the class's own annotated
 * methods, and it rejects bad parameter lists and conflicting events. On each onStateChanged,
 * dispatchEvent runs the handlers mapped to that event and then the ON_ANY handlers.
 * invokeCallback passes zero, one or two arguments according to each handler's call type.
 */
package android.arch.lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Lifecycle;
import unnamed.LifecycleOwner;
import unnamed.OnLifecycleEvent;

/**
 * {@code GenericLifecycleObserver} which relies on Reflection to call handler methods on
 * a wrapped object.
 * <p>
 * Validation of annotations happens once per class of {@code wrapped}
 * in a constructor.
 */
public class ReflectiveGenericLifecycleObserver implements GenericLifecycleObserver {
    /**
     * Call types stored in MethodReference.argCount; their values 0, 1 and 2 equal the number of
     * arguments invokeCallback passes for each.
     */
    private static final int INVOKE_NO_ARGS       = 0;
    private static final int INVOKE_WITH_EVENT    = 1;
    private static final int INVOKE_WITH_SOURCE_AND_EVENT = 2;

    private final Object target;

    private final CallbackInfo info;
    /**
     * Any annotation error in the class hierarchy surfaces here as IllegalArgumentException from
     * createInfo, before any event is dispatched.
     */
    ReflectiveGenericLifecycleObserver(Object wrapped) {
        target = wrapped;
        info = getInfo(this.target.getClass());
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        dispatchEvent(info, source, event);
    }

    private void dispatchList(List<MethodReference> handlers, LifecycleOwner source, Lifecycle.Event event) {
        if (handlers != null) {
            // dispatch in reversed order of registration
            for (int i = handlers.size() - 1; i >= 0; i--) {
                invokeCallback(handlers.get(i), source, event);
            }
        }
    }

    private void dispatchEvent(CallbackInfo info, LifecycleOwner source, Lifecycle.Event event) {
        // handlers of the specific event first, then ON_ANY handlers
        dispatchList(info.eventToHandlers.get(event), source, event);
        // An ON_ANY handler with call type 2 receives the actual event here, e.g. ON_PAUSE, not
        // ON_ANY.
        dispatchList(info.eventToHandlers.get(Lifecycle.Event.ON_ANY), source, event);
    }

    /**
     * Invokes a handler with correct number of arguments.
     */
    private void invokeCallback(MethodReference ref, LifecycleOwner source, Lifecycle.Event event) {
        try {
            // The switch has no default, since createInfo only ever produces call types 0, 1 and
            // 2.
            switch (ref.argCount) {
                case 0:
                    ref.method.invoke(target);
                    break;
                case 1:
                    ref.method.invoke(target, source);
                    break;
                case 2:
                    ref.method.invoke(target, source, event);
                    break;
            }
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the handler's own exception is the cause seen by
            // callers.
            throw new RuntimeException("Failed to call observer method", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static CallbackInfo getInfo(Class klass) {
        // Each class is built once; later lookups for the same class, including recursive lookups
        // of a shared superclass or interface, hit the cache.
        CallbackInfo callbackInfo = sInfoCache.get(klass);
        if (callbackInfo != null) {
            return callbackInfo;
        }
        callbackInfo = createInfo(klass);
        return callbackInfo;
    }

    static class CallbackInfo {
        /**
         * Derived from handlerToEvent in the constructor; dispatch reads this map, while
         * handlerToEvent is what subclasses inherit in createInfo.
         */
        final Map<Lifecycle.Event, List<MethodReference>> eventToHandlers;
        final Map<MethodReference, Lifecycle.Event> handlerToEvent;

        CallbackInfo(Map<MethodReference, Lifecycle.Event> handlerToEvent) {
            this.handlerToEvent = handlerToEvent;
            eventToHandlers = new HashMap<>();
            // Inverts the map: onStart→ON_START, onResume→ON_START and onAny→ON_ANY give
            // ON_START→[onStart, onResume] and ON_ANY→[onAny], in the HashMap's iteration order.
            for (Map.Entry<MethodReference, Lifecycle.Event> entry : handlerToEvent.entrySet()) {
                Lifecycle.Event event = entry.getValue();
                List<MethodReference> methodReferences = eventToHandlers.get(event);
                if (methodReferences == null) {
                    methodReferences = new ArrayList<>();
                    eventToHandlers.put(event, methodReferences);
                }
                methodReferences.add(entry.getKey());
            }
        }
    }

    /**
     * Handlers are matched by name and call type only (see MethodReference.equals). A match with
     * the same event keeps the earlier entry; a match with a different event throws. Example: a
     * superclass maps stop() to ON_STOP and a subclass annotates stop() with ON_DESTROY, so
     * createInfo for the subclass throws.
     */
    private static void verifyAndPut(Map<MethodReference, Lifecycle.Event> handlers,
                                     MethodReference newHandler, Lifecycle.Event newEvent, Class klass) {
        Lifecycle.Event event = handlers.get(newHandler);
        if (event != null && newEvent != event) {
            Method method = newHandler.method;
            throw new IllegalArgumentException("Method " + method.getName() + " in " + klass.getName()
                    + " already declared with different @OnLifecycleEvent value: previous"
                    + " value " + event + ", new value " + newEvent);
        }
        if (event == null) {
            handlers.put(newHandler, newEvent);
        }
    }

    static final Map<Class, CallbackInfo> sInfoCache = new HashMap<>();
    private static CallbackInfo createInfo(Class klass) {
        // Recursing through getInfo walks the chain up to Object, whose superclass is null, so
        // each ancestor is built and cached first.
        Class superclass = klass.getSuperclass();
        Map<MethodReference, Lifecycle.Event> handlerToEvent = new HashMap<>();
        if (superclass != null) {
            CallbackInfo superInfo = getInfo(superclass);
            if (superInfo != null) {
                // Superclass entries are copied without verification; only the interface and
                // declared entries below are checked against them.
                handlerToEvent.putAll(superInfo.handlerToEvent);
            }
        }

        Class[] interfaces = klass.getInterfaces();
        for (Class intrfc : interfaces) {
            for (Map.Entry<MethodReference, Lifecycle.Event> entry : getInfo(intrfc).handlerToEvent
                    .entrySet()) {
                verifyAndPut(handlerToEvent, entry.getKey(), entry.getValue(), klass);
            }
        }

        // getDeclaredMethods covers this class's own methods of any access, not inherited ones;
        // those arrive through the superclass info above.
        Method[] methods = klass.getDeclaredMethods();
        for (Method method : methods) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation == null) {
                continue;
            }
            Class[] params = method.getParameterTypes();
            int callType = INVOKE_NO_ARGS;
            if (params.length > 0) {
                // The first parameter must be a type LifecycleOwner can be assigned to, such as
                // LifecycleOwner itself or Object.
                if (!params[0].isAssignableFrom(LifecycleOwner.class)) {
                    throw new IllegalArgumentException(
                            "invalid parameter type. Must be one and instanceof LifecycleOwner");
                }
                callType = INVOKE_WITH_EVENT;
            }
            Lifecycle.Event event = annotation.value();

            // A two-argument handler is accepted only with Event (or a supertype) second and only
            // for ON_ANY; a handler for one specific event would always receive that same event.
            if (params.length > 1) {
                callType = INVOKE_WITH_SOURCE_AND_EVENT;
                if (!params[1].isAssignableFrom(Lifecycle.Event.class)) {
                    throw new IllegalArgumentException(
                            "invalid parameter type. second arg must be an event");
                }
                if (event != Lifecycle.Event.ON_ANY) {
                    throw new IllegalArgumentException(
                            "Second arg is supported only for ON_ANY value");
                }
            }
            // This check comes after the two above, so a three-parameter method can fail first on
            // its second parameter or on its event.
            if (params.length > 2) {
                throw new IllegalArgumentException("cannot have more than 2 params");
            }
            MethodReference methodReference = new MethodReference(callType, method);
            verifyAndPut(handlerToEvent, methodReference, event, klass);
        }
        CallbackInfo info = new CallbackInfo(handlerToEvent);
        sInfoCache.put(klass, info);
        return info;
    }

    static class MethodReference {
        final int argCount;
        final Method method;

        MethodReference(int callType, Method method) {
            argCount = callType;
            this.method = method;
            // Lets private and package-private handlers be invoked from invokeCallback.
            method.setAccessible(true);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            MethodReference that = (MethodReference) o;
            // Equality ignores declaring class and parameter types, so an override in a subclass
            // matches its superclass method, which is what lets verifyAndPut detect conflicting
            // events.
            return argCount == that.argCount && method.getName().equals(that.method.getName());
        }

        @Override
        public int hashCode() {
            return 31 * argCount + method.getName().hashCode();
        }
    }
}
