// Stand-in for FML's cpw.mods.fml.common.eventhandler.EventBus: registers @SubscribeEvent methods and posts events to them.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> handlers = new ArrayList<>();
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target) {
        if (handlers.contains(target)) return;
        handlers.add(target);
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                listeners.add(new Object[]{target, m});
            }
        }
    }

    /** The registered handler objects, in order. */
    public List<Object> getHandlers() { return handlers; }

    public boolean post(Event event) {
        // Calls listeners in registration order, even after one cancels the event; FML orders them
        // by priority and skips canceled events unless receiveCanceled is set.
        for (Object[] l : new ArrayList<>(listeners)) {
            Method m = (Method) l[1];
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(l[0], event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
